/*
 * Maps the four text views of order_manage_state_window into typed fields in one walk of the
 * inflated tree. The static id table chooses the slot for each view, and the constructor's casts
 * read those slots, so the two must change together. The inflate overloads reach the constructor
 * either through DataBindingUtil.inflate or through bind, which first checks the root's layout
 * tag. The dirty-flag methods keep only the pending-rebind state, under the instance lock, since
 * no values are bound.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the order_manage_state_window layout; no variables, no includes. */
public class OrderManageStateWindowBinding extends ViewDataBinding {

    /**
     * No include tags, so null is handed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit set at creation, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtOrderWindowAll;
    @NonNull
    public final TextView txtOrderWindowPaid;
    @NonNull
    public final TextView txtOrderWindowRefund;
    @NonNull
    public final TextView txtOrderWindowUnpaid;

    /**
     * Five slots: root at 0 plus four ids. The slot order differs from the field order, with
     * txtOrderWindowUnpaid at 3 and txtOrderWindowRefund at 4, matching the table.
     */
    public OrderManageStateWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Removes the layout tag from the root once mapped, so a repeated bind on the same view
        // throws.
        mboundView0.setTag(null);
        txtOrderWindowAll = ((TextView) bindings[1]);
        txtOrderWindowPaid = ((TextView) bindings[2]);
        txtOrderWindowRefund = ((TextView) bindings[4]);
        txtOrderWindowUnpaid = ((TextView) bindings[3]);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-refresh bit 0x1, then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True between a rebind request and the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is accepted and nothing is kept, and the result is true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so this never reports a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags atomically. There are no expressions to apply afterwards.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        // Slot 0 is the root. Ids take 1 to 4 in the order all, paid, unpaid, refund.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_order_window_all, 1);
        sViewsWithIds.put(R.id.txt_order_window_paid, 2);
        sViewsWithIds.put(R.id.txt_order_window_unpaid, 3);
        sViewsWithIds.put(R.id.txt_order_window_refund, 4);
    }

    @NonNull
    public static OrderManageStateWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderManageStateWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent provides layout params, and attachToRoot decides whether the view is added to
        // it.
        return (OrderManageStateWindowBinding) DataBindingUtil.inflate(inflater, R.layout.order_manage_state_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderManageStateWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderManageStateWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then binds so the tag check applies.
        return bind(inflater.inflate(R.layout.order_manage_state_window, null, false), bindingComponent);
    }

    @NonNull
    public static OrderManageStateWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderManageStateWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and views already bound, since the constructor nulls
        // the tag.
        if (!"layout/order_manage_state_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderManageStateWindowBinding(bindingComponent, view);
    }
}
