/*
 * Wraps the cash_activity view tree, holding only its root LinearLayout, since neither an id table
 * nor an include table is given. Every inflate or bind path ends in the constructor, which maps a
 * one-slot array, moves the root tag onto this binding and invalidates it. The dirty-flag word is
 * the only mutable state, set by invalidateAll and cleared by executeBindings under the instance
 * lock.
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

import com.telnotix.amdphone.R;

/** Binds the cash_activity layout, which has nothing bound besides its root. */
public class CashActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills only the root slot; views added to the layout with ids
     * get no field here.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so the binding is pending until invalidateAll replaces this with
     * 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public CashActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot, because only the root, located by its layout tag, is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Done after mapBindings has read the tag; setRootTag then puts this binding on the root
        // so it can be found from the view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock executeBindings uses to read and reset the flags.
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
        // Keeps nothing and answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step keeps later updates for the next pass;
            // nothing else is bound, so the pass ends there.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static CashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CashActivityBinding) DataBindingUtil.inflate(inflater, R.layout.cash_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so it is not attached and its XML layout params
        // are not applied.
        return bind(inflater.inflate(R.layout.cash_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CashActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, such as one tagged layout/brokerage_activity_0, fails here
        // with a RuntimeException naming its tag.
        if (!"layout/cash_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashActivityBinding(bindingComponent, view);
    }
}
