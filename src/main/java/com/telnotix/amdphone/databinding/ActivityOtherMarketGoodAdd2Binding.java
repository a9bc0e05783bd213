/*
 * Binds the activity_other_market_good_add2 layout: a header block, specification, cost and
 * recommended-price rows, an editable price field, stock and profit rows, a button, and the
 * included base_title. The constructor maps the tree once into 21 slots and assigns each slot to a
 * final field. The title section is a nested binding whose change notifications arrive through
 * onFieldChange. A dirty-flag word guarded by this instance's lock drives executeBindings, which
 * has no expressions of its own and only forwards to the title binding. The static inflate and
 * bind factories all end in the constructor after bind verifies the root tag.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.ClearableEditText;

public class ActivityOtherMarketGoodAdd2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 21 slots: root 0, base_title 1, and view ids 2 through 20. The extra slot
        // holds the button that the layout without the 2 suffix does not have.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Id-to-slot table read by mapBindings; for example, R.id.price maps to slot 17, which the
        // constructor casts to ClearableEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.header_img, 3);
        sViewsWithIds.put(R.id.header_name, 4);
        sViewsWithIds.put(R.id.header_cost, 5);
        sViewsWithIds.put(R.id.header_profit, 6);
        sViewsWithIds.put(R.id.item_shop_type_header, 7);
        sViewsWithIds.put(R.id.item_shop_specs_header, 8);
        sViewsWithIds.put(R.id.item_shop_specs, 9);
        sViewsWithIds.put(R.id.item_shop_cost_header, 10);
        sViewsWithIds.put(R.id.item_shop_cost, 11);
        sViewsWithIds.put(R.id.item_shop_recom_price_header, 12);
        sViewsWithIds.put(R.id.item_shop_recom_price, 13);
        sViewsWithIds.put(R.id.ll_price, 14);
        sViewsWithIds.put(R.id.price_header_ll, 15);
        sViewsWithIds.put(R.id.price_header, 16);
        sViewsWithIds.put(R.id.price, 17);
        sViewsWithIds.put(R.id.item_stock, 18);
        sViewsWithIds.put(R.id.item_profit, 19);
        sViewsWithIds.put(R.id.btn, 20);
    }

    @NonNull
    public final android.widget.Button btn;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final TextView headerCost;
    @NonNull
    public final android.widget.ImageView headerImg;
    @NonNull
    public final TextView headerName;
    @NonNull
    public final TextView headerProfit;
    @NonNull
    public final TextView itemProfit;
    @NonNull
    public final TextView itemShopCost;
    @NonNull
    public final TextView itemShopCostHeader;
    @NonNull
    public final TextView itemShopRecomPrice;
    @NonNull
    public final TextView itemShopRecomPriceHeader;
    @NonNull
    public final TextView itemShopSpecs;
    @NonNull
    public final TextView itemShopSpecsHeader;
    @NonNull
    public final TextView itemShopTypeHeader;
    @NonNull
    public final TextView itemStock;
    @NonNull
    public final android.widget.RelativeLayout llPrice;
    /**
     * Pending-rebind bits, set to all ones so a freshly built instance counts as stale before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final ClearableEditText price;
    @NonNull
    public final TextView priceHeader;
    @NonNull
    public final android.widget.RelativeLayout priceHeaderLl;
    @Nullable
    public final BaseTitleBinding titleLayout;

    public ActivityOtherMarketGoodAdd2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 is the number of observed-field slots; only the title binding occupies it, at
        // index 0.
        super(bindingComponent, root, 1);
        // Visits each view of the tree a single time and places it at the slot given by
        // sViewsWithIds or sIncludes. A mismatch between a slot number and a cast below would
        // throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btn = (android.widget.Button) bindings[20];
        this.header = (android.widget.RelativeLayout) bindings[2];
        this.headerCost = (TextView) bindings[5];
        this.headerImg = (android.widget.ImageView) bindings[3];
        this.headerName = (TextView) bindings[4];
        this.headerProfit = (TextView) bindings[6];
        this.itemProfit = (TextView) bindings[19];
        this.itemShopCost = (TextView) bindings[11];
        this.itemShopCostHeader = (TextView) bindings[10];
        this.itemShopRecomPrice = (TextView) bindings[13];
        this.itemShopRecomPriceHeader = (TextView) bindings[12];
        this.itemShopSpecs = (TextView) bindings[9];
        this.itemShopSpecsHeader = (TextView) bindings[8];
        this.itemShopTypeHeader = (TextView) bindings[7];
        this.itemStock = (TextView) bindings[18];
        this.llPrice = (android.widget.RelativeLayout) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The marker tag has served its purpose in bind and is cleared before the binding itself
        // is attached with setRootTag.
        this.mboundView0.setTag(null);
        this.price = (ClearableEditText) bindings[17];
        this.priceHeader = (TextView) bindings[16];
        this.priceHeaderLl = (android.widget.RelativeLayout) bindings[15];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Links the nested title binding to this one so that its whole-object change reaches
        // onChangeTitleLayout.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Schedules the first binding pass. Without it, the title binding would not run until
        // something else invalidated it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are discarded, and the single nonzero value is what
            // signals that a rebind is due.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, because its state is not covered by mDirtyFlags
        // here.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Local flags are checked under the lock first; if they are clear, the answer comes
            // from the title binding.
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
            // Returns true for any id without storing anything, since this layout declares no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the title binding; other local ids are not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0, a change to the whole title binding, is acted on. It ORs in bit 0x1 so
        // flags raised concurrently are kept, and it returns true to request a rebind.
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
        // The copy and reset happen together under the lock, so a notification arriving mid-pass
        // leaves nonzero flags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's own pending work; no views in this layout have expressions to
        // update.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public static ActivityOtherMarketGoodAdd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherMarketGoodAdd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the parent only supplies layout params; when true, the
        // inflated root is added to it.
        return (ActivityOtherMarketGoodAdd2Binding)DataBindingUtil.<ActivityOtherMarketGoodAdd2Binding>inflate(inflater, R.layout.activity_other_market_good_add2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherMarketGoodAdd2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherMarketGoodAdd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then sends the detached root through bind so
        // the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_other_market_good_add2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtherMarketGoodAdd2Binding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherMarketGoodAdd2Binding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this exact layout carries this tag string; any other view throws a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_other_market_good_add2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherMarketGoodAdd2Binding(bindingComponent, view);
    }
}
