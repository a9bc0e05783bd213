/*
 * Binds the activity_choose_goods layout to typed, final view fields so callers can reach views
 * without findViewById. A static factory (inflate or bind) checks the layout tag, then the
 * constructor maps the view tree once into an 18-slot array and casts each slot to its field. The
 * included base_title3 layout gets its own binding, which is registered as a child so
 * invalidation, pending checks and binding passes all reach it. A single long of dirty flags, read
 * and written under the instance lock, records which parts need rebinding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class ActivityChooseGoodsBinding extends ViewDataBinding {
    /**
     * Sizes the view array at 18 slots. Slot 0 is the root, and slot 3 receives the included title
     * layout's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Maps each view id to its slot in the array; for example R.id.menuRecycler lands in slot 8
     * and is later cast to RecyclerView as menuRecycler.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Declares that the view in slot 0 holds one include named base_title3, bound into slot 3
        // and inflated from R.layout.base_title3.
        sIncludes.setIncludes(0, 
            new String[] {"base_title3"},
            new int[] {3},
            new int[] {R.layout.base_title3});
        sViewsWithIds.put(R.id.txt, 2);
        sViewsWithIds.put(R.id.lly_search, 4);
        sViewsWithIds.put(R.id.edt_vip_pay_search, 5);
        sViewsWithIds.put(R.id.img_vip_pay_search, 6);
        sViewsWithIds.put(R.id.img_vip_pay_qrcode, 7);
        sViewsWithIds.put(R.id.menuRecycler, 8);
        sViewsWithIds.put(R.id.goodsRecycler, 9);
        sViewsWithIds.put(R.id.lly_ok, 10);
        sViewsWithIds.put(R.id.tv_ok, 11);
        sViewsWithIds.put(R.id.iv_scan, 12);
        sViewsWithIds.put(R.id.txt_NO, 13);
        sViewsWithIds.put(R.id.txt_NO_V, 14);
        sViewsWithIds.put(R.id.txt_Count, 15);
        sViewsWithIds.put(R.id.txt_Count_V, 16);
        sViewsWithIds.put(R.id.tv_waitOrder, 17);
    }
    // views
    @NonNull
    public final EditText edtVipPaySearch;
    @NonNull
    public final RecyclerView goodsRecycler;
    @NonNull
    public final ImageView imgVipPayQrcode;
    @NonNull
    public final ImageView imgVipPaySearch;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final RelativeLayout llyOk;
    @NonNull
    public final LinearLayout llySearch;
    /**
     * Slot 1 has no entry in the id map; like the root, its view tag is cleared in the constructor
     * once it has been captured.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final RecyclerView menuRecycler;
    @NonNull
    public final RelativeLayout parent;
    @Nullable
    public final BaseTitle3Binding titleLayout;
    @NonNull
    public final Button tvOk;
    @NonNull
    public final RelativeLayout tvWaitOrder;
    @Nullable
    public final android.view.View txt;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtCountV;
    @NonNull
    public final TextView txtNO;
    @NonNull
    public final TextView txtNOV;

    public ActivityChooseGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; titleLayout is local field 0, which is the
        // id onFieldChange switches on.
        super(bindingComponent, root, 1);
        // Walks the view tree once, placing the include through sIncludes and id'd views through
        // sViewsWithIds; every cast below depends on those slot numbers matching.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.edtVipPaySearch = (EditText) bindings[5];
        this.goodsRecycler = (RecyclerView) bindings[9];
        this.imgVipPayQrcode = (ImageView) bindings[7];
        this.imgVipPaySearch = (ImageView) bindings[6];
        this.ivScan = (ImageView) bindings[12];
        this.llyOk = (RelativeLayout) bindings[10];
        this.llySearch = (LinearLayout) bindings[4];
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.menuRecycler = (RecyclerView) bindings[8];
        this.parent = (RelativeLayout) bindings[0];
        this.parent.setTag(null);
        this.titleLayout = (BaseTitle3Binding) bindings[3];
        // Registers the included binding as a child so its rebinds are driven from this binding.
        setContainedBinding(this.titleLayout);
        this.tvOk = (Button) bindings[11];
        this.tvWaitOrder = (RelativeLayout) bindings[17];
        this.txt = (android.view.View) bindings[2];
        this.txtCount = (TextView) bindings[15];
        this.txtCountV = (TextView) bindings[16];
        this.txtNO = (TextView) bindings[13];
        this.txtNOV = (TextView) bindings[14];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll dereferences titleLayout. It
        // also schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which the mapping at the end ties to no variable,
                // replacing the all-ones value from the field initializer. The include is
                // invalidated on its own line.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending in the included title counts as pending for this binding too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleLayout; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 raises flag 0 (0x1); for example, 0x2 becomes 0x3. Returning true tells
            // the caller a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving during the pass sets
        // fresh flags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // No bound expressions exist in this class, so the pass only runs the included
            // binding's pending work.
            executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChooseGoodsBinding)DataBindingUtil.<ActivityChooseGoodsBinding>inflate(inflater, R.layout.activity_choose_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_choose_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChooseGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout carries a different or null tag and is rejected
        // with a RuntimeException before any cast.
        if (!"layout/activity_choose_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
