/*
 * Connects the update_password_activity layout to view fields: three EditTexts and a Button found
 * by id, plus the included base_title layout held as a nested BaseTitleBinding. It has no
 * variables of its own. Its work is to keep the nested binding in step: invalidateAll and
 * hasPendingBindings also act on titleLayout, and executeBindings runs titleLayout's pending
 * bindings. A change reported by the nested binding for field 0 sets dirty bit 0x1.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

public class UpdatePasswordActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total. For slot 0, the root, base_title is included into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // The four id-found views fill slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_old_password, 2);
        sViewsWithIds.put(R.id.edt_new_password, 3);
        sViewsWithIds.put(R.id.edt_confirm_new_password, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText edtConfirmNewPassword;
    @NonNull
    public final EditText edtNewPassword;
    @NonNull
    public final EditText edtOldPassword;
    /**
     * Bit 0x1 marks a title change and 0x2 a full invalidation. All bits stay set until the
     * constructor's invalidateAll overwrites them with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseTitleBinding titleLayout;

    public UpdatePasswordActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local field, id 0, for the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[5];
        this.edtConfirmNewPassword = (EditText) bindings[4];
        this.edtNewPassword = (EditText) bindings[3];
        this.edtOldPassword = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Links the child binding to this one so its pending bindings are executed from this
        // binding's executeBindings.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the included binding too, so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock. The child is asked outside the lock, and either one
     * pending returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared. Every id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field 0 is the included title binding. Any other local field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true to request a rebind. Other field ids are
     * ignored.
     */
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock. Nothing in this layout is bound directly, so the only
        // work is the child's pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UpdatePasswordActivityBinding>inflate(inflater, R.layout.update_password_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.update_password_activity, null, false), bindingComponent);
    }

    @NonNull
    public static UpdatePasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag "layout/update_password_activity_0". A mismatch throws a
     * RuntimeException that names the tag it found.
     */
    @NonNull
    public static UpdatePasswordActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/update_password_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePasswordActivityBinding(bindingComponent, view);
    }
}
