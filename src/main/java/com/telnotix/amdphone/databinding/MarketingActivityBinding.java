/*
 * Binds the marketing_activity layout's containers, lists and loading view, and nests a separate
 * binding for an included title layout. The include table maps that layout into slot 1, so
 * mapBindings returns the child binding in that slot. The constructor stores the child as
 * titleLayout and registers it as an observed field. The child's invalidation, pending state and
 * binding pass are forwarded alongside this binding's own flags. A child change sets flag 0x1
 * here, and invalidateAll sets 0x2.
 */
package com.telnotix.amdphone.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnotix.amdphone.R;

public class MarketingActivityBinding extends android.databinding.ViewDataBinding {


    /**
     * Sized 7 to match the slot count passed to mapBindings: root 0, include 1, ids 2 to 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Declares an include inside the root (slot 0) with tag base_title, whose base_title
        // layout binding goes to slot 1. This is why the id table starts at 2.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds.put(R.id.lly_material, 2);
        sViewsWithIds.put(R.id.recycler_marketing, 3);
        sViewsWithIds.put(R.id.lly_marketing_activity, 4);
        sViewsWithIds.put(R.id.recycler_marketing_activity, 5);
        sViewsWithIds.put(R.id.lrl_marketing_load, 6);
    }
    /**
     * Starts with all bits set, so both the child-changed bit and the invalidate bit count as
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout llyMarketingActivity;
    @NonNull
    public final android.widget.LinearLayout llyMaterial;
    @NonNull
    public final com.telnotix.amdphone.view.LoadRelativeLayout lrlMarketingLoad;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerMarketing;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerMarketingActivity;
    /**
     * Holds the included title binding from slot 1; the class methods call it without a null
     * check.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pending bindings run after this binding clears its own flags, so one pass
        // covers both.
        executeBindingsOn(titleLayout);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation; bit 0x1 is reserved for child changes from
                // onChangeTitleLayout.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full rebind also reruns the included layout's pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the child has pending work, even when this binding's own flags are
        // zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleLayout, the only field registered by the super call and
        // setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * When fieldId is 0, it sets bit 0x1 and returns true, so the base class treats the change as
     * needing a rebind. Any other field id of the child is ignored and returns false.
     */
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public MarketingActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observed field, which setContainedBinding later fills with the
        // title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llyMarketingActivity = (android.widget.LinearLayout) bindings[4];
        this.llyMaterial = (android.widget.LinearLayout) bindings[2];
        this.lrlMarketingLoad = (com.telnotix.amdphone.view.LoadRelativeLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerMarketing = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerMarketingActivity = (android.support.v7.widget.RecyclerView) bindings[5];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the child as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Must run after titleLayout is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @NonNull
    public static MarketingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MarketingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MarketingActivityBinding>inflate(inflater, R.layout.marketing_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MarketingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MarketingActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then checks the root tag before construction.
        return bind(inflater.inflate(R.layout.marketing_activity, null, false), bindingComponent);
    }
    @NonNull
    public static MarketingActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MarketingActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag throws with that tag in the
        // message.
        if (!"layout/marketing_activity_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarketingActivityBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
