/*
 * Holds direct references to the views of the add_coupon_activity layout and to the nested binding
 * of its included title layout, so callers reach each widget without lookups. A static factory
 * (inflate or bind) checks the root view's tag. The constructor then asks mapBindings to fill a
 * 32-slot array: slot 0 is the root, slot 1 the included title binding, and slots 2 to 31 the
 * views keyed by id in sViewsWithIds. State lives in mDirtyFlags, guarded by synchronizing on
 * this: invalidateAll and title changes set bits, hasPendingBindings reads them, and
 * executeBindings clears them and passes the rebind on to the title binding. No variables are
 * bound, so no view values are set here.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.BR;
import com.telnotix.amdphone.R;

public class AddCouponActivityBinding extends ViewDataBinding {

    /**
     * Describes the one include in this layout: the view at slot 0 contains a layout tagged
     * base_title, inflated from R.layout.base_title, whose binding goes to slot 1. The size 32
     * must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        // Maps each view id to its slot in the bindings array, with slots running 2 to 31 and no
        // gaps. Adding a view means a new slot number here, a higher count in both sIncludes and
        // mapBindings, and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_add_coupon_name, 2);
        sViewsWithIds.put(R.id.txt_add_coupon_type, 3);
        sViewsWithIds.put(R.id.edt_add_coupon_num, 4);
        sViewsWithIds.put(R.id.ll_type, 5);
        sViewsWithIds.put(R.id.lly_add_coupon_selector, 6);
        sViewsWithIds.put(R.id.txt_add_coupon_selector_name, 7);
        sViewsWithIds.put(R.id.edt_add_coupon_selector_value, 8);
        sViewsWithIds.put(R.id.edt_add_coupon_selector_unit, 9);
        sViewsWithIds.put(R.id.btn_add_coupon_rule1, 10);
        sViewsWithIds.put(R.id.btn_add_coupon_rule2, 11);
        sViewsWithIds.put(R.id.btn_add_coupon_rule3, 12);
        sViewsWithIds.put(R.id.btn_add_coupon_time, 13);
        sViewsWithIds.put(R.id.btn_add_coupon_time_limit, 14);
        sViewsWithIds.put(R.id.lly_add_coupon_star_end, 15);
        sViewsWithIds.put(R.id.lly_start_time, 16);
        sViewsWithIds.put(R.id.edt_add_coupon_star_time, 17);
        sViewsWithIds.put(R.id.lly_end_time, 18);
        sViewsWithIds.put(R.id.edt_add_coupon_end_time, 19);
        sViewsWithIds.put(R.id.lly_add_coupon_limit, 20);
        sViewsWithIds.put(R.id.edt_add_coupon_limit, 21);
        sViewsWithIds.put(R.id.edt_add_coupon_receive_limit, 22);
        sViewsWithIds.put(R.id.ll_amount_limit, 23);
        sViewsWithIds.put(R.id.edt_add_coupon_amount_limit, 24);
        sViewsWithIds.put(R.id.line_add_coupon_amount_limit, 25);
        sViewsWithIds.put(R.id.edt_add_coupon_use_type, 26);
        sViewsWithIds.put(R.id.lly_add_coupon_goods, 27);
        sViewsWithIds.put(R.id.txt_coupon_selector_num, 28);
        sViewsWithIds.put(R.id.txt_add_coupon_selector_goods, 29);
        sViewsWithIds.put(R.id.edt_add_coupon_instructions, 30);
        sViewsWithIds.put(R.id.btn_add_coupon_save, 31);
    }

    @NonNull
    public final CheckBox btnAddCouponRule1;
    @NonNull
    public final CheckBox btnAddCouponRule2;
    @NonNull
    public final CheckBox btnAddCouponRule3;
    @NonNull
    public final Button btnAddCouponSave;
    @NonNull
    public final RadioButton btnAddCouponTime;
    @NonNull
    public final RadioButton btnAddCouponTimeLimit;
    @NonNull
    public final EditText edtAddCouponAmountLimit;
    @NonNull
    public final TextView edtAddCouponEndTime;
    @NonNull
    public final EditText edtAddCouponInstructions;
    @NonNull
    public final EditText edtAddCouponLimit;
    @NonNull
    public final EditText edtAddCouponName;
    @NonNull
    public final EditText edtAddCouponNum;
    @NonNull
    public final EditText edtAddCouponReceiveLimit;
    @NonNull
    public final TextView edtAddCouponSelectorUnit;
    @NonNull
    public final EditText edtAddCouponSelectorValue;
    @NonNull
    public final TextView edtAddCouponStarTime;
    @NonNull
    public final TextView edtAddCouponUseType;
    @NonNull
    public final View lineAddCouponAmountLimit;
    @NonNull
    public final LinearLayout llAmountLimit;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LinearLayout llyAddCouponGoods;
    @NonNull
    public final LinearLayout llyAddCouponLimit;
    @NonNull
    public final LinearLayout llyAddCouponSelector;
    @NonNull
    public final LinearLayout llyAddCouponStarEnd;
    @NonNull
    public final LinearLayout llyEndTime;
    @NonNull
    public final LinearLayout llyStartTime;
    @NonNull
    public final RelativeLayout rlyAddCouponMain;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtAddCouponSelectorGoods;
    @NonNull
    public final TextView txtAddCouponSelectorName;
    @NonNull
    public final TextView txtAddCouponType;
    @NonNull
    public final TextView txtCouponSelectorNum;
    /**
     * Bit 0 (0x1) marks a change reported by the title binding and bit 1 (0x2) a full
     * invalidation. Starting at -1 sets every bit, so the binding counts as pending before any
     * call.
     */
    private long mDirtyFlags = -1L;

    public AddCouponActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, is the number of observed local fields; the title binding is that
        // field, id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Each index in the returned array equals the slot from sIncludes or sViewsWithIds. Every
        // cast below must match the view type at that slot, or construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btnAddCouponRule1 = (CheckBox) bindings[10];
        this.btnAddCouponRule2 = (CheckBox) bindings[11];
        this.btnAddCouponRule3 = (CheckBox) bindings[12];
        this.btnAddCouponSave = (Button) bindings[31];
        this.btnAddCouponTime = (RadioButton) bindings[13];
        this.btnAddCouponTimeLimit = (RadioButton) bindings[14];
        this.edtAddCouponAmountLimit = (EditText) bindings[24];
        this.edtAddCouponEndTime = (TextView) bindings[19];
        this.edtAddCouponInstructions = (EditText) bindings[30];
        this.edtAddCouponLimit = (EditText) bindings[21];
        this.edtAddCouponName = (EditText) bindings[2];
        this.edtAddCouponNum = (EditText) bindings[4];
        this.edtAddCouponReceiveLimit = (EditText) bindings[22];
        this.edtAddCouponSelectorUnit = (TextView) bindings[9];
        this.edtAddCouponSelectorValue = (EditText) bindings[8];
        this.edtAddCouponStarTime = (TextView) bindings[17];
        this.edtAddCouponUseType = (TextView) bindings[26];
        this.lineAddCouponAmountLimit = (View) bindings[25];
        this.llAmountLimit = (LinearLayout) bindings[23];
        this.llType = (LinearLayout) bindings[5];
        this.llyAddCouponGoods = (LinearLayout) bindings[27];
        this.llyAddCouponLimit = (LinearLayout) bindings[20];
        this.llyAddCouponSelector = (LinearLayout) bindings[6];
        this.llyAddCouponStarEnd = (LinearLayout) bindings[15];
        this.llyEndTime = (LinearLayout) bindings[18];
        this.llyStartTime = (LinearLayout) bindings[16];
        this.rlyAddCouponMain = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag below then links the root
        // view to this binding.
        this.rlyAddCouponMain.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Marks the included title binding as contained in this one, so it is rebound from this
        // binding's executeBindings.
        setContainedBinding(this.titleLayout);
        this.txtAddCouponSelectorGoods = (TextView) bindings[29];
        this.txtAddCouponSelectorName = (TextView) bindings[7];
        this.txtAddCouponType = (TextView) bindings[3];
        this.txtCouponSelectorNum = (TextView) bindings[28];
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first binding pass, so the title binding
        // runs at least once after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending title-change bit 0 is replaced by bit 1 alone.
            // Both lead to the same executeBindings work.
            mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, since hasPendingBindings and executeBindings
        // both consult it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit here returns true without asking the title binding. After
            // executeBindings clears the flags to 0, the result is true only if the title binding
            // still has work.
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
     * No variable fields exist, so nothing is stored and true comes back for every variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) counts. From flags 0 it sets 0x1 and returns true,
        // so a rebind follows; any other fieldId leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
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
        // Copies and zeroes the flags under the lock, so a change that lands after this point sets
        // fresh bits rather than being cleared by this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every pass hands on to the title binding, whichever bit was set.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static AddCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which adds the inflated view to root when attachToRoot is
        // true.
        return DataBindingUtil.<AddCouponActivityBinding>inflate(inflater, R.layout.add_coupon_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.add_coupon_activity, null, false), bindingComponent);
    }

    @NonNull
    public static AddCouponActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddCouponActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must read layout/add_coupon_activity_0, the marker for this layout's root. A
        // view from another layout, or one with no tag, throws, with the tag shown in the message.
        if (!"layout/add_coupon_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddCouponActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
