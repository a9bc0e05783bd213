/*
 * Binds the activity_book layout to typed references. These are a title bar included from
 * base_title as a nested binding, year, month and day text views with money and count totals, a
 * row of filter checkboxes, a swipe-refresh list and a load container. Every inflate and bind
 * entry point reaches the constructor, which fills 20 slots from mapBindings using the include
 * table and the id table set up in the static block. The nested title binding follows this
 * binding's refresh cycle: invalidateAll, hasPendingBindings and executeBindings each also act on
 * titleLayout, and a change it reports sets a dirty bit here through onFieldChange.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class ActivityBookBinding extends ViewDataBinding {

    /**
     * Describes the base_title include so that mapBindings can create its nested binding in slot
     * 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change in the title binding and bit 0x2 a full rebind; -1 sets every bit
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CheckBox checkboxBookAl;
    @NonNull
    public final CheckBox checkboxBookAll;
    @NonNull
    public final CheckBox checkboxBookBank;
    @NonNull
    public final CheckBox checkboxBookBankQr;
    @NonNull
    public final CheckBox checkboxBookCash;
    @NonNull
    public final CheckBox checkboxBookQq;
    @NonNull
    public final CheckBox checkboxBookWx;
    @NonNull
    public final LinearLayout llChooseTime;
    @NonNull
    public final LoadRelativeLayout lrlLoad;
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final LinearLayout top;
    @NonNull
    public final TextView tvCountMonth;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvMoneyDay;
    @NonNull
    public final TextView tvMoneyMonth;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvYear;

    public ActivityBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, local id 0, which is the title binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        checkboxBookAl = ((CheckBox) bindings[9]);
        checkboxBookAll = ((CheckBox) bindings[7]);
        checkboxBookBank = ((CheckBox) bindings[10]);
        checkboxBookBankQr = ((CheckBox) bindings[11]);
        checkboxBookCash = ((CheckBox) bindings[12]);
        checkboxBookQq = ((CheckBox) bindings[13]);
        checkboxBookWx = ((CheckBox) bindings[8]);
        llChooseTime = ((LinearLayout) bindings[2]);
        lrlLoad = ((LoadRelativeLayout) bindings[19]);
        parent = ((LinearLayout) bindings[0]);
        parent.setTag(null);
        recycler = ((RecyclerView) bindings[15]);
        refresh = ((SwipeRefreshLayout) bindings[14]);
        // Slot 1 holds the nested binding object for the include, not a view.
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Registers the title binding as a child so that its changes reach onFieldChange under
        // local id 0.
        setContainedBinding(this.titleLayout);
        top = ((LinearLayout) bindings[16]);
        tvCountMonth = ((TextView) bindings[6]);
        tvDay = ((TextView) bindings[17]);
        tvMoneyDay = ((TextView) bindings[18]);
        tvMoneyMonth = ((TextView) bindings[5]);
        tvMonth = ((TextView) bindings[4]);
        tvYear = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit, e.g. a pending 0x1 from a title
            // change becomes 0x2; the title binding is then invalidated as well before
            // requestRebind.
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding also counts, even when this binding's own flags
        // are zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, and any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 from the title binding marks this binding dirty; other ids return false
        // and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass consists of running the title
        // binding's pending updates at once.
        executeBindingsOn(titleLayout);
    }

    static {
        // A table size of 20 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(20);
        // Slot 0, the root LinearLayout, contains the base_title include, and its binding goes
        // into slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 19 follow, and each must match the cast in the constructor, e.g. R.id.refresh
        // maps to 14 as a SwipeRefreshLayout.
        sViewsWithIds.put(R.id.ll_chooseTime, 2);
        sViewsWithIds.put(R.id.tv_year, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.tv_moneyMonth, 5);
        sViewsWithIds.put(R.id.tv_countMonth, 6);
        sViewsWithIds.put(R.id.checkbox_book_all, 7);
        sViewsWithIds.put(R.id.checkbox_book_wx, 8);
        sViewsWithIds.put(R.id.checkbox_book_al, 9);
        sViewsWithIds.put(R.id.checkbox_book_bank, 10);
        sViewsWithIds.put(R.id.checkbox_book_bank_qr, 11);
        sViewsWithIds.put(R.id.checkbox_book_cash, 12);
        sViewsWithIds.put(R.id.checkbox_book_qq, 13);
        sViewsWithIds.put(R.id.refresh, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.top, 16);
        sViewsWithIds.put(R.id.tv_day, 17);
        sViewsWithIds.put(R.id.tv_moneyDay, 18);
        sViewsWithIds.put(R.id.lrl_load, 19);
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBookBinding) DataBindingUtil.inflate(inflater, R.layout.activity_book, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so freshly inflated views also face the
        // layout tag check.
        return bind(inflater.inflate(R.layout.activity_book, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the layout tag, including a null tag, throws rather than producing
        // mismatched casts.
        if (!"layout/activity_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookBinding(bindingComponent, view);
    }
}
