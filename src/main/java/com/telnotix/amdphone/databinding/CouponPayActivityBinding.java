/*
 * Wraps a view tree of the coupon_pay_activity layout. It resolves the root, 16 id-bearing widgets
 * and the included base_title layout once into final fields, with the include held as a nested
 * BaseTitleBinding. The static inflate and bind methods create or accept the tree, check its
 * layout tag and pass it to the constructor. No variables are bound: the dirty-flag methods only
 * track invalidation and forward rebinding and pending checks to the title binding, whose changes
 * arrive through onFieldChange.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class CouponPayActivityBinding extends ViewDataBinding {
    /**
     * Sized for the same 18 slots that the constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root view in slot 0 holds one include tagged base_title, bound into slot 1 as a
        // BaseTitleBinding inflated from R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Maps each view id to its index in the bindings array. For example,
        // R.id.edt_coupon_pay_payment goes to 12, which the constructor reads back as
        // edtCouponPayPayment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_coupon_pay_settting, 2);
        sViewsWithIds.put(R.id.txt_coupon_pay_star_time, 3);
        sViewsWithIds.put(R.id.txt_coupon_pay_end_time, 4);
        sViewsWithIds.put(R.id.txt_coupon_pay_type, 5);
        sViewsWithIds.put(R.id.lly_card_manage_time_selector, 6);
        sViewsWithIds.put(R.id.rly_card_manage_give, 7);
        sViewsWithIds.put(R.id.img_card_manage_not_limit, 8);
        sViewsWithIds.put(R.id.rly_card_manage_discount, 9);
        sViewsWithIds.put(R.id.img_card_manage_time_limit, 10);
        sViewsWithIds.put(R.id.txt_coupon_pay_payment, 11);
        sViewsWithIds.put(R.id.edt_coupon_pay_payment, 12);
        sViewsWithIds.put(R.id.txt_coupon_pay_state, 13);
        sViewsWithIds.put(R.id.edt_coupon_pay_state, 14);
        sViewsWithIds.put(R.id.img_coupon_pay_delete, 15);
        sViewsWithIds.put(R.id.txt_coupon_pay_save, 16);
        sViewsWithIds.put(R.id.load_coupon_pay, 17);
    }

    @NonNull
    public final EditText edtCouponPayPayment;
    @NonNull
    public final EditText edtCouponPayState;
    @NonNull
    public final ImageView imgCardManageNotLimit;
    @NonNull
    public final ImageView imgCardManageTimeLimit;
    @NonNull
    public final ImageView imgCouponPayDelete;
    @NonNull
    public final LinearLayout llyCardManageTimeSelector;
    @NonNull
    public final LoadRelativeLayout loadCouponPay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlyCardManageDiscount;
    @NonNull
    public final RelativeLayout rlyCardManageGive;
    @NonNull
    public final Switch switchCouponPaySettting;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtCouponPayEndTime;
    @NonNull
    public final TextView txtCouponPayPayment;
    @NonNull
    public final TextView txtCouponPaySave;
    @NonNull
    public final TextView txtCouponPayStarTime;
    @NonNull
    public final TextView txtCouponPayState;
    @NonNull
    public final TextView txtCouponPayType;
    /**
     * Bit 0x1 marks a change reported by the title binding and bit 0x2 a full invalidation; reads
     * and writes happen under this object's lock.
     */
    private long mDirtyFlags;

    public CouponPayActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as
        // titleLayout.
        super(bindingComponent, root, 1);
        // Starts with every bit set, so the binding counts as pending until the first
        // executeBindings clears it.
        this.mDirtyFlags = -1;

        // Walks the tree once, filling slots 2 to 17 from sViewsWithIds, slot 1 from sIncludes and
        // slot 0 with the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.edtCouponPayPayment = (EditText) bindings[12];
        this.edtCouponPayState = (EditText) bindings[14];
        this.imgCardManageNotLimit = (ImageView) bindings[8];
        this.imgCardManageTimeLimit = (ImageView) bindings[10];
        this.imgCouponPayDelete = (ImageView) bindings[15];
        this.llyCardManageTimeSelector = (LinearLayout) bindings[6];
        this.loadCouponPay = (LoadRelativeLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlyCardManageDiscount = (RelativeLayout) bindings[9];
        this.rlyCardManageGive = (RelativeLayout) bindings[7];
        this.switchCouponPaySettting = (Switch) bindings[2];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the nested binding so that its changes are reported back here as local field
        // 0.
        setContainedBinding(this.titleLayout);
        this.txtCouponPayEndTime = (TextView) bindings[4];
        this.txtCouponPayPayment = (TextView) bindings[11];
        this.txtCouponPaySave = (TextView) bindings[16];
        this.txtCouponPayStarTime = (TextView) bindings[3];
        this.txtCouponPayState = (TextView) bindings[13];
        this.txtCouponPayType = (TextView) bindings[5];
        // Records this binding against the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full invalidation covers any pending 0x1 title
            // change.
            mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included title also rebinds on the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title layout also counts, because executeBindings flushes it
        // too.
        if (titleLayout.hasPendingBindings()) {
            return true;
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
        // Only local field 0, the title binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and is reported as handled; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a change arriving during the
            // pass sets a fresh bit and leads to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested title binding is the only thing bound here; its pending bindings run now.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static CouponPayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponPayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching the view only if attachToRoot is true, and
        // returns the binding built for that view.
        return (CouponPayActivityBinding) DataBindingUtil.<CouponPayActivityBinding>inflate(inflater, R.layout.coupon_pay_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CouponPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponPayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the returned tree is detached until the
        // caller adds it.
        return bind(inflater.inflate(R.layout.coupon_pay_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CouponPayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponPayActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view with a different tag or no tag fails this check and throws. For example, a view
        // tagged "layout/coupon_qr_code_window_0" is rejected.
        if (!"layout/coupon_pay_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponPayActivityBinding(bindingComponent, view);
    }
}
