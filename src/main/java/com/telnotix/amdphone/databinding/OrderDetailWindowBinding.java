/*
 * Exposes the six id-carrying views of order_detail_window as typed fields, found in one pass over
 * the inflated tree. The static table assigns each id a slot in the bindings array, and the
 * constructor's casts read those exact slots, so adding or renumbering a view means changing both
 * places together. The inflate overloads and bind converge on the constructor, and bind first
 * requires the layout's root tag. mDirtyFlags, touched only under the instance lock, tracks
 * whether a rebind is pending because no data is bound.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the order_detail_window layout; no variables, no includes. */
public class OrderDetailWindowBinding extends ViewDataBinding {

    /**
     * The layout has no include tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding starts out pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnOrderDetailWindow;
    @NonNull
    public final EditText edtOrderDetailWindow;
    @NonNull
    public final LinearLayout llyOrderDetailRecycler;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerOrderCompany;
    @NonNull
    public final TextView txtOrderDetailCancel;
    @NonNull
    public final TextView txtOrderDetailOk;

    /**
     * Seven slots: the root at 0 and six id-mapped views at 1 to 6. The order of the assignments
     * below is irrelevant because each reads a fixed slot, for example
     * R.id.edt_order_detail_window maps to 4, which becomes edtOrderDetailWindow.
     */
    public OrderDetailWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        btnOrderDetailWindow = ((Button) bindings[3]);
        edtOrderDetailWindow = ((EditText) bindings[4]);
        llyOrderDetailRecycler = ((LinearLayout) bindings[5]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // The root's layout tag is removed once mapped, so bind will reject this view if called
        // again.
        mboundView0.setTag(null);
        recyclerOrderCompany = ((RecyclerView) bindings[6]);
        txtOrderDetailCancel = ((TextView) bindings[1]);
        txtOrderDetailOk = ((TextView) bindings[2]);
        // Attaches this binding to the root view for later retrieval.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to the full-refresh bit 0x1, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has zeroed the flags.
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
     * With no declared variables, every id is accepted and the value discarded, and the result is
     * still true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed objects, so changes never dirty this binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. There is nothing to write to the views.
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
        // Slot 0 is reserved for the root, so ids are numbered from 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_order_detail_cancel, 1);
        sViewsWithIds.put(R.id.txt_order_detail_ok, 2);
        sViewsWithIds.put(R.id.btn_order_detail_window, 3);
        sViewsWithIds.put(R.id.edt_order_detail_window, 4);
        sViewsWithIds.put(R.id.lly_order_detail_recycler, 5);
        sViewsWithIds.put(R.id.recycler_order_company, 6);
    }

    @NonNull
    public static OrderDetailWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against the caller's parent, which supplies layout params, and attaches only if
        // attachToRoot is true.
        return (OrderDetailWindowBinding) DataBindingUtil.inflate(inflater, R.layout.order_detail_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderDetailWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then binds, so the tag check runs.
        return bind(inflater.inflate(R.layout.order_detail_window, null, false), bindingComponent);
    }

    @NonNull
    public static OrderDetailWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view inflated from another layout, or for one already bound, whose tag is
        // now null.
        if (!"layout/order_detail_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailWindowBinding(bindingComponent, view);
    }
}
