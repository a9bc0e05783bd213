/*
 * Wraps an inflated pay_result_activity view tree and exposes its two buttons, image and amount
 * text as fields, with no values bound into them. The factories inflate the layout or accept an
 * existing root, verify its layout tag, and construct the binding. Construction walks the tree
 * once through mapBindings, which places the root in slot 0 and each view listed in sViewsWithIds
 * in its slot, then casts every slot to its field. The dirty-flag methods only track one pending
 * bit because executeBindings writes nothing to the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the pay_result_activity layout; no variables, no includes. */
public class PayResultActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot table for mapBindings: close button 1, image 2, amount text 3, OK button
     * 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor calls invalidateAll, so hasPendingBindings reports true
     * from the start.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnPayResultClose;
    @NonNull
    public final Button btnPayResultOk;
    @NonNull
    public final ImageView imgPayResult;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtPayResultAmount;

    public PayResultActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root and four views; the casts below read slots out of numeric order,
        // so each must match the static table, not its position in this list.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        btnPayResultClose = ((Button) bindings[1]);
        btnPayResultOk = ((Button) bindings[4]);
        imgPayResult = ((ImageView) bindings[2]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Removes the layout marker tag from the root before setRootTag stores this binding on it.
        mboundView0.setTag(null);
        txtPayResultAmount = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it inline.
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
            // The lock pairs with invalidateAll, so a flag raised during this call is either
            // consumed here or kept for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_pay_result_close, 1);
        sViewsWithIds.put(R.id.img_pay_result, 2);
        sViewsWithIds.put(R.id.txt_pay_result_amount, 3);
        sViewsWithIds.put(R.id.btn_pay_result_ok, 4);
    }

    @NonNull
    public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil resolving pay_result_activity to this class.
        return (PayResultActivityBinding) DataBindingUtil.inflate(inflater, R.layout.pay_result_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so layout params from a container are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.pay_result_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PayResultActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayResultActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root with another layout's tag or none at all; a null tag prints as "null".
        if (!"layout/pay_result_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayResultActivityBinding(bindingComponent, view);
    }
}
