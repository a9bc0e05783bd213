/*
 * Wraps an inflated request_load view tree whose root LinearLayout and loading TextView are both
 * exposed as public fields, with no values bound into them. The factories inflate the layout or
 * accept an existing root, check its layout tag, and construct the binding, which uses mapBindings
 * to place the root in slot 0 and the text in slot 1. The dirty-flag methods keep one pending bit
 * that executeBindings clears without writing to the views.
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

/** Binds the request_load layout; no variables, no includes. */
public class RequestLoadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at creation, so hasPendingBindings reports true until the first pass clears the
     * flags.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final TextView tvLoading;

    public RequestLoadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in 0 and the loading text in 1, as the static table assigns.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        llLoading = ((LinearLayout) bindings[0]);
        // The root is the public llLoading field itself; its layout marker tag is cleared before
        // setRootTag attaches this binding.
        llLoading.setTag(null);
        tvLoading = ((TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands scheduling of executeBindings to the base class instead of running it now.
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
            // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost
            // between the read and the reset.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loading, 1);
    }

    @NonNull
    public static RequestLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while DataBindingUtil maps request_load to this class.
        return (RequestLoadBinding) DataBindingUtil.inflate(inflater, R.layout.request_load, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RequestLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then routed through bind so the tag is
        // checked.
        return bind(inflater.inflate(R.layout.request_load, null, false), bindingComponent);
    }

    @NonNull
    public static RequestLoadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RequestLoadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged as request_load, or untagged, throws; a null tag prints as "null".
        if (!"layout/request_load_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequestLoadBinding(bindingComponent, view);
    }
}
