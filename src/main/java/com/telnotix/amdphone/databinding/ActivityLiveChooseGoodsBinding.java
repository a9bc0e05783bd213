/*
 * Binds the activity_live_choose_goods layout to typed view fields. The constructor walks the
 * inflated tree once, fills a 17-slot array from the static include and id tables, and copies each
 * slot into a final field. The included base_title section is kept as its own nested binding. The
 * layout has no data variables, so rebinding only tracks a dirty-flag word and forwards the work
 * to that title binding.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class ActivityLiveChooseGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and its one include, base_title, sits in slot 1. The ids below take
        // slots 2 through 16, so the size 17 must change whenever a view is added or removed.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Maps each view id to the slot the constructor reads it from; for example, R.id.viewpager
        // goes to slot 16 and becomes the viewpager field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.check_all, 3);
        sViewsWithIds.put(R.id.check_all_txt, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.txt_chose_1, 6);
        sViewsWithIds.put(R.id.txt_chose_2, 7);
        sViewsWithIds.put(R.id.txt_chose_3, 8);
        sViewsWithIds.put(R.id.tablayout, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.rg, 11);
        sViewsWithIds.put(R.id.btn_new, 12);
        sViewsWithIds.put(R.id.btn_sales, 13);
        sViewsWithIds.put(R.id.btn_price, 14);
        sViewsWithIds.put(R.id.btn_stock, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
    }

    @NonNull
    public final android.widget.Button btnNew;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.Button btnPrice;
    @NonNull
    public final android.widget.Button btnSales;
    @NonNull
    public final android.widget.Button btnStock;
    @NonNull
    public final ImageView checkAll;
    @NonNull
    public final TextView checkAllTxt;
    @NonNull
    public final android.widget.RelativeLayout footer;
    /**
     * Holds the pending-rebind bits. Starting at all ones makes a new instance count as stale.
     * Every access after construction holds this instance's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View line;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout rg;
    @NonNull
    public final android.support.design.widget.TabLayout tablayout;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtChose1;
    @NonNull
    public final TextView txtChose2;
    @NonNull
    public final TextView txtChose3;
    @NonNull
    public final ViewPager viewpager;

    public ActivityLiveChooseGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The trailing 1 reserves one observed-field slot, which onFieldChange handles as
        // localFieldId 0 for the title binding.
        super(bindingComponent, root, 1);
        // Returns an array in which slot n holds the view or nested binding registered for n. The
        // casts below depend on these slot numbers matching the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnNew = (android.widget.Button) bindings[12];
        this.btnOk = (android.widget.Button) bindings[5];
        this.btnPrice = (android.widget.Button) bindings[14];
        this.btnSales = (android.widget.Button) bindings[13];
        this.btnStock = (android.widget.Button) bindings[15];
        this.checkAll = (ImageView) bindings[3];
        this.checkAllTxt = (TextView) bindings[4];
        this.footer = (android.widget.RelativeLayout) bindings[2];
        this.line = (android.view.View) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag, which bind has already checked, before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rg = (android.widget.LinearLayout) bindings[11];
        this.tablayout = (android.support.design.widget.TabLayout) bindings[9];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the title binding as a child so its change notifications reach onFieldChange
        // here.
        setContainedBinding(this.titleLayout);
        this.txtChose1 = (TextView) bindings[6];
        this.txtChose2 = (TextView) bindings[7];
        this.txtChose3 = (TextView) bindings[8];
        this.viewpager = (ViewPager) bindings[16];
        setRootTag(root);
        // Forces a first executeBindings pass even though no variable will ever be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with one nonzero marker, which is enough for
            // hasPendingBindings to report stale state.
            mDirtyFlags = 0x2L;
        }
        // The title binding keeps its own flags, so it must be invalidated separately or its views
        // would not refresh.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // No variables exist, so every id is accepted and the value is dropped.
            return true;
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
        // fieldId 0 means the whole title binding changed. Setting bit 0x1 and returning true lets
        // the base class schedule a rebind; any other field id returns false.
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
        // Reads and clears the flags under the lock, so a change reported during execution sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no bound expressions, so running the title binding's pending updates is
        // all that is left to do.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public static ActivityLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiveChooseGoodsBinding)DataBindingUtil.<ActivityLiveChooseGoodsBinding>inflate(inflater, R.layout.activity_live_choose_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveChooseGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached and its XML layout params are not
        // applied. The result still goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_live_choose_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveChooseGoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveChooseGoodsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException that shows the
        // tag it actually carried.
        if (!"layout/activity_live_choose_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveChooseGoodsBinding(bindingComponent, view);
    }
}
