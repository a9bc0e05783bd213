/*
 * Holds direct references to the views of the add_distribution_activity layout, so callers reach
 * each widget without lookups. A static factory (inflate or bind) checks the root view's tag. The
 * constructor then asks mapBindings to fill a 30-slot array: slot 0 is the root RelativeLayout and
 * slots 1 to 29 are the views keyed by id in sViewsWithIds. With no includes, variables or
 * observed fields, mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it without setting any view value.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class AddDistributionActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no layout is included; mapBindings then fills only the root and the slots
        // from sViewsWithIds.
        sIncludes = null;
        // Slots run 1 to 29 without gaps. A new view needs the next slot here, a count above 30 in
        // mapBindings and a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_name, 1);
        sViewsWithIds.put(R.id.txt_employee, 2);
        sViewsWithIds.put(R.id.lly_employee, 3);
        sViewsWithIds.put(R.id.txt_rate, 4);
        sViewsWithIds.put(R.id.txt_limit, 5);
        sViewsWithIds.put(R.id.lly_money, 6);
        sViewsWithIds.put(R.id.txt_rate_money, 7);
        sViewsWithIds.put(R.id.edt_rate_money, 8);
        sViewsWithIds.put(R.id.txt_unit, 9);
        sViewsWithIds.put(R.id.txt_vip, 10);
        sViewsWithIds.put(R.id.lly_vip, 11);
        sViewsWithIds.put(R.id.txt_rate_vip, 12);
        sViewsWithIds.put(R.id.txt_limit_vip, 13);
        sViewsWithIds.put(R.id.lly_money_vip, 14);
        sViewsWithIds.put(R.id.txt_rate_money_vip, 15);
        sViewsWithIds.put(R.id.edt_rate_money_vip, 16);
        sViewsWithIds.put(R.id.txt_unit_vip, 17);
        sViewsWithIds.put(R.id.txt_dealer, 18);
        sViewsWithIds.put(R.id.lly_dealer, 19);
        sViewsWithIds.put(R.id.txt_rate_dealer, 20);
        sViewsWithIds.put(R.id.txt_limit_dealer, 21);
        sViewsWithIds.put(R.id.lly_money_dealer, 22);
        sViewsWithIds.put(R.id.txt_rate_money_dealer, 23);
        sViewsWithIds.put(R.id.edt_rate_money_dealer, 24);
        sViewsWithIds.put(R.id.txt_unit_dealer, 25);
        sViewsWithIds.put(R.id.lly_bottom, 26);
        sViewsWithIds.put(R.id.btn_start, 27);
        sViewsWithIds.put(R.id.btn_close, 28);
        sViewsWithIds.put(R.id.txt_save, 29);
    }

    @NonNull
    public final RadioButton btnClose;
    @NonNull
    public final RadioButton btnStart;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final EditText edtRateMoney;
    @NonNull
    public final EditText edtRateMoneyDealer;
    @NonNull
    public final EditText edtRateMoneyVip;
    @NonNull
    public final LinearLayout llyBottom;
    @NonNull
    public final LinearLayout llyDealer;
    @NonNull
    public final LinearLayout llyEmployee;
    @NonNull
    public final LinearLayout llyMoney;
    @NonNull
    public final LinearLayout llyMoneyDealer;
    @NonNull
    public final LinearLayout llyMoneyVip;
    @NonNull
    public final LinearLayout llyVip;
    /**
     * A single flag, 0x1, marks a pending full rebind. Starting at -1 sets every bit, so the
     * binding reads as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view at slot 0, private here; callers reach it with getRoot from ViewDataBinding.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView txtDealer;
    @NonNull
    public final TextView txtEmployee;
    @NonNull
    public final TextView txtLimit;
    @NonNull
    public final TextView txtLimitDealer;
    @NonNull
    public final TextView txtLimitVip;
    @NonNull
    public final TextView txtRate;
    @NonNull
    public final TextView txtRateDealer;
    @NonNull
    public final TextView txtRateMoney;
    @NonNull
    public final TextView txtRateMoneyDealer;
    @NonNull
    public final TextView txtRateMoneyVip;
    @NonNull
    public final TextView txtRateVip;
    @NonNull
    public final TextView txtSave;
    @NonNull
    public final TextView txtUnit;
    @NonNull
    public final TextView txtUnitDealer;
    @NonNull
    public final TextView txtUnitVip;
    @NonNull
    public final TextView txtVip;

    public AddDistributionActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Each array index equals the slot number from sViewsWithIds. Every cast below must match
        // the view type there, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnClose = (RadioButton) bindings[28];
        this.btnStart = (RadioButton) bindings[27];
        this.edtName = (EditText) bindings[1];
        this.edtRateMoney = (EditText) bindings[8];
        this.edtRateMoneyDealer = (EditText) bindings[24];
        this.edtRateMoneyVip = (EditText) bindings[16];
        this.llyBottom = (LinearLayout) bindings[26];
        this.llyDealer = (LinearLayout) bindings[19];
        this.llyEmployee = (LinearLayout) bindings[3];
        this.llyMoney = (LinearLayout) bindings[6];
        this.llyMoneyDealer = (LinearLayout) bindings[22];
        this.llyMoneyVip = (LinearLayout) bindings[14];
        this.llyVip = (LinearLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag that bind checked; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.txtDealer = (TextView) bindings[18];
        this.txtEmployee = (TextView) bindings[2];
        this.txtLimit = (TextView) bindings[5];
        this.txtLimitDealer = (TextView) bindings[21];
        this.txtLimitVip = (TextView) bindings[13];
        this.txtRate = (TextView) bindings[4];
        this.txtRateDealer = (TextView) bindings[20];
        this.txtRateMoney = (TextView) bindings[7];
        this.txtRateMoneyDealer = (TextView) bindings[23];
        this.txtRateMoneyVip = (TextView) bindings[15];
        this.txtRateVip = (TextView) bindings[12];
        this.txtSave = (TextView) bindings[29];
        this.txtUnit = (TextView) bindings[9];
        this.txtUnitDealer = (TextView) bindings[25];
        this.txtUnitVip = (TextView) bindings[17];
        this.txtVip = (TextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; with no bound values, that pass changes no
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Example: flags at 0 after a pass become 1 here, so hasPendingBindings returns true
            // until the scheduled executeBindings zeroes them.
            mDirtyFlags = 1L;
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
        // No variable fields exist, so nothing is stored and every variableId is answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no fields are observed. Every call returns false, so no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock is all a pass does here. It ends the pending state reported by
        // hasPendingBindings, and no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AddDistributionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDistributionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // builds this binding.
        return DataBindingUtil.<AddDistributionActivityBinding>inflate(inflater, R.layout.add_distribution_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AddDistributionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDistributionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.add_distribution_activity, null, false), bindingComponent);
    }

    @NonNull
    public static AddDistributionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDistributionActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/add_distribution_activity_0 is accepted. Any other tag,
        // including none, throws with the tag in the message.
        if (!"layout/add_distribution_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddDistributionActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
