/*
 * Binds the add-bank-card screen's view tree to typed fields: four EditTexts, two TextViews and an
 * included title binding, which gets all the rebinding work. The static tables put the root
 * LinearLayout at slot 0, the base_title include at slot 1 and six id'd views at slots 2 to 7. The
 * constructor has mapBindings fill an eight-slot array and casts each slot into its field. Under
 * the instance lock, mDirtyFlags takes 0x1 from title changes and 0x2 from invalidateAll, and
 * executeBindings clears it and runs the title binding. inflate and bind create instances after
 * the root's layout tag is checked.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class AddBankCardActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edtCard;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final EditText edtPid;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtOk;
    @NonNull
    public final TextView txtUserAgreement;
    private long mDirtyFlags = -1;

    static {
        // Eight slots: 0 is the root, 1 the title and 2 to 7 the id'd views. This must match the 8
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include is a direct child of the root, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Slot order follows the ids here, not the field order. For example R.id.edt_pid maps to 3
        // and R.id.edt_name to 4, so edtName comes from bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_card, 2);
        sViewsWithIds.put(R.id.edt_pid, 3);
        sViewsWithIds.put(R.id.edt_name, 4);
        sViewsWithIds.put(R.id.edt_phone, 5);
        sViewsWithIds.put(R.id.txt_user_agreement, 6);
        sViewsWithIds.put(R.id.txt_ok, 7);
    }

    public AddBankCardActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, id 0, the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edtCard = (EditText) bindings[2];
        this.edtName = (EditText) bindings[4];
        this.edtPhone = (EditText) bindings[5];
        this.edtPid = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping means a second bind on this view fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Makes the title a child binding so that its pending work and rebinds are tracked with
        // this one.
        setContainedBinding(this.titleLayout);
        this.txtOk = (TextView) bindings[7];
        this.txtUserAgreement = (TextView) bindings[6];
        setRootTag(root);
        // Starts dirty so that the first pass binds the title layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Whole-layout bit 0x2. Assignment drops a pending 0x1, because the full pass covers
            // it.
            mDirtyFlags = 0x2L;
        }
        // The title must be invalidated as well, because the pass only runs the title binding.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first, then asks the title. Either one being
            // pending gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // For fieldId 0 the flags gain 0x1, so 0x0 becomes 0x1, and true requests a rebind. Other
        // field ids leave the flags alone.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen atomically, so a change during the pass sets a new bit and is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the title is bound. The EditTexts and TextViews are filled by the screen code.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static AddBankCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. DataBindingUtil maps the layout id back to this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddBankCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddBankCardActivityBinding) DataBindingUtil.inflate(inflater, R.layout.add_bank_card_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddBankCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddBankCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then checks the view
        // through bind.
        return bind(inflater.inflate(R.layout.add_bank_card_activity, null, false), bindingComponent);
    }

    @NonNull
    public static AddBankCardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddBankCardActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a null tag, such as one already bound, or a tag from another layout throws
        // instead of being cast.
        if (!"layout/add_bank_card_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddBankCardActivityBinding(bindingComponent, view);
    }
}
