/*
 * Exposes the employee management screen's recycler list and loading container, with the root
 * relative layout kept private. The constructor maps three slots, clears the root's layout tag and
 * marks the binding dirty. There are no variables or includes, so the single dirty bit is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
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
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the employee_manage_activity layout; no variables, no includes. */
public class EmployeeManageActivityBinding extends ViewDataBinding {

    /**
     * No include table, so the id map alone decides slots.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LoadRelativeLayout loadMain;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerEmployeeManage;

    public EmployeeManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are registered, so nothing triggers onFieldChange.
        super(bindingComponent, root, 0);
        // Three slots: the root is at 0, R.id.recycler_employee_manage at 1 and R.id.load_main at
        // 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        loadMain = ((LoadRelativeLayout) bindings[2]);
        mboundView0 = ((RelativeLayout) bindings[0]);
        // Clears the layout tag, so a second direct bind() on this root throws.
        mboundView0.setTag(null);
        recyclerEmployeeManage = ((RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The sole flag bit, meaning the whole binding is dirty.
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
     * The layout has no variables. Any id returns true and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so the result is always false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resets the flag under the lock. No view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        // The slot numbers must match the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_employee_manage, 1);
        sViewsWithIds.put(R.id.load_main, 2);
    }

    @NonNull
    public static EmployeeManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmployeeManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EmployeeManageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.employee_manage_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmployeeManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmployeeManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the view stays unattached.
        return bind(inflater.inflate(R.layout.employee_manage_activity, null, false), bindingComponent);
    }

    @NonNull
    public static EmployeeManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmployeeManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the employee_manage_activity layout tag is accepted. Any
        // other view throws.
        if (!"layout/employee_manage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmployeeManageActivityBinding(bindingComponent, view);
    }
}
