/*
 * Exposes the views of the bank-card management screen, including a LoadRelativeLayout and the
 * binding of an included base_title3 bar. A 9-slot array filled by mapBindings feeds the
 * constructor's field assignments, after which a first pass is scheduled. mDirtyFlags, locked on
 * this, tracks title changes and invalidations, and executeBindings clears it before rebinding the
 * title. Inflate and bind create instances, and bind refuses views whose tag is not this layout's.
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
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class BankCardManageActivityBinding extends ViewDataBinding {
    /**
     * Nine slots: root at 0, the base_title3 include at 1, and the id-mapped views at 2 to 8.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    /**
     * For example R.id.load_main maps to slot 8, which the constructor casts to LoadRelativeLayout
     * for loadMain.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout llyBank;
    @NonNull
    public final LoadRelativeLayout loadMain;
    /**
     * The root LinearLayout, kept private; callers reach it only through the binding's root.
     */
    @NonNull
    private final LinearLayout rootView;
    @Nullable
    public final BaseTitle3Binding titleLayout;
    @NonNull
    public final TextView txtBank;
    @NonNull
    public final TextView txtCard;
    @NonNull
    public final TextView txtCardType;
    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final TextView txtUpdate;
    /**
     * 0x1 marks a title change and 0x2 a full invalidation; -1 leaves every bit set until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 contains a base_title3 include whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title3"}, new int[]{1}, new int[]{R.layout.base_title3});
        sViewsWithIds.put(R.id.lly_bank, 2);
        sViewsWithIds.put(R.id.txt_bank, 3);
        sViewsWithIds.put(R.id.txt_card_type, 4);
        sViewsWithIds.put(R.id.txt_card, 5);
        sViewsWithIds.put(R.id.txt_update, 6);
        sViewsWithIds.put(R.id.txt_delete, 7);
        sViewsWithIds.put(R.id.load_main, 8);
    }

    public BankCardManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts the observed title binding, local field 0.
        super(bindingComponent, root, 1);
        // The casts below assume each slot holds the type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llyBank = (LinearLayout) bindings[2];
        this.loadMain = (LoadRelativeLayout) bindings[8];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping has read it.
        this.rootView.setTag(null);
        this.titleLayout = (BaseTitle3Binding) bindings[1];
        // Registers the title as a child binding, so it rebinds with this one.
        setContainedBinding(this.titleLayout);
        this.txtBank = (TextView) bindings[3];
        this.txtCard = (TextView) bindings[5];
        this.txtCardType = (TextView) bindings[4];
        this.txtDelete = (TextView) bindings[7];
        this.txtUpdate = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, dropping a separately pending 0x1.
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True when this binding's own flags are set, otherwise whatever the title reports.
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
        // Holds no variables; reports every id handled and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, the only observed object.
                return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
        // A whole-object change (fieldId 0) sets 0x1; other field ids are ignored.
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
        // The locked read-and-clear keeps changes flagged mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only carries out the title binding's pending work.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public static BankCardManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BankCardManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BankCardManageActivityBinding)DataBindingUtil.<BankCardManageActivityBinding>inflate(inflater, R.layout.bank_card_manage_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BankCardManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BankCardManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates parentless, then binds the resulting root.
        return bind(inflater.inflate(R.layout.bank_card_manage_activity, null, false), bindingComponent);
    }
    @NonNull
    public static BankCardManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BankCardManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Needs the tag layout/bank_card_manage_activity_0 on the root; a null or different tag
        // throws.
        if (!"layout/bank_card_manage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankCardManageActivityBinding(bindingComponent, view);
    }
}
