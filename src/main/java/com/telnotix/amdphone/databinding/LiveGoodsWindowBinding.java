/*
 * Binds the views of the live_goods_window layout to typed fields, with no data variables or
 * expressions. A static id-to-slot table tells mapBindings where each view lands in the returned
 * array, and the constructor copies those slots into fields. Every inflate and bind factory ends
 * in that constructor. The dirty-flag methods only record that a first binding pass is pending,
 * and that pass applies nothing.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnotix.amdphone.R;

public class LiveGoodsWindowBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are indexes into the array returned by mapBindings. Slot 0 is always the root, so the
     * five ids take slots 1 to 5 and the array size passed in the constructor is 6. A slot changed
     * here must be changed in the matching constructor cast too.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_goods_num, 1);
        sViewsWithIds.put(R.id.txt_goods_add, 2);
        sViewsWithIds.put(R.id.swipeContainer, 3);
        sViewsWithIds.put(R.id.recycler_goods, 4);
        sViewsWithIds.put(R.id.rl_load, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     * Afterwards, 0x1 is the only bit invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerGoods;
    @NonNull
    public final com.telnotix.amdphone.view.LoadRelativeLayout rlLoad;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
    @NonNull
    public final android.widget.TextView txtGoodsAdd;
    @NonNull
    public final android.widget.TextView txtGoodsNum;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses, so an invalidation
        // racing with this pass is not lost. With no expressions to evaluate, clearing the flags
        // is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind only schedules the pass that runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts any variable id and value, ignores both, and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no change callback can arrive here.
        return false;
    }

    public LiveGoodsWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it, and setRootTag then ties the root
        // view to this binding object.
        this.mboundView0.setTag(null);
        this.recyclerGoods = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rlLoad = (com.telnotix.amdphone.view.LoadRelativeLayout) bindings[5];
        this.swipeContainer = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.txtGoodsAdd = (android.widget.TextView) bindings[2];
        this.txtGoodsNum = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty bit so the first executePendingBindings call runs a pass.
        invalidateAll();
    }

    @NonNull
    public static LiveGoodsWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveGoodsWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LiveGoodsWindowBinding>inflate(inflater, com.telnotix.amdphone.R.layout.live_goods_window, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveGoodsWindowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveGoodsWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the tag.
        return bind(inflater.inflate(com.telnotix.amdphone.R.layout.live_goods_window, null, false), bindingComponent);
    }
    @NonNull
    public static LiveGoodsWindowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveGoodsWindowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout. For example, a root tagged layout/login_activity_0
        // throws here before any cast in the constructor can fail.
        if (!"layout/live_goods_window_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveGoodsWindowBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
