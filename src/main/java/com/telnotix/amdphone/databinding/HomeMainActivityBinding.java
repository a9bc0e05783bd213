/*
 * Binds the home main screen: a content container, a tab bar and three menu buttons under a
 * private root relative layout. Factories either check the root's layout tag or inflate through
 * DataBindingUtil, and the constructor maps the six-slot tree into final fields. With no
 * variables, observed fields or expressions, the dirty flag only records a requested rebind, and
 * executeBindings clears it.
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
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;

public class HomeMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 follow the put order. The root takes slot 0 and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_base_content, 1);
        sViewsWithIds.put(R.id.lly_tab_bar, 2);
        sViewsWithIds.put(R.id.btn_first_menu, 3);
        sViewsWithIds.put(R.id.btn_second_menu, 4);
        sViewsWithIds.put(R.id.btn_third_menu, 5);
    }

    @NonNull
    public final Button btnFirstMenu;
    @NonNull
    public final Button btnSecondMenu;
    @NonNull
    public final Button btnThirdMenu;
    /**
     * All bits are set at first, and invalidateAll in the constructor replaces them with 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout llyBaseContent;
    @NonNull
    public final LinearLayout llyTabBar;

    public HomeMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the highest slot, 5, plus one, and it sizes the returned array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnFirstMenu = (Button) bindings[3];
        this.btnSecondMenu = (Button) bindings[4];
        this.btnThirdMenu = (Button) bindings[5];
        this.llyBaseContent = (LinearLayout) bindings[1];
        this.llyTabBar = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's layout marker tag is cleared here, and setRootTag then ties this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static HomeMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or mismatched tag throws, and the message shows the tag that was found.
        if ("layout/home_main_activity_0".equals(view.getTag())) {
            return new HomeMainActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as the parent means layout params declared on the root in XML are not
        // applied.
        return bind(inflater.inflate(R.layout.home_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeMainActivityBinding) DataBindingUtil.inflate(inflater, R.layout.home_main_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass in which executeBindings clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notice ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to zero keeps hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
