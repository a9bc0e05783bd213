/*
 * Wraps the inflated distribution goods screen and exposes its views as typed fields: an included
 * title bar, a goods search field and button, a recycler list inside a loading container, a
 * select-all image and two status texts. The constructor maps the view tree once, using the static
 * include and id tables to put each view at a fixed slot, and then marks everything dirty so the
 * first frame rebinds. Dirty state is one long guarded by this object's lock. invalidateAll, the
 * title change callback and executeBindings all read or write that long, and executeBindings also
 * runs the included title binding in the same pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the distribution_goods_activity layout, which includes base_title. */
public class DistributionGoodsActivityBinding extends ViewDataBinding {

    /**
     * Describes the include: the root at slot 0 holds base_title, which lands at binding slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnGoodsSearch;
    @NonNull
    public final ImageView btnSelectAll;
    @NonNull
    public final EditText edtGoodsSearch;
    @NonNull
    public final LoadRelativeLayout load;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerGoods;
    @NonNull
    public final RelativeLayout rlyMain;
    /**
     * Filled from slot 1 of the mapped array. invalidateAll, hasPendingBindings and
     * executeBindings dereference it without a check, so the layout must contain the include.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtSettingMoney;
    @NonNull
    public final TextView txtStatus;

    /**
     * The count of 1 passed to super gives one observed local field, id 0, used for the title
     * binding. mapBindings fills 10 slots, and the id table decides where each view goes; for
     * example, R.id.load goes to slot 6.
     */
    public DistributionGoodsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        btnGoodsSearch = ((Button) bindings[3]);
        btnSelectAll = ((ImageView) bindings[7]);
        edtGoodsSearch = ((EditText) bindings[2]);
        load = ((LoadRelativeLayout) bindings[6]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout tag that bind() checks, so passing this same root to bind() a second
        // time throws.
        mboundView0.setTag(null);
        recyclerGoods = ((RecyclerView) bindings[5]);
        rlyMain = ((RelativeLayout) bindings[4]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Links the title binding to this one as its containing binding.
        setContainedBinding(this.titleLayout);
        txtSettingMoney = ((TextView) bindings[9]);
        txtStatus = ((TextView) bindings[8]);
        setRootTag(root);
        // Must come last, because it calls titleLayout.invalidateAll and needs every field
        // assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind and stays separate from bit 0x1, which title changes
            // set.
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the title has work. For example, flags of 0 with a
        // dirty title still returns true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables. Any id returns true, and the value is not stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding registered through the super count of 1. Any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind. Other ids leave the
        // flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the lock, so a change that arrives during the pass
        // sets fresh bits instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title's pending bindings run within this pass.
        executeBindingsOn(titleLayout);
    }

    static {
        // The size of 10 matches the slot count given to mapBindings.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Slots 2 to 9 here must match the casts in the constructor, so change both together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_goods_search, 2);
        sViewsWithIds.put(R.id.btn_goods_search, 3);
        sViewsWithIds.put(R.id.rly_main, 4);
        sViewsWithIds.put(R.id.recycler_goods, 5);
        sViewsWithIds.put(R.id.load, 6);
        sViewsWithIds.put(R.id.btn_select_all, 7);
        sViewsWithIds.put(R.id.txt_status, 8);
        sViewsWithIds.put(R.id.txt_setting_money, 9);
    }

    @NonNull
    public static DistributionGoodsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionGoodsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates into root and attaches the view when
        // attachToRoot is true.
        return (DistributionGoodsActivityBinding) DataBindingUtil.inflate(inflater, R.layout.distribution_goods_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DistributionGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionGoodsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the result is never attached.
        return bind(inflater.inflate(R.layout.distribution_goods_activity, null, false), bindingComponent);
    }

    @NonNull
    public static DistributionGoodsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionGoodsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the untouched root of distribution_goods_activity. Any other view, or
        // an already bound root, throws with the tag it found.
        if (!"layout/distribution_goods_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistributionGoodsActivityBinding(bindingComponent, view);
    }
}
