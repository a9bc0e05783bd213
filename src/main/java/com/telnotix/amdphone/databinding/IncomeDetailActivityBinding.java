/*
 * Binds the income_detail_activity layout: a LinearLayout root that holds an included base_title
 * layout, a TabLayout and a ViewPager. The constructor fills four slots through mapBindings, keeps
 * typed references, attaches the included BaseTitleBinding and marks everything dirty. The
 * dirty-state methods share one lock-guarded flag word and forward each request to titleLayout.
 * The static inflate and bind overloads create instances, and bind checks the root's tag.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

public class IncomeDetailActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;
    @NonNull
    public final TabLayout tablayout;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final ViewPager viewpager;

    static {
        // Four slots: the root in 0, the included title in 1, tablayout in 2 and viewpager in 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 includes base_title, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public IncomeDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, the title binding in slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.tablayout = (TabLayout) bindings[2];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Links the included title binding as a child so that it rebinds with this one.
        setContainedBinding(this.titleLayout);
        this.viewpager = (ViewPager) bindings[3];
        // Attaches this binding to the root view so that it can be looked up from the view.
        setRootTag(root);
        // titleLayout must already be assigned here, because invalidateAll calls into it.
        invalidateAll();
    }

    /**
     * Resets the flags to 2, then invalidates the title binding and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when either this binding's flags or the included title binding show pending
     * work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for any id and value without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only local field 0, the title binding, is handled; every other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 sets bit 1 and returns true; other ids return false and leave the flags unchanged.
     */
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags, then runs only the included title binding's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static IncomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping income_detail_activity to this class.
        return (IncomeDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.income_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, before handing the view to bind.
        return bind(inflater.inflate(R.layout.income_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static IncomeDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or mismatched tag throws a RuntimeException that names the tag found.
        if ("layout/income_detail_activity_0".equals(view.getTag())) {
            return new IncomeDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
