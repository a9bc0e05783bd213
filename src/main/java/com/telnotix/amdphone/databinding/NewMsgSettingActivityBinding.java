/*
 * Gives typed access to the new-message settings screen: its root LinearLayout, one Switch and the
 * included title-bar binding. The static inflate and bind factories check the root tag and end in
 * the constructor, which fills the fields from a three-slot mapBindings array. mDirtyFlags,
 * guarded by the instance lock, is the only state; invalidateAll, onChangeTitleLayout and
 * executeBindings set or clear it, and executing bindings only forwards to the title binding.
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
import android.widget.Switch;

import com.telnotix.amdphone.R;

public class NewMsgSettingActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root stays private, because callers reach it through getRoot on the base class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    public final Switch switchSettting;
    @Nullable
    public final BaseTitleBinding titleLayout;
    private long mDirtyFlags;

    @NonNull
    public static NewMsgSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewMsgSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, honouring root and attachToRoot, and returns the
        // binding it created, so the cast is expected to hold.
        return (NewMsgSettingActivityBinding) DataBindingUtil.inflate(inflater, R.layout.new_msg_setting_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewMsgSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewMsgSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view has no parent when bind sees it, so the caller must attach the root view
        // itself.
        return bind(inflater.inflate(R.layout.new_msg_setting_activity, null, false), bindingComponent);
    }

    @NonNull
    public static NewMsgSettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewMsgSettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is anything else, null included, gets no binding and causes a
        // RuntimeException.
        if (!"layout/new_msg_setting_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewMsgSettingActivityBinding(bindingComponent, view);
    }

    static {
        // Three slots: 0 is the root, 1 is the included title binding and 2 is the switch.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // The switch takes slot 2, the value read back for switchSettting in the constructor.
        sViewsWithIds.put(R.id.switch_settting, 2);
    }

    public NewMsgSettingActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, for the title binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.switchSettting = (Switch) bindings[2];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2 and then invalidates the child, so both this binding and the
            // title binding are marked before the rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the included title binding still has work.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is answered with true, and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 marks that the title binding changed; other field ids return false and
                // leave the flags as they were.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags to 0 under the lock before the child runs lets later changes mark
            // the binding dirty again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }
}
