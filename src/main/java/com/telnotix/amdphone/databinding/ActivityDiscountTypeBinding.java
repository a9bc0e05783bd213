/*
 * Binds the activity_discount_type layout to typed view fields: a coupon list, an empty-coupon
 * message, and a bottom row of type options. Inflate or bind checks the layout tag, and the
 * constructor then fills a 9-slot array in one tree walk and casts each slot to its field. The
 * base_title3 include has its own binding, held as a child so that invalidation, pending checks
 * and binding passes all reach it. Dirty state is one long guarded by the instance lock.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class ActivityDiscountTypeBinding extends ViewDataBinding {
    /**
     * Nine slots: 0 is the root LinearLayout, 1 the base_title3 include, and 2 through 8 the id'd
     * views listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root in slot 0 holds the single include, bound into slot 1 from
        // R.layout.base_title3.
        sIncludes.setIncludes(0, 
            new String[] {"base_title3"},
            new int[] {1},
            new int[] {R.layout.base_title3});
        sViewsWithIds.put(R.id.ll_noCoupon, 2);
        sViewsWithIds.put(R.id.tv_noCouponText, 3);
        sViewsWithIds.put(R.id.recycler_coupon, 4);
        sViewsWithIds.put(R.id.ll_bottom_type, 5);
        sViewsWithIds.put(R.id.ll_ticket, 6);
        sViewsWithIds.put(R.id.ll_scan, 7);
        sViewsWithIds.put(R.id.ll_vip, 8);
    }
    // views
    @NonNull
    public final LinearLayout llBottomType;
    @NonNull
    public final LinearLayout llNoCoupon;
    @NonNull
    public final LinearLayout llScan;
    @NonNull
    public final LinearLayout llTicket;
    @NonNull
    public final LinearLayout llVip;
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final RecyclerView recyclerCoupon;
    @Nullable
    public final BaseTitle3Binding titleLayout;
    @NonNull
    public final TextView tvNoCouponText;

    public ActivityDiscountTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, titleLayout, which onFieldChange knows as local field 0.
        super(bindingComponent, root, 1);
        // Fills the 9 slots in one pass over the tree; for example R.id.recycler_coupon maps to
        // slot 4 and becomes recyclerCoupon.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llBottomType = (LinearLayout) bindings[5];
        this.llNoCoupon = (LinearLayout) bindings[2];
        this.llScan = (LinearLayout) bindings[7];
        this.llTicket = (LinearLayout) bindings[6];
        this.llVip = (LinearLayout) bindings[8];
        this.parent = (LinearLayout) bindings[0];
        // The root is the only slot found without an id, so it is the only view whose tag is
        // cleared.
        this.parent.setTag(null);
        this.recyclerCoupon = (RecyclerView) bindings[4];
        this.titleLayout = (BaseTitle3Binding) bindings[1];
        // Makes the title binding a child so its rebinds run under this one.
        setContainedBinding(this.titleLayout);
        this.tvNoCouponText = (TextView) bindings[3];
        setRootTag(root);
        // Placed last because invalidateAll calls into titleLayout, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) maps to no variable; setting it still makes hasPendingBindings true
                // until the next pass clears it.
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
        // Pending work in the include is reported as pending here as well.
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
        switch (localFieldId) {
            case 0 :
                // Only local field 0, titleLayout, is observed; anything else returns false.
                return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true so a rebind is scheduled.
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
        // Snapshot and reset happen under one lock, so flags set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The only binding work is the included title's.
            executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityDiscountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and attaches to root only when attachToRoot is
        // true.
        return (ActivityDiscountTypeBinding)DataBindingUtil.<ActivityDiscountTypeBinding>inflate(inflater, R.layout.activity_discount_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDiscountTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscountTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_discount_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDiscountTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDiscountTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag means the view came from another layout, so a
        // RuntimeException is thrown.
        if (!"layout/activity_discount_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscountTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
