/*
 * Wraps a view tree of the coupon_qr_code_window layout, resolving its root LinearLayout and six
 * id-bearing views into final fields once at construction. There is no include, no observed field
 * and no variable. After the first pass, the dirty-flag methods only record and clear
 * invalidations. The static inflate and bind methods check the layout tag and hand the view to the
 * constructor.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class CouponQrCodeWindowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_coupon_qr_amount, 1);
        sViewsWithIds.put(R.id.txt_coupon_qr_unit, 2);
        sViewsWithIds.put(R.id.txt_coupon_qr_limit, 3);
        sViewsWithIds.put(R.id.img_coupon_qr_login, 4);
        sViewsWithIds.put(R.id.txt_coupon_qr_name, 5);
        sViewsWithIds.put(R.id.img_coupon_qr_code, 6);
    }

    @NonNull
    public final ImageView imgCouponQrCode;
    @NonNull
    public final ImageView imgCouponQrLogin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtCouponQrAmount;
    @NonNull
    public final TextView txtCouponQrLimit;
    @NonNull
    public final TextView txtCouponQrName;
    @NonNull
    public final TextView txtCouponQrUnit;
    /**
     * Only bit 0x1 is used, marking a full invalidation; access is under this object's lock.
     */
    private long mDirtyFlags;

    public CouponQrCodeWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // All bits set, so the binding is pending until the first executeBindings clears it.
        this.mDirtyFlags = -1;

        // Seven slots: the root plus the six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgCouponQrCode = (ImageView) bindings[6];
        this.imgCouponQrLogin = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCouponQrAmount = (TextView) bindings[1];
        this.txtCouponQrLimit = (TextView) bindings[3];
        this.txtCouponQrName = (TextView) bindings[5];
        this.txtCouponQrUnit = (TextView) bindings[2];
        // Records this binding against the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is no nested binding to cascade to, so setting the single bit and scheduling a
            // rebind is the whole invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only from construction or invalidateAll until the next executeBindings resets
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, ignores the value and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock consume the pending state; no view is
            // written during the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CouponQrCodeWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponQrCodeWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CouponQrCodeWindowBinding) DataBindingUtil.<CouponQrCodeWindowBinding>inflate(inflater, R.layout.coupon_qr_code_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CouponQrCodeWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponQrCodeWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned view
        // somewhere.
        return bind(inflater.inflate(R.layout.coupon_qr_code_window, null, false), bindingComponent);
    }

    @NonNull
    public static CouponQrCodeWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponQrCodeWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view with a different tag or no tag fails the check and throws instead of being
        // mapped.
        if (!"layout/coupon_qr_code_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponQrCodeWindowBinding(bindingComponent, view);
    }
}
