/*
 * Wraps the view tree of the activity_other_market_good_detail layout, looking up each of its
 * views once and keeping them in final fields so callers need no repeated findViewById calls. The
 * static tables give every view a slot in the array that mapBindings fills, and the constructor
 * copies those slots into fields and registers the included base_title layout as a child binding.
 * No variables are bound, so the only mutable state is a dirty-flag word that invalidateAll,
 * onChangeTitleLayout, hasPendingBindings and executeBindings read and write under the object's
 * own lock. A rebind does no work of its own beyond forwarding to the child title binding.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class ActivityOtherMarketGoodDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btn;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView headerCost;
    @NonNull
    public final ImageView headerImg;
    @NonNull
    public final TextView headerName;
    @NonNull
    public final TextView headerProfit;
    @NonNull
    public final TextView itemShopType;
    @NonNull
    public final TextView itemShopTypeHeader;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final RecyclerView rv;
    @Nullable
    public final BaseTitleBinding titleLayout;

    /**
     * Bit 0 records a change reported by the title binding and bit 1 a full invalidation; starting
     * at -1L sets every bit, so the binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, which includes base_title into slot 1, and the nine ids below take
        // slots 2 to 10, so every index the constructor reads stays below the 11 passed here and
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.header_img, 3);
        sViewsWithIds.put(R.id.header_name, 4);
        sViewsWithIds.put(R.id.header_cost, 5);
        sViewsWithIds.put(R.id.header_profit, 6);
        sViewsWithIds.put(R.id.item_shop_type_header, 7);
        sViewsWithIds.put(R.id.item_shop_type, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.btn, 10);
    }

    public ActivityOtherMarketGoodDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of locally observed objects, which matches the single local id 0
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once, placing each view or included binding at the slot the
        // static tables assign; the casts below depend on those slot numbers.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[10];
        this.header = (RelativeLayout) bindings[2];
        this.headerCost = (TextView) bindings[5];
        this.headerImg = (ImageView) bindings[3];
        this.headerName = (TextView) bindings[4];
        this.headerProfit = (TextView) bindings[6];
        this.itemShopType = (TextView) bindings[8];
        this.itemShopTypeHeader = (TextView) bindings[7];
        this.rlMain = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked, so the root no longer carries it once bound.
        this.rlMain.setTag(null);
        this.rv = (RecyclerView) bindings[9];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.titleLayout);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with only bit 1, dropping any pending bit 0; the child's flags
            // live in its own object, so it is invalidated separately on the next line.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock because the child guards its own flags; pending work
        // in the title layout counts as pending here too.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included title binding; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(final BaseTitleBinding TitleLayout, final int fieldId) {
        // Only field id 0 dirties this binding, by setting bit 0; returning true tells the caller
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a change that arrives during the pass
        // sets fresh bits and triggers another pass; this layout sets nothing on its own views, so
        // the only work is rebinding the title layout.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityOtherMarketGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherMarketGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding it creates for the result.
        return (ActivityOtherMarketGoodDetailBinding) DataBindingUtil.<ActivityOtherMarketGoodDetailBinding>inflate(inflater, R.layout.activity_other_market_good_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtherMarketGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherMarketGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the view through bind so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.activity_other_market_good_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOtherMarketGoodDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherMarketGoodDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other view, including one whose tag is null,
        // fails with a RuntimeException that reports the tag it found.
        if (!"layout/activity_other_market_good_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherMarketGoodDetailBinding(bindingComponent, view);
    }
}
