/*
 * Binds the views of the income_activity layout to typed fields, and handles one included
 * base_title3 layout through its own BaseTitle3Binding. The static block maps view ids to slots in
 * the array that mapBindings fills. The constructor copies each slot into its field, attaches the
 * included binding and marks everything dirty. One dirty-flag word, guarded by synchronized(this),
 * is shared by invalidateAll, onChangeTitleLayout, hasPendingBindings and executeBindings, and
 * each of these passes the same request on to titleLayout. The static inflate and bind methods
 * create instances, and bind rejects any view whose tag does not match this layout.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class IncomeActivityBinding extends ViewDataBinding {
    /**
     * Records the included layout: the view in slot 0 contains base_title3, and that layout's
     * binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to a slot index for every view found by id; mapBindings uses it to place
     * each view in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnDetail;
    @NonNull
    public final LinearLayout llSettlementWait;
    @NonNull
    public final LinearLayout lly30day;
    @NonNull
    public final LinearLayout lly7day;
    @NonNull
    public final LinearLayout llyToday;
    @NonNull
    public final LoadRelativeLayout loadMain;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty bits start with every bit set until the constructor's invalidateAll narrows them to 2;
     * the bit with value 1 is set when the included title binding reports a change.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RadioButton rbLeft;
    @NonNull
    public final RadioButton rbRight;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final ImageView switchSettting;
    @Nullable
    public final BaseTitle3Binding titleLayout;
    @NonNull
    public final TextView txt30day;
    @NonNull
    public final TextView txt7day;
    @NonNull
    public final TextView txtGetCash;
    @NonNull
    public final TextView txtMoney;
    @NonNull
    public final TextView txtMoneyTitle;
    @NonNull
    public final TextView txtSettlementWait;
    @NonNull
    public final TextView txtToday;
    @NonNull
    public final TextView txtTotal;

    static {
        // The slot count of 20 is the root (slot 0), the included title (slot 1) and the 18
        // id-mapped views in slots 2 through 19, and it matches the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"base_title3"}, new int[]{1}, new int[]{R.layout.base_title3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_left, 3);
        sViewsWithIds.put(R.id.rb_right, 4);
        sViewsWithIds.put(R.id.btn_detail, 5);
        sViewsWithIds.put(R.id.txt_money_title, 6);
        sViewsWithIds.put(R.id.txt_money, 7);
        sViewsWithIds.put(R.id.ll_settlement_wait, 8);
        sViewsWithIds.put(R.id.txt_settlement_wait, 9);
        sViewsWithIds.put(R.id.txt_total, 10);
        sViewsWithIds.put(R.id.txt_get_cash, 11);
        sViewsWithIds.put(R.id.switch_settting, 12);
        sViewsWithIds.put(R.id.lly_today, 13);
        sViewsWithIds.put(R.id.txt_today, 14);
        sViewsWithIds.put(R.id.lly_7day, 15);
        sViewsWithIds.put(R.id.txt_7day, 16);
        sViewsWithIds.put(R.id.lly_30day, 17);
        sViewsWithIds.put(R.id.txt_30day, 18);
        sViewsWithIds.put(R.id.load_main, 19);
    }

    public IncomeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super reserves one observed local field, slot 0, which onFieldChange
        // routes to titleLayout.
        super(bindingComponent, root, 1);
        // Walks the view tree under root and returns a 20-entry array holding each view or
        // included binding at the index given above; the casts below depend on those indices.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnDetail = (TextView) bindings[5];
        this.llSettlementWait = (LinearLayout) bindings[8];
        this.lly30day = (LinearLayout) bindings[17];
        this.lly7day = (LinearLayout) bindings[15];
        this.llyToday = (LinearLayout) bindings[13];
        this.loadMain = (LoadRelativeLayout) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the root has been mapped.
        this.mboundView0.setTag(null);
        this.rbLeft = (RadioButton) bindings[3];
        this.rbRight = (RadioButton) bindings[4];
        this.rg = (RadioGroup) bindings[2];
        this.switchSettting = (ImageView) bindings[12];
        this.titleLayout = (BaseTitle3Binding) bindings[1];
        // Registers the included binding as a child so that it is rebound together with this one.
        setContainedBinding(this.titleLayout);
        this.txt30day = (TextView) bindings[18];
        this.txt7day = (TextView) bindings[16];
        this.txtGetCash = (TextView) bindings[11];
        this.txtMoney = (TextView) bindings[7];
        this.txtMoneyTitle = (TextView) bindings[6];
        this.txtSettlementWait = (TextView) bindings[9];
        this.txtToday = (TextView) bindings[14];
        this.txtTotal = (TextView) bindings[10];
        // Stores this binding on the root view so that the binding can be found from the view
        // later.
        setRootTag(root);
        // This call must come last because it calls titleLayout.invalidateAll, so titleLayout has
        // to be assigned first.
        invalidateAll();
    }

    /**
     * Sets the flags to 2 under the lock, then forwards the invalidation to the included title
     * binding and schedules a rebind, so that both layouts are refreshed.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or, failing that, if the included
     * title binding has pending work; it returns false only when both are clean.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Slot 0 is the title binding; any other local field id is ignored and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 ORs bit 1 into the flags and reports the change as handled; any other id
     * leaves the flags unchanged and returns false.
     */
    private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock; no view of this layout receives bound values, so the only
     * remaining work is running the included title binding's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static IncomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for income_activity, and the cast assumes that
        // class is this one.
        return (IncomeActivityBinding) DataBindingUtil.inflate(inflater, R.layout.income_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result, whose root carries
        // the tag that bind checks.
        return bind(inflater.inflate(R.layout.income_activity, null, false), bindingComponent);
    }

    @NonNull
    public static IncomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of income_activity carries this tag; any other view, including one with a null
        // tag, makes this method throw a RuntimeException that names the tag it had.
        if ("layout/income_activity_0".equals(view.getTag())) {
            return new IncomeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
