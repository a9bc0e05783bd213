/*
 * Binds the income screen: an included title bar, money and cash texts, a switch image, three
 * day-range rows with their texts, and a loading container, all inside a private root linear
 * layout. Factories validate the root tag or inflate through DataBindingUtil. The constructor maps
 * the twelve-slot tree into final fields and registers the title as a contained binding. A dirty
 * bit field under the instance lock records full invalidations and title change notices, and
 * executeBindings clears it before rebinding the title.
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
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class IncomeActivityBackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: 0 is the root, 1 is the included title, and 2 to 11 are the views with
        // ids, in put order.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include is looked up inside the root by the tag "base_title3", and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title3"}, new int[]{1}, new int[]{R.layout.base_title3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_money, 2);
        sViewsWithIds.put(R.id.txt_get_cash, 3);
        sViewsWithIds.put(R.id.switch_settting, 4);
        sViewsWithIds.put(R.id.lly_today, 5);
        sViewsWithIds.put(R.id.txt_today, 6);
        sViewsWithIds.put(R.id.lly_7day, 7);
        sViewsWithIds.put(R.id.txt_7day, 8);
        sViewsWithIds.put(R.id.lly_30day, 9);
        sViewsWithIds.put(R.id.txt_30day, 10);
        sViewsWithIds.put(R.id.load_main, 11);
    }

    @NonNull
    public final LinearLayout lly30day;
    @NonNull
    public final LinearLayout lly7day;
    @NonNull
    public final LinearLayout llyToday;
    @NonNull
    public final LoadRelativeLayout loadMain;
    /**
     * Bit value 1 marks a title change and 2 marks a full invalidation. Starting at -1 keeps the
     * binding pending until its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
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
    public final TextView txtToday;

    public IncomeActivityBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field slot, index 0, which onFieldChange routes to the title handler.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.lly30day = (LinearLayout) bindings[9];
        this.lly7day = (LinearLayout) bindings[7];
        this.llyToday = (LinearLayout) bindings[5];
        this.loadMain = (LoadRelativeLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchSettting = (ImageView) bindings[4];
        this.titleLayout = (BaseTitle3Binding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.txt30day = (TextView) bindings[10];
        this.txt7day = (TextView) bindings[8];
        this.txtGetCash = (TextView) bindings[3];
        this.txtMoney = (TextView) bindings[2];
        this.txtToday = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IncomeActivityBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeActivityBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's marker tag passes; anything else, including no tag, throws with the
        // tag in the message.
        if ("layout/income_activity_back_0".equals(view.getTag())) {
            return new IncomeActivityBackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static IncomeActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, and bind then applies the same tag check as a view
        // passed in directly.
        return bind(inflater.inflate(R.layout.income_activity_back, null, false), bindingComponent);
    }

    @NonNull
    public static IncomeActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncomeActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout to this binding class.
        return (IncomeActivityBackBinding) DataBindingUtil.inflate(inflater, R.layout.income_activity_back, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 2, then invalidates the title separately so that both
            // get rebound.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are zero here, so the answer comes from the title alone.
        return this.titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, so every other local id is ignored.
                return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 1. Example: invalidateAll leaves 2, a title notice makes it 2 |
        // 1 = 3, and the next pass resets it to 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and reset together under the lock, so a notice that arrives during the title
            // rebind below sets fresh bits instead of being wiped.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No own expressions; only the included title layout is rebound.
        executeBindingsOn(this.titleLayout);
    }
}
