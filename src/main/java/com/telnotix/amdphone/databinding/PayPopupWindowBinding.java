/*
 * Wraps an inflated pay_popup_window view tree and exposes its five buttons as fields, with no
 * values bound into them. The static factories either inflate the layout or take an existing root,
 * check its layout tag, and hand it to the constructor. The constructor runs mapBindings over the
 * tree, which fills an array whose slots are fixed by sViewsWithIds, then casts each slot to its
 * field. The dirty-flag methods only record and clear one pending bit, since executeBindings has
 * nothing to copy into the views.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

/** Binds the pay_popup_window layout; no variables, no includes. */
public class PayPopupWindowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each button's resource id to its slot in the array mapBindings returns; slot 0 is taken
     * by the root LinearLayout, so the buttons use slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnAlPay;
    @NonNull
    public final Button btnCashPay;
    @NonNull
    public final Button btnQrAmountPay;
    @NonNull
    public final Button btnQrPay;
    @NonNull
    public final Button btnWxPay;
    @NonNull
    private final LinearLayout mboundView0;

    public PayPopupWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the root plus five buttons; each slot read below must stay under it and agree
        // with the static table, or the cast hits the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        btnAlPay = ((Button) bindings[2]);
        btnCashPay = ((Button) bindings[5]);
        btnQrAmountPay = ((Button) bindings[4]);
        btnQrPay = ((Button) bindings[3]);
        btnWxPay = ((Button) bindings[1]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the layout marker tag from the root, and setRootTag then attaches this binding to
        // the root view instead.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a flag set by invalidateAll on another
            // thread is either consumed by this pass or left for the next.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_wx_pay, 1);
        sViewsWithIds.put(R.id.btn_al_pay, 2);
        sViewsWithIds.put(R.id.btn_qr_pay, 3);
        sViewsWithIds.put(R.id.btn_qr_amount_pay, 4);
        sViewsWithIds.put(R.id.btn_cash_pay, 5);
    }

    @NonNull
    public static PayPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds only while
        // that layout maps to this class.
        return (PayPopupWindowBinding) DataBindingUtil.inflate(inflater, R.layout.pay_popup_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PayPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.pay_popup_window, null, false), bindingComponent);
    }

    @NonNull
    public static PayPopupWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayPopupWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout or with no tag fails here; a null tag shows as "null" in the
        // message.
        if (!"layout/pay_popup_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayPopupWindowBinding(bindingComponent, view);
    }
}
