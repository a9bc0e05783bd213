/*
 * Connects the goods_manage_type_window layout to typed view fields. A static table maps four view
 * ids to slots of the bindings array. The constructor walks the inflated tree once through
 * mapBindings and casts each slot into its field. Callers get an instance from an inflate
 * overload, or from bind on a view inflated from this layout, and bind insists on the layout's
 * root tag. The bits in mDirtyFlags are the only mutable state, read and written under the
 * instance lock, and they only track whether a rebind is pending because nothing is bound to these
 * views.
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
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.indexablelistview.IndexableListView;

/** Binds the goods_manage_type_window layout; no variables, no includes. */
public class GoodsManageTypeWindowBinding extends ViewDataBinding {

    /**
     * This layout has no include tags, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to bindings-array slot, filled once in the static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final IndexableListView recyclerGoodsBrand;
    @NonNull
    public final RecyclerView recyclerGoodsType;
    @NonNull
    public final TextView txtGoodsBrand;
    @NonNull
    public final TextView txtGoodsType;

    /**
     * Five slots means slot 0 for the root plus the four ids in sViewsWithIds. Each cast uses the
     * slot that table gave its id, for example R.id.recycler_goods_brand maps to 4, which becomes
     * recyclerGoodsBrand.
     */
    public GoodsManageTypeWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) bindings[0]);
        // The root arrives carrying the layout tag that bind checks. Clearing it makes a second
        // bind on the same view fail that check.
        mboundView0.setTag(null);
        recyclerGoodsBrand = ((IndexableListView) bindings[4]);
        recyclerGoodsType = ((RecyclerView) bindings[3]);
        txtGoodsBrand = ((TextView) bindings[2]);
        txtGoodsType = ((TextView) bindings[1]);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with the single full-refresh bit 0x1, then schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings zeros the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored for any id, yet the call still
     * answers true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable objects are registered, so no change can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock. With no expressions to evaluate, clearing them is
     * the whole effect.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        // Slots start at 1 because slot 0 always holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_goods_type, 1);
        sViewsWithIds.put(R.id.txt_goods_brand, 2);
        sViewsWithIds.put(R.id.recycler_goods_type, 3);
        sViewsWithIds.put(R.id.recycler_goods_brand, 4);
    }

    @NonNull
    public static GoodsManageTypeWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsManageTypeWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets the inflater build layout params from it, and attachToRoot
        // decides whether the view is also added to it.
        return (GoodsManageTypeWindowBinding) DataBindingUtil.inflate(inflater, R.layout.goods_manage_type_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsManageTypeWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsManageTypeWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then routes through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.goods_manage_type_window, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsManageTypeWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsManageTypeWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, and also one already bound: its tag was cleared, so
        // the message ends in "view:null".
        if (!"layout/goods_manage_type_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsManageTypeWindowBinding(bindingComponent, view);
    }
}
