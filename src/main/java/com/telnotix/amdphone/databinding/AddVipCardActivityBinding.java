/*
 * Gives typed access to the views of the add-VIP-card screen and to its included title bar's
 * binding. mapBindings fills an 11-slot array using the include declaration and the id table, and
 * the constructor copies each slot into a field and schedules the first pass. mDirtyFlags, guarded
 * by synchronizing on this, records title changes and full invalidations until executeBindings
 * clears it and rebinds the title. Callers obtain instances through inflate or bind, and bind
 * rejects roots whose tag is not this layout's.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class AddVipCardActivityBinding extends ViewDataBinding {
    /**
     * Eleven slots: root at 0, included title at 1, and the nine id-mapped views at 2 to 10.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    /**
     * Resource id to slot; for example R.id.btn_add_card_save maps to 10, which the constructor
     * casts to Button for btnAddCardSave.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final Button btnAddCardSave;
    @NonNull
    public final EditText edtAddCardDiscount;
    @NonNull
    public final EditText edtAddCardName;
    @NonNull
    public final EditText edtAddCardPayment;
    @NonNull
    public final EditText edtAddCardRecharge;
    @NonNull
    public final LinearLayout llyAddVipCardMain;
    @NonNull
    public final RelativeLayout rlyAddCardBackground;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final ImageView txtAddCardArrow;
    @NonNull
    public final TextView txtAddCardBackground;
    @NonNull
    public final TextView txtAddCardName1;
    /**
     * Bit 0x1 is a title change and 0x2 a full invalidation; -1 sets every bit, so the binding is
     * pending from the start.
     */
    private long mDirtyFlags = -1;

    static {
        // The root (slot 0) contains a base_title include whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds.put(R.id.edt_add_card_name, 2);
        sViewsWithIds.put(R.id.rly_add_card_background, 3);
        sViewsWithIds.put(R.id.txt_add_card_name1, 4);
        sViewsWithIds.put(R.id.txt_add_card_background, 5);
        sViewsWithIds.put(R.id.txt_add_card_arrow, 6);
        sViewsWithIds.put(R.id.edt_add_card_discount, 7);
        sViewsWithIds.put(R.id.edt_add_card_payment, 8);
        sViewsWithIds.put(R.id.edt_add_card_recharge, 9);
        sViewsWithIds.put(R.id.btn_add_card_save, 10);
    }

    public AddVipCardActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the title binding under id 0.
        super(bindingComponent, root, 1);
        // Each later cast depends on the slot holding the widget type the layout places there.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnAddCardSave = (Button) bindings[10];
        this.edtAddCardDiscount = (EditText) bindings[7];
        this.edtAddCardName = (EditText) bindings[2];
        this.edtAddCardPayment = (EditText) bindings[8];
        this.edtAddCardRecharge = (EditText) bindings[9];
        this.llyAddVipCardMain = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has consumed it.
        this.llyAddVipCardMain.setTag(null);
        this.rlyAddCardBackground = (RelativeLayout) bindings[3];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Makes the title a child binding, so this binding's passes drive it.
        setContainedBinding(this.titleLayout);
        this.txtAddCardArrow = (ImageView) bindings[6];
        this.txtAddCardBackground = (TextView) bindings[5];
        this.txtAddCardName1 = (TextView) bindings[4];
        setRootTag(root);
        // Called after all fields are assigned so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation bit, replacing any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's flags are nonzero, or otherwise if the title still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here; any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Title changes arrive as local field 0; any other id returns false, meaning no
                // rebind.
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0, a whole-object change, marks bit 0x1 and requests a rebind.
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
        // Taking and zeroing the flags together keeps a change flagged during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing else is bound here, so the pass consists of the title's pending bindings.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public static AddVipCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddVipCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddVipCardActivityBinding)DataBindingUtil.<AddVipCardActivityBinding>inflate(inflater, R.layout.add_vip_card_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddVipCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddVipCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so no container layout params apply before bind
        // runs.
        return bind(inflater.inflate(R.layout.add_vip_card_activity, null, false), bindingComponent);
    }
    @NonNull
    public static AddVipCardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddVipCardActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without the exact tag layout/add_vip_card_activity_0, including an untagged
        // one, throws before construction.
        if (!"layout/add_vip_card_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddVipCardActivityBinding(bindingComponent, view);
    }
}
