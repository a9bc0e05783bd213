/*
 * Binds the goods_selector_activity layout. The constructor maps an 11-slot view array once and
 * exposes the search box, list, loading container and the two bottom texts as public fields. The
 * included base_title binding is local field 0 and receives every invalidate, pending check and
 * rebind this binding gets. mDirtyFlags is guarded by synchronized(this), holds 0x2 for a full
 * invalidation and 0x1 for a title change, and executeBindings reads and clears it. The static
 * inflate and bind factories end in the constructor after bind checks the root's tag.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class GoodsSelectorActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the root, 1 is the base_title include declared under it, and 2 to 10 are
        // the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_goods_main, 2);
        sViewsWithIds.put(R.id.lly_goods_search, 3);
        sViewsWithIds.put(R.id.edt_goods_search, 4);
        sViewsWithIds.put(R.id.btn_goods_search, 5);
        sViewsWithIds.put(R.id.recycler_goods, 6);
        sViewsWithIds.put(R.id.load_goods, 7);
        sViewsWithIds.put(R.id.lly_goods_bottom, 8);
        sViewsWithIds.put(R.id.txt_goods_cancel, 9);
        sViewsWithIds.put(R.id.txt_goods_save, 10);
    }
    // views
    @NonNull
    public final TextView btnGoodsSearch;
    @NonNull
    public final EditText edtGoodsSearch;
    @NonNull
    public final LinearLayout llyGoodsBottom;
    @NonNull
    public final RelativeLayout llyGoodsMain;
    @NonNull
    public final LinearLayout llyGoodsSearch;
    @NonNull
    public final LoadRelativeLayout loadGoods;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerGoods;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtGoodsCancel;
    @NonNull
    public final TextView txtGoodsSave;

    /**
     * Holds -1L until the constructor's invalidateAll sets 0x2L; bit 0x1 marks a title change, and
     * 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public GoodsSelectorActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title binding routed in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The btn_goods_search view is cast to TextView, not Button, so btnGoodsSearch offers only
        // TextView methods.
        this.btnGoodsSearch = (TextView) bindings[5];
        this.edtGoodsSearch = (EditText) bindings[4];
        this.llyGoodsBottom = (LinearLayout) bindings[8];
        this.llyGoodsMain = (RelativeLayout) bindings[2];
        this.llyGoodsSearch = (LinearLayout) bindings[3];
        this.loadGoods = (LoadRelativeLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root has no id entry in sViewsWithIds, and its tag is cleared once it is mapped.
        this.mboundView0.setTag(null);
        this.recyclerGoods = (RecyclerView) bindings[6];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.txtGoodsCancel = (TextView) bindings[9];
        this.txtGoodsSave = (TextView) bindings[10];
        setRootTag(root);

        // Queues the first pass so the included title is bound without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment drops any pending 0x1 bit because a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        // Schedules a pass rather than binding inline, after the title has been invalidated too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the included title has work, even when this binding's own flags are
        // 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted, the value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags 0x2 become 0x3 after a title change with field id 0, and
                    // a nonzero field id leaves them unchanged and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen together under the lock, so bits set during the pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No views here carry bound expressions, so the pass only runs the included title's
        // bindings.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static GoodsSelectorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsSelectorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsSelectorActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.goods_selector_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsSelectorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, then passed through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.goods_selector_activity, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsSelectorActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsSelectorActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name goods_selector_activity throws before any slot cast runs.
        if (!"layout/goods_selector_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsSelectorActivityBinding(bindingComponent, view);
    }
}
