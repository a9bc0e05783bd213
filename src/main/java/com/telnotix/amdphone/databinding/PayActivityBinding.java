/*
 * Binds pay_activity, whose tree includes base_title as a nested binding kept in slot 1, with four
 * id-mapped views in slots 2 to 5. The title binding is observed as local field 0. A whole-object
 * change from it sets bit 0x1, and invalidateAll, hasPendingBindings and executeBindings each pass
 * through to it. The static block builds the include description and the id table that the
 * constructor's casts depend on. All entry points reach the constructor through
 * DataBindingUtil.inflate or through bind's root-tag check.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the pay_activity layout, which includes base_title as a nested binding. */
public class PayActivityBinding extends ViewDataBinding {

    /**
     * One include, base_title, sitting under the root and filling slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 records a change reported by titleLayout, and bit 0x2 is the bit invalidateAll uses.
     * -1 starts with both set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final EditText edtMoney;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlyMain;
    /**
     * Nested binding of the included title layout, with dirty flags of its own.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtPayCoupon;
    @NonNull
    public final TextView txtPayCouponSelect;

    /**
     * The 1 given to super reserves observed local field 0 for titleLayout. Six slots hold the
     * root (0), the include (1) and four ids (2 to 5).
     */
    public PayActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        edtMoney = ((EditText) bindings[3]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Drops the root's layout tag after mapping, so bind rejects this view afterwards.
        mboundView0.setTag(null);
        rlyMain = ((RelativeLayout) bindings[2]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Marks titleLayout as contained by this binding, so the child's rebind requests go
        // through here.
        setContainedBinding(this.titleLayout);
        txtPayCoupon = ((TextView) bindings[4]);
        txtPayCouponSelect = ((TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 and also invalidates the child, so this binding and the title both become
     * pending.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags first, then asks the included title, so either one alone
     * makes this true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // titleLayout is the only observed field, at id 0. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change to the whole child, sets bit 0x1 and returns true. Other ids are
     * ignored.
     */
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Zeros this binding's flags under the lock, then runs the title's pending bindings in the
     * same pass, regardless of which bits were set.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    static {
        // Sized to the six slots of the bindings array.
        sIncludes = new IncludedLayouts(6);
        // Reads as: under root index 0, include base_title into slot 1 from R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Ids start at slot 2 because slot 1 belongs to the include, for example R.id.edt_money
        // maps to 3, which becomes edtMoney.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly_main, 2);
        sViewsWithIds.put(R.id.edt_money, 3);
        sViewsWithIds.put(R.id.txt_pay_coupon, 4);
        sViewsWithIds.put(R.id.txt_pay_coupon_select, 5);
    }

    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the caller's parent for layout params, and attaches only when attachToRoot
        // is true.
        return (PayActivityBinding) DataBindingUtil.inflate(inflater, R.layout.pay_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds, so the root tag is verified.
        return bind(inflater.inflate(R.layout.pay_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound (tag null), causes a RuntimeException.
        if (!"layout/pay_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayActivityBinding(bindingComponent, view);
    }
}
