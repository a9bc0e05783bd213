/*
 * Binds the activity_agree layout to typed view references: two text buttons, the row that holds
 * them, two icons and a text view. Every static inflate and bind method ends in the constructor,
 * which finds the views once through mapBindings and the id table filled in the static block. The
 * layout declares no variables and no observed fields, so the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings tracks only one rebind-everything bit and writes nothing
 * into the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class ActivityAgreeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings;
     * 0x1 is the only bit the code assigns.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView btnAgree;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final LinearLayout btns;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView txtUserInterface;
    @NonNull
    public final ImageView txtUserInterfaceIcon;

    public ActivityAgreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Returns 7 slots: slot 0 is the tagged root and slots 1 to 6 come from the ids in
        // sViewsWithIds, so each cast below must match the view type at that id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        btnAgree = ((TextView) bindings[4]);
        btnCancel = ((TextView) bindings[3]);
        btns = ((LinearLayout) bindings[2]);
        icon = ((ImageView) bindings[1]);
        rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the binding tag on the root once it has been found; rootLayout is used nowhere
        // else in this class.
        rootLayout.setTag(null);
        txtUserInterface = ((TextView) bindings[6]);
        txtUserInterfaceIcon = ((ImageView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-rebind
            // bit before requestRebind schedules executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock; the layout has no expressions, so nothing else
            // runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        // Each view id maps to its slot in the bindings array, and the numbers must agree with the
        // constructor, e.g. R.id.btn_agree maps to 4, which is cast to TextView as btnAgree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.btns, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_agree, 4);
        sViewsWithIds.put(R.id.txt_user_interface_icon, 5);
        sViewsWithIds.put(R.id.txt_user_interface, 6);
    }

    @NonNull
    public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAgreeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_agree, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies here too.
        return bind(inflater.inflate(R.layout.activity_agree, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAgreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag; a null or different tag throws instead of building a
        // binding with wrong casts.
        if (!"layout/activity_agree_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgreeBinding(bindingComponent, view);
    }
}
