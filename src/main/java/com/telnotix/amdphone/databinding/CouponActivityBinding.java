/*
 * Gives typed access to the fifteen views of the coupon_activity layout: four tab labels with
 * their underline views, a state row, a list, a loading container and a bottom bar. There are no
 * includes and no variables. So after the constructor maps the views, a binding pass only resets
 * the dirty flags and never writes to a view. The static inflate and bind methods create
 * instances, and bind rejects any view whose tag does not mark it as this layout's root.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class CouponActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View lineCouponAll;
    @NonNull
    public final View lineCouponDiscount;
    @NonNull
    public final View lineCouponGift;
    @NonNull
    public final View lineCouponRecharge;
    @NonNull
    public final LinearLayout llyCouponBottom;
    @NonNull
    public final LinearLayout llyCouponTitle;
    @NonNull
    public final LoadRelativeLayout loadCoupon;
    @NonNull
    public final RecyclerView recyclerCoupon;
    @NonNull
    public final RelativeLayout rlyCouponMain;
    @NonNull
    public final RelativeLayout rlyOrderManageTitleState;
    @NonNull
    public final TextView txtCouponAll;
    @NonNull
    public final TextView txtCouponDiscount;
    @NonNull
    public final TextView txtCouponGift;
    @NonNull
    public final TextView txtCouponRecharge;
    @NonNull
    public final TextView txtCouponState;
    private long mDirtyFlags;

    static {
        // No include tags in this layout, so mapBindings gets no include table.
        sIncludes = null;
        // Every named view is listed here with its slot from 1 to 14; slot 0 is the root, which
        // needs no entry. A new id must get an unused slot and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_coupon_title, 1);
        sViewsWithIds.put(R.id.txt_coupon_all, 2);
        sViewsWithIds.put(R.id.line_coupon_all, 3);
        sViewsWithIds.put(R.id.txt_coupon_recharge, 4);
        sViewsWithIds.put(R.id.line_coupon_recharge, 5);
        sViewsWithIds.put(R.id.txt_coupon_discount, 6);
        sViewsWithIds.put(R.id.line_coupon_discount, 7);
        sViewsWithIds.put(R.id.txt_coupon_gift, 8);
        sViewsWithIds.put(R.id.line_coupon_gift, 9);
        sViewsWithIds.put(R.id.rly_order_manage_title_state, 10);
        sViewsWithIds.put(R.id.txt_coupon_state, 11);
        sViewsWithIds.put(R.id.recycler_coupon, 12);
        sViewsWithIds.put(R.id.load_coupon, 13);
        sViewsWithIds.put(R.id.lly_coupon_bottom, 14);
    }

    public CouponActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, since no object in this layout is watched, which is why
        // onFieldChange can only return false.
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll narrows it to 1 before the constructor returns.
        this.mDirtyFlags = -1L;
        // The size 15 covers slots 0 to 14; a slot missing from the tree stays null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.lineCouponAll = (View) bindings[3];
        this.lineCouponDiscount = (View) bindings[7];
        this.lineCouponGift = (View) bindings[9];
        this.lineCouponRecharge = (View) bindings[5];
        this.llyCouponBottom = (LinearLayout) bindings[14];
        this.llyCouponTitle = (LinearLayout) bindings[1];
        this.loadCoupon = (LoadRelativeLayout) bindings[13];
        this.recyclerCoupon = (RecyclerView) bindings[12];
        this.rlyCouponMain = (RelativeLayout) bindings[0];
        // rlyCouponMain is the root from slot 0; its layout tag string is cleared so setRootTag
        // can attach this binding.
        this.rlyCouponMain.setTag(null);
        this.rlyOrderManageTitleState = (RelativeLayout) bindings[10];
        this.txtCouponAll = (TextView) bindings[2];
        this.txtCouponDiscount = (TextView) bindings[6];
        this.txtCouponGift = (TextView) bindings[8];
        this.txtCouponRecharge = (TextView) bindings[4];
        this.txtCouponState = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists here, so 1 simply means a pass is due.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after construction the flags are 1 and this returns true; after
            // executeBindings they are 0 and it returns false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id returns true and nothing changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only takes and resets the flags under the lock; every view keeps whatever the
        // layout file gave it.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates coupon_activity and returns the binding built for its root,
        // attached to root when attachToRoot is true.
        return (CouponActivityBinding) DataBindingUtil.inflate(inflater, R.layout.coupon_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then checks the root through
        // bind.
        return bind(inflater.inflate(R.layout.coupon_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CouponActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Matches the tag the layout's root carries before binding; the constructor clears it, so
        // binding the same view twice fails here with a RuntimeException.
        if ("layout/coupon_activity_0".equals(view.getTag())) {
            return new CouponActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
