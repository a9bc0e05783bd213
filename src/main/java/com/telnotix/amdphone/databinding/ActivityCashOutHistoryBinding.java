/*
 * Binds the activity_cash_out_history layout: a root LinearLayout with a base_title title bar
 * included as a nested binding, and a RecyclerView inside a SwipeRefreshLayout. Every inflate and
 * bind path reaches the constructor, which finds four slots through mapBindings. The title binding
 * is the only observed field: its changes set bit 0x1 here and a full invalidate sets 0x2. Both
 * invalidation and executeBindings are passed on to the title binding, so it refreshes together
 * with this one.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

public class ActivityCashOutHistoryBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the first executeBindings, and invalidateAll then leaves 0x2, so
     * hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @Nullable
    public final BaseTitleBinding titleLayout;

    public ActivityCashOutHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the title binding, slot 2 the SwipeRefreshLayout and slot 3
        // the RecyclerView, following the tables in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        linearLayout = ((LinearLayout) bindings[0]);
        // Only the root's tag is cleared, and the root is not exposed as a public field.
        linearLayout.setTag(null);
        rv = ((RecyclerView) bindings[3]);
        swipeContainer = ((SwipeRefreshLayout) bindings[2]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        setContainedBinding(titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included title binding is invalidated too, so it rebinds in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title binding counts as pending work here even when mDirtyFlags is 0.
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
        // Field id 0 from the title binding sets bit 0x1; e.g. after invalidateAll left 0x2, a
        // title change gives 0x3 until the next executeBindings clears both.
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
            // Reading and resetting happen together under the lock; a bit set by
            // onChangeTitleLayout after this block stays pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // Root slot 0 contains the base_title include, which is placed at slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // swipeContainer must stay at 2 and rv at 3 to match the casts in the constructor.
        sViewsWithIds.put(R.id.swipeContainer, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    @NonNull
    public static ActivityCashOutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashOutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCashOutHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cash_out_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCashOutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashOutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cash_out_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCashOutHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashOutHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws before any cast runs.
        if (!"layout/activity_cash_out_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashOutHistoryBinding(bindingComponent, view);
    }
}
