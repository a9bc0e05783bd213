/*
 * Binds the goods type management screen: a root linear layout, a title bar included from another
 * layout, a title row, a recycler view, a bottom bar and a loading container. Every bind and
 * inflate factory ends in the constructor, which maps the view tree once and copies each slot into
 * a final field. A dirty bit field guarded by the instance lock records full invalidations and
 * title change notices. executeBindings clears those bits and then rebinds the included title.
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
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class GoodsTypeManageActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots in all: 0 is the root, 1 is the included title and 2 to 5 are the
        // views with ids. The include table uses the same count of 6 that mapBindings receives.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the root (index 0) and is found by the tag "base_title". Its
        // binding lands in slot 1, built from the base_title layout.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly_goods_type_title, 2);
        sViewsWithIds.put(R.id.recycler_goods_type_manage, 3);
        sViewsWithIds.put(R.id.lly_goods_type_bottom, 4);
        sViewsWithIds.put(R.id.load_goods_type_manage, 5);
    }

    @NonNull
    public final LinearLayout llyGoodsTypeBottom;
    @NonNull
    public final LinearLayout llyGoodsTypeMain;
    /**
     * Every bit starts set, so the binding counts as pending until its first pass. Bit value 1
     * marks a title change and 2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LoadRelativeLayout loadGoodsTypeManage;
    @NonNull
    public final RecyclerView recyclerGoodsTypeManage;
    @NonNull
    public final RelativeLayout rlyGoodsTypeTitle;
    @Nullable
    public final BaseTitleBinding titleLayout;

    public GoodsTypeManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field slot, index 0, which onFieldChange routes to the title
        // handler.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llyGoodsTypeBottom = (LinearLayout) bindings[4];
        this.llyGoodsTypeMain = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag after mapping, and setRootTag then ties this binding
        // to the root.
        this.llyGoodsTypeMain.setTag(null);
        this.loadGoodsTypeManage = (LoadRelativeLayout) bindings[5];
        this.recyclerGoodsTypeManage = (RecyclerView) bindings[3];
        this.rlyGoodsTypeTitle = (RelativeLayout) bindings[2];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GoodsTypeManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTypeManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this check and throws.
        if ("layout/goods_type_manage_activity_0".equals(view.getTag())) {
            return new GoodsTypeManageActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static GoodsTypeManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTypeManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.goods_type_manage_activity, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsTypeManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsTypeManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsTypeManageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.goods_type_manage_activity, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 2, so a pending title bit 1 is replaced here. The
            // title binding is then invalidated separately.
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
        // Own flags are zero, so the result depends only on whether the title still has work.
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
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 marks the title dirty, and any other id returns false so no rebind is
        // requested. Example: flags at 2 plus a title notice give 2 | 1 = 3.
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
            // Reads and resets the flags in one locked step, so a notice that arrives during the
            // title rebind sets fresh bits instead of being wiped.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No own expressions; only the included title layout is rebound.
        executeBindingsOn(this.titleLayout);
    }
}
