/*
 * Gives typed access to the login_activity layout's inputs, buttons and labels, with no variables
 * to bind. The static table assigns each view id a slot, and mapBindings fills an array of that
 * size from the root. The constructor casts each slot to its field, then marks the binding dirty
 * so one empty pass follows. All factories either delegate to DataBindingUtil or inflate without a
 * parent and pass the root to bind, which checks the layout tag first.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnotix.amdphone.R;

public class LoginActivityBinding extends ViewDataBinding {

    /**
     * No include tags in this layout, so there is no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 and the root takes slot 0, which gives the array size of 9 in
     * the constructor. For example, btn_login_ok maps to 5, so btnLoginOk reads bindings[5].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edt_user_login, 1);
        sViewsWithIds.put(R.id.edt_password_login, 2);
        sViewsWithIds.put(R.id.radiobtn_login_selector, 3);
        sViewsWithIds.put(R.id.btn_login_register, 4);
        sViewsWithIds.put(R.id.btn_login_ok, 5);
        sViewsWithIds.put(R.id.txt_user_interface_icon, 6);
        sViewsWithIds.put(R.id.txt_user_interface, 7);
        sViewsWithIds.put(R.id.txt_user_cooker, 8);
    }
    /**
     * -1 sets all bits, so the binding counts as pending from construction until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.Button btnLoginOk;
    @NonNull
    public final android.widget.Button btnLoginRegister;
    @NonNull
    public final android.widget.EditText edtPasswordLogin;
    @NonNull
    public final android.widget.EditText edtUserLogin;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton radiobtnLoginSelector;
    @NonNull
    public final android.widget.TextView txtUserCooker;
    @NonNull
    public final android.widget.TextView txtUserInterface;
    /**
     * Typed as ImageView, so the view with id txt_user_interface_icon must be an ImageView, or the
     * cast in the constructor throws ClassCastException.
     */
    @NonNull
    public final android.widget.ImageView txtUserInterfaceIcon;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one synchronized block, so a concurrent
            // invalidateAll either lands before the reset or survives it. Nothing else follows,
            // because no expression uses the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released.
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
    /**
     * Ignores the id and the value and returns true for any input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables to watch, because the super call registered zero local fields.
        return false;
    }

    public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every slot from 0 to 8 is filled, because each one has either an id in the table or is
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLoginOk = (android.widget.Button) bindings[5];
        this.btnLoginRegister = (android.widget.Button) bindings[4];
        this.edtPasswordLogin = (android.widget.EditText) bindings[2];
        this.edtUserLogin = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is nulled after mapping, because bind only needs it to validate the view
        // before construction.
        this.mboundView0.setTag(null);
        this.radiobtnLoginSelector = (android.widget.RadioButton) bindings[3];
        this.txtUserCooker = (android.widget.TextView) bindings[8];
        this.txtUserInterface = (android.widget.TextView) bindings[7];
        this.txtUserInterfaceIcon = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LoginActivityBinding>inflate(inflater, com.telnotix.amdphone.R.layout.login_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached root with no parent-derived layout
        // params.
        return bind(inflater.inflate(com.telnotix.amdphone.R.layout.login_activity, null, false), bindingComponent);
    }
    @NonNull
    public static LoginActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws
        // with the actual tag in the message.
        if (!"layout/login_activity_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
