/*
 * Ties the discount_type_coupon_window layout to fifteen typed view fields plus a private root,
 * using a table that gives each id a slot in a 16-entry array filled by mapBindings. The layout
 * resolves no include, so sIncludes is null and the base class is told to observe nothing.
 * Instances come from the inflate overloads, which defer to DataBindingUtil or inflate a detached
 * tree and call bind, and bind checks the root tag before constructing. The only mutable state is
 * mDirtyFlags, guarded by synchronized(this), which carries a single bit that invalidateAll sets
 * and executeBindings clears without updating any view.
 */
package com.telnotix.amdphone.databinding;

import android.support.annotation.Nullable;

public class DiscountTypeCouponWindowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null table tells mapBindings that there are no includes to resolve.
        sIncludes = null;
        // Slot 0 is the root and slots 1–15 belong to the ids below, 16 slots in all; for example
        // txt_coupon_ok maps to 15, the last slot, which the constructor reads back as
        // txtCouponOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_name, 1);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_money_name, 2);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_money_value, 3);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_code_name, 4);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_code_value, 5);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_time_star_name, 6);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_time_star_value, 7);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_time_end_name, 8);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_time_end_value, 9);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_limit_name, 10);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_limit_value, 11);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.remark, 12);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_cancel, 13);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_btn_split, 14);
        sViewsWithIds.put(com.telnotix.amdphone.R.id.txt_coupon_ok, 15);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView remark;
    /**
     * Typed as a plain View rather than a TextView, so callers get only View methods from this
     * field without a cast.
     */
    @android.support.annotation.NonNull
    public final android.view.View txtBtnSplit;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponCancel;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponCodeName;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponCodeValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponLimitName;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponLimitValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponMoneyName;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponMoneyValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponName;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponOk;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponTimeEndName;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponTimeEndValue;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponTimeStarName;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtCouponTimeStarValue;

    /**
     * Builds the binding over an already inflated root; bind and the inflate overloads are the
     * usual entry points, so the root tag has been checked first.
     */
    public DiscountTypeCouponWindowBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // A count of 0 observed local fields means the base class has no field to route to
        // onFieldChange.
        super(bindingComponent, root, 0);
        // The size 16 must stay one more than the highest slot in sViewsWithIds, or the highest
        // mapped view would not fit in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.remark = (android.widget.TextView) bindings[12];
        this.txtBtnSplit = (android.view.View) bindings[14];
        this.txtCouponCancel = (android.widget.TextView) bindings[13];
        this.txtCouponCodeName = (android.widget.TextView) bindings[4];
        this.txtCouponCodeValue = (android.widget.TextView) bindings[5];
        this.txtCouponLimitName = (android.widget.TextView) bindings[10];
        this.txtCouponLimitValue = (android.widget.TextView) bindings[11];
        this.txtCouponMoneyName = (android.widget.TextView) bindings[2];
        this.txtCouponMoneyValue = (android.widget.TextView) bindings[3];
        this.txtCouponName = (android.widget.TextView) bindings[1];
        this.txtCouponOk = (android.widget.TextView) bindings[15];
        this.txtCouponTimeEndName = (android.widget.TextView) bindings[8];
        this.txtCouponTimeEndValue = (android.widget.TextView) bindings[9];
        this.txtCouponTimeStarName = (android.widget.TextView) bindings[6];
        this.txtCouponTimeStarValue = (android.widget.TextView) bindings[7];
        // Attaches this binding to the root view, so later lookups of that view return this
        // instance.
        setRootTag(root);
        // Placed after every field assignment so the first pass starts from a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; assigning it directly also replaces the all-ones initial
                // value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame, so repeated invalidations are handled in one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding to ask, only this object's own flags decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Nothing is stored; every variable id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report falls through to false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock; since no expression is bound, the pass only
        // clears pending state, which is what lets hasPendingBindings report false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DiscountTypeCouponWindowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DiscountTypeCouponWindowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil does the inflation, using root for layout
        // parameters and attaching only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<DiscountTypeCouponWindowBinding>inflate(inflater, com.telnotix.amdphone.R.layout.discount_type_coupon_window, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DiscountTypeCouponWindowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DiscountTypeCouponWindowBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then relies on bind to verify the tag.
        return bind(inflater.inflate(com.telnotix.amdphone.R.layout.discount_type_coupon_window, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DiscountTypeCouponWindowBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // The single-argument bind uses DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DiscountTypeCouponWindowBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is null or is not the discount_type_coupon_window tag makes bind throw
        // a RuntimeException that quotes the tag it found.
        if (!"layout/discount_type_coupon_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscountTypeCouponWindowBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
