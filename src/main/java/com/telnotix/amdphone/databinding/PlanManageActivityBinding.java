/*
 * Wraps the plan_manage_activity view tree, whose root LinearLayout contains a base_title include
 * held as a child BaseTitleBinding. mapBindings uses sIncludes to build the child binding in slot
 * 1 and sViewsWithIds to place the recycler, loading layout and bottom bar in slots 2 to 4.
 * setContainedBinding registers the child as observed local field 0, so a change there reaches
 * onFieldChange and sets bit 0x1, while invalidateAll uses bit 0x2. Invalidation and pending
 * checks pass through to the child, and executeBindings runs the child's bindings after clearing
 * this binding's flags.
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
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the plan_manage_activity layout, which includes base_title as a nested binding. */
public class PlanManageActivityBinding extends ViewDataBinding {

    /**
     * Describes the include: the view in slot 0 holds one base_title include, which becomes the
     * binding in slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so both the title-change bit and the invalidate bit count as pending until
     * invalidateAll resets them.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout llyBottom;
    @NonNull
    public final LinearLayout llyMain;
    @NonNull
    public final LoadRelativeLayout loadPlanManage;
    @NonNull
    public final RecyclerView recyclerPlan;
    @Nullable
    public final BaseTitleBinding titleLayout;

    public PlanManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the included title binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Five slots: root 0, title binding 1, recycler 2, loading layout 3, bottom bar 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        llyBottom = ((LinearLayout) bindings[4]);
        llyMain = ((LinearLayout) bindings[0]);
        llyMain.setTag(null);
        loadPlanManage = ((LoadRelativeLayout) bindings[3]);
        recyclerPlan = ((RecyclerView) bindings[2]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Without this, changes in the title binding would not reach onFieldChange and would not
        // mark this binding dirty.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is this binding's own invalidate bit, apart from bit 0x1, which records
            // title changes.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title layout.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's flags are
        // zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // fieldId 0 stands for a change to any field of the child, and only that case marks bit
        // 0x1 and reports the change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared; this binding
        // writes nothing else.
        executeBindingsOn(titleLayout);
    }

    static {
        // Sized to the same five slots mapBindings fills.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_plan, 2);
        sViewsWithIds.put(R.id.load_plan_manage, 3);
        sViewsWithIds.put(R.id.lly_bottom, 4);
    }

    @NonNull
    public static PlanManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PlanManageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.plan_manage_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlanManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.plan_manage_activity, null, false), bindingComponent);
    }

    @NonNull
    public static PlanManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, including a missing tag, which
        // prints as "null".
        if (!"layout/plan_manage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlanManageActivityBinding(bindingComponent, view);
    }
}
