/*
 * Wraps an inflated add_goods_brand_window tree and exposes its IndexableListView as a field. All
 * inflate and bind paths end in the constructor, which fills two slots through mapBindings and the
 * static id table: slot 0 is the root and slot 1 the list. Nothing is observed, so the dirty flag
 * only records that a pass is pending, and executeBindings just clears it.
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
import com.telnotix.amdphone.view.indexablelistview.IndexableListView;

/** Binds the add_goods_brand_window layout; no variables, no included layouts. */
public class AddGoodsBrandWindowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a pass is pending. The starting value of -1 holds only until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final IndexableListView recyclerAddGoodsBrand;

    public AddGoodsBrandWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields. The 2 is the slot count the id table fills.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Once slot 0's tag is cleared, calling bind on that view again fails the tag check and
        // throws.
        mboundView0.setTag(null);
        recyclerAddGoodsBrand = ((IndexableListView) bindings[1]);
        setRootTag(root);
        // Leaves 0x1 set and schedules a pass, so a new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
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
     * Any variable id is reported as set, and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No field is observed, so no change can request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock, which turns hasPendingBindings false. No view is given a
        // value.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes to slot 1, which the constructor casts to IndexableListView.
        sViewsWithIds.put(R.id.recycler_add_goods_brand, 1);
    }

    @NonNull
    public static AddGoodsBrandWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddGoodsBrandWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddGoodsBrandWindowBinding) DataBindingUtil.inflate(inflater, R.layout.add_goods_brand_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddGoodsBrandWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddGoodsBrandWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.add_goods_brand_window, null, false), bindingComponent);
    }

    @NonNull
    public static AddGoodsBrandWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddGoodsBrandWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view throws.
        if (!"layout/add_goods_brand_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddGoodsBrandWindowBinding(bindingComponent, view);
    }
}
