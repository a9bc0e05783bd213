/*
 * Wraps an inflated setting_fragment layout so callers can reach its nine id-tagged views as typed
 * fields without looking each one up. The static block maps each view id to a slot in the array
 * that mapBindings fills from the root. The constructor casts each slot into its field, attaches
 * this binding to the root and marks it dirty. The static inflate and bind methods are the entry
 * points. The layout has no variables or observable fields, so the dirty-flag methods only track
 * whether a binding pass is pending.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnotix.amdphone.R;

public class SettingFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0, the
     * single invalidate-all flag.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout llUser;
    @NonNull
    public final android.widget.TextView mid;
    @NonNull
    public final android.widget.TextView txtMsgSetting;
    @NonNull
    public final android.widget.TextView txtSettingUsername;
    @NonNull
    public final android.widget.TextView txtUnregister;
    @NonNull
    public final android.widget.TextView txtUpdatePassword;
    @NonNull
    public final android.widget.TextView txtUserCooker;
    @NonNull
    public final android.widget.TextView txtUserInterface;
    @NonNull
    public final android.widget.TextView txtVersion;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Filled once at class load and shared by all instances, since every inflation of this
        // layout has the same ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_msg_setting, 1);
        sViewsWithIds.put(R.id.txt_update_password, 2);
        sViewsWithIds.put(R.id.ll_user, 3);
        sViewsWithIds.put(R.id.txt_unregister, 4);
        sViewsWithIds.put(R.id.txt_setting_username, 5);
        sViewsWithIds.put(R.id.txt_version, 6);
        sViewsWithIds.put(R.id.mid, 7);
        sViewsWithIds.put(R.id.txt_user_interface, 8);
        sViewsWithIds.put(R.id.txt_user_cooker, 9);
    }

    public SettingFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the count of observable local fields, so onFieldChange is never routed
        // anything.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns an array of 10 entries: the nine ids above
        // plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llUser = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker checked in bind; it is cleared once the root is
        // captured.
        this.mboundView0.setTag(null);
        this.mid = (android.widget.TextView) bindings[7];
        this.txtMsgSetting = (android.widget.TextView) bindings[1];
        this.txtSettingUsername = (android.widget.TextView) bindings[5];
        this.txtUnregister = (android.widget.TextView) bindings[4];
        this.txtUpdatePassword = (android.widget.TextView) bindings[2];
        this.txtUserCooker = (android.widget.TextView) bindings[9];
        this.txtUserInterface = (android.widget.TextView) bindings[8];
        this.txtVersion = (android.widget.TextView) bindings[6];
        // Runs after every field is set, so the binding is complete before it is attached to the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so a parent and attach flag can be passed; the two-argument
        // inflate below uses no parent instead.
        return (SettingFragmentBinding)DataBindingUtil.<SettingFragmentBinding>inflate(inflater, R.layout.setting_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so no parent's layout parameters are
        // applied before bind's tag check.
        return bind(inflater.inflate(R.layout.setting_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SettingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from setting_fragment carries this exact tag; any other view,
        // including one whose tag is null, makes bind throw.
        if (!"layout/setting_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingFragmentBinding(bindingComponent, view);
    }
}
