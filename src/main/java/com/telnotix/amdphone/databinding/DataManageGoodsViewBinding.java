/*
 * Wraps the data_manage_goods_view tree and exposes its two text views as fields, located by the
 * ids placed in sViewsWithIds by the static block. The inflate overloads either let
 * DataBindingUtil build the instance or inflate the layout and hand the root to bind, which
 * insists on the matching layout tag. The constructor maps three slots, moves the root tag to this
 * binding and marks it dirty; from then on the dirty-flag word, guarded by the instance lock, is
 * the only state that changes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the data_manage_goods_view layout; no variables, no included layouts. */
public class DataManageGoodsViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtGoodsSelect;
    @NonNull
    public final TextView txtOnlineGoods;

    public DataManageGoodsViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, txtOnlineGoods at 1 and txtGoodsSelect at 2, as ordered by
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Must follow mapBindings, which needs this tag to locate the root; setRootTag then
        // records this binding on the same view.
        mboundView0.setTag(null);
        txtGoodsSelect = ((TextView) bindings[2]);
        txtOnlineGoods = ((TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so it cannot interleave with the snapshot and reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass.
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
        boolean variableSet = true;
        // Ignores the id and value and reports true.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together; since no expressions are bound to these
            // views, nothing else happens in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_online_goods, 1);
        sViewsWithIds.put(R.id.txt_goods_select, 2);
    }

    @NonNull
    public static DataManageGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataManageGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving R.layout.data_manage_goods_view to this
        // binding class.
        return (DataManageGoodsViewBinding) DataBindingUtil.inflate(inflater, R.layout.data_manage_goods_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DataManageGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataManageGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is supplied, so the root stays detached and its XML layout params are ignored.
        return bind(inflater.inflate(R.layout.data_manage_goods_view, null, false), bindingComponent);
    }

    @NonNull
    public static DataManageGoodsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataManageGoodsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from, say, cash_activity carries layout/cash_activity_0, fails this
        // comparison and raises a RuntimeException quoting that tag.
        if (!"layout/data_manage_goods_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DataManageGoodsViewBinding(bindingComponent, view);
    }
}
