/*
 * Holds typed references to the distribution order screen's views: a search field and button, a
 * recycler list, a loading container, and the root linear layout, which stays public as llyMain.
 * The constructor maps the tree into five slots and marks the binding dirty. With no variables and
 * no includes, only invalidateAll sets the dirty flag and only executeBindings clears it, and that
 * pass changes no view.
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

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the distribution_order_activity layout; no variables, no included layouts. */
public class DistributionOrderActivityBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings places views from the id table alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to all bits so the binding reads as pending before the constructor sets 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final LinearLayout llyMain;
    @NonNull
    public final LoadRelativeLayout loadMain;
    @NonNull
    public final RecyclerView recyclerDistributionOrder;

    public DistributionOrderActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero local fields, so no observable is registered for onFieldChange.
        super(bindingComponent, root, 0);
        // Five slots: the root sits at 0 and the rest come from the id table. For example,
        // R.id.load_main goes to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        btnSearch = ((Button) bindings[2]);
        edtSearch = ((EditText) bindings[1]);
        llyMain = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag, so a later direct bind() on this view fails the tag check.
        llyMain.setTag(null);
        loadMain = ((LoadRelativeLayout) bindings[4]);
        recyclerDistributionOrder = ((RecyclerView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit this binding uses.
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

    /**
     * The layout has no variables. Every id returns true, and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so every call returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flag under the lock. No view update follows, so the pass only marks the
        // binding clean.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        // The slot numbers must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.recycler_distribution_order, 3);
        sViewsWithIds.put(R.id.load_main, 4);
    }

    @NonNull
    public static DistributionOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DistributionOrderActivityBinding) DataBindingUtil.inflate(inflater, R.layout.distribution_order_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DistributionOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionOrderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind(), which checks the root tag.
        return bind(inflater.inflate(R.layout.distribution_order_activity, null, false), bindingComponent);
    }

    @NonNull
    public static DistributionOrderActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistributionOrderActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the distribution_order_activity layout tag. Otherwise the
        // method throws and reports the tag found.
        if (!"layout/distribution_order_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistributionOrderActivityBinding(bindingComponent, view);
    }
}
