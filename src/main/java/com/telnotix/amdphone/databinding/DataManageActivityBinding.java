/*
 * Wraps the data-manage screen layout: it finds the root, an inner container, a list and four
 * included sub-layouts (a title bar plus goods, customer and order panels) and exposes them as
 * fields. Its own refresh cycle is chained to the cycles of those four included bindings. A caller
 * gets an instance through bind or one of the inflate overloads; the constructor maps the view
 * tree, links each included binding as a child and marks everything dirty. invalidateAll,
 * onFieldChange and hasPendingBindings then read and write one shared bit mask, mDirtyFlags.
 * executeBindings clears that mask and then runs each child's pending work in a fixed order.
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
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

public class DataManageActivityBinding extends ViewDataBinding
{
    /**
     * Says which included layouts hang under which parent slot; it is built once in the static
     * block and handed to mapBindings by every constructor call.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the mapBindings array, for views that are reached by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final DataManageCustomerViewBinding includeClient;
    @Nullable
    public final DataManageGoodsViewBinding includeGoodsView;
    @Nullable
    public final DataManageOrderViewBinding includeOrder;
    /**
     * Bit mask of pending changes, guarded by synchronized (this): bits 1, 2, 4 and 8 stand for
     * the order, goods, customer and title children, and 16 is the value invalidateAll writes.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerDataManageView;
    @Nullable
    public final BaseTitleBinding titleLayout;
    
    static {
        // Seven slots in all: 0 is the root, 1 the inner container, 2 to 5 the four includes and 6
        // the list.
        sIncludes = new IncludedLayouts(7);
        // Under slot 0, the base_title layout fills slot 2.
        DataManageActivityBinding.sIncludes.setIncludes(0, new String[] { "base_title" }, new int[] { 2 }, new int[] { R.layout.base_title });
        // Under slot 1, the goods, customer and order layouts fill slots 3, 4 and 5 in that order,
        // so includeGoodsView comes from slot 3, includeClient from 4 and includeOrder from 5.
        DataManageActivityBinding.sIncludes.setIncludes(1, new String[] { "data_manage_goods_view", "data_manage_customer_view", "data_manage_order_view" }, new int[] { 3, 4, 5 }, new int[] { R.layout.data_manage_goods_view, R.layout.data_manage_customer_view, R.layout.data_manage_order_view });
        sViewsWithIds = new SparseIntArray();
        DataManageActivityBinding.sViewsWithIds.put(R.id.recycler_data_manage_view, 6);
    }
    
    public DataManageActivityBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 4 is the number of local field ids this binding can observe, matching cases 0 to 3
        // in onFieldChange.
        super(dataBindingComponent, view, 4);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces the mask
        // with 16.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns a 7-element array indexed by the slots set up in
        // the static block.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 7, DataManageActivityBinding.sIncludes, DataManageActivityBinding.sViewsWithIds);
        this.includeClient = (DataManageCustomerViewBinding)mapBindings[4];
        // Links the included binding to this one as its container, so the child takes part in this
        // binding's refresh.
        this.setContainedBinding(this.includeClient);
        this.includeGoodsView = (DataManageGoodsViewBinding)mapBindings[3];
        this.setContainedBinding(this.includeGoodsView);
        this.includeOrder = (DataManageOrderViewBinding)mapBindings[5];
        this.setContainedBinding(this.includeOrder);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clears the binding tag the root carried in the inflated layout, now that the view has
        // been matched to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        // The inner container's tag is cleared the same way once it has been placed in slot 1.
        this.mboundView1.setTag(null);
        this.recyclerDataManageView = (RecyclerView)mapBindings[6];
        this.titleLayout = (BaseTitleBinding)mapBindings[2];
        this.setContainedBinding(this.titleLayout);
        // Attaches this binding to the root view so it can be looked up from the view later.
        this.setRootTag(view);
        // Must run last: it calls invalidateAll on all four child bindings, so every field has to
        // be assigned first.
        this.invalidateAll();
    }
    
    @NonNull
    public static DataManageActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root view must carry this exact layout tag; any other tag, or none, throws, and the
        // message shows the tag that was found.
        if ("layout/data_manage_activity_0".equals(view.getTag())) {
            return new DataManageActivityBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static DataManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then hands the view to bind, which
        // checks the root's tag.
        return bind(layoutInflater.inflate(R.layout.data_manage_activity, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static DataManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DataManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding it
        // creates for it.
        return (DataManageActivityBinding)DataBindingUtil.inflate(layoutInflater, R.layout.data_manage_activity, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads the mask and zeroes it inside the lock, so a change flagged after this point
            // sets fresh bits that hasPendingBindings will see.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Children run in this fixed order: title, goods, customer, then order.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.includeGoodsView);
        executeBindingsOn(this.includeClient);
        executeBindingsOn(this.includeOrder);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; only when they are all clear does the
            // answer fall to the four children, stopping at the first one that has work pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleLayout.hasPendingBindings() || this.includeGoodsView.hasPendingBindings() || this.includeClient.hasPendingBindings() || this.includeOrder.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask instead of OR-ing into it; 16 lies above the four child
            // bits, so it marks a full refresh without claiming that any single child changed.
            this.mDirtyFlags = 16L;
        }
        this.titleLayout.invalidateAll();
        this.includeGoodsView.invalidateAll();
        this.includeClient.invalidateAll();
        this.includeOrder.invalidateAll();
        // Asks for executeBindings to run on a later pass instead of running it now.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids are not in field order: 0 is the order panel, 1 goods, 2 customer and 3
        // the title; any other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeIncludeOrder((DataManageOrderViewBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeIncludeGoodsView((DataManageGoodsViewBinding)object, fieldId);
            }
            case 2: {
                return this.onChangeIncludeClient((DataManageCustomerViewBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeTitleLayout((BaseTitleBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeIncludeOrder(final DataManageOrderViewBinding includeOrder, final int fieldId) {
        // Only field id 0 counts: it sets bit 1 and returns true to report that a rebind is
        // needed; any other field id returns false and leaves the mask untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeIncludeGoodsView(final DataManageGoodsViewBinding includeGoodsView, final int fieldId) {
        // Same rule as for the order panel, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeIncludeClient(final DataManageCustomerViewBinding includeClient, final int fieldId) {
        // On field id 0 it sets bit 4 for the customer panel.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeTitleLayout(final BaseTitleBinding titleLayout, final int fieldId) {
        // On field id 0 it sets bit 8 for the title bar.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
