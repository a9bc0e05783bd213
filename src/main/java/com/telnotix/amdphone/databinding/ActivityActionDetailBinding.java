/*
 * Wraps an inflated activity_action_detail view tree and exposes its RecyclerView and the included
 * base_title layout's own binding. Every inflate and bind path ends in the constructor, where
 * mapBindings fills three slots: root, title binding and list. Dirty bits come from invalidateAll
 * or from a change the title binding reports, and they lead the library to call executeBindings.
 * That method only forwards to the title binding.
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

/** Binds the activity_action_detail layout, which includes base_title. */
public class ActivityActionDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change reported by titleLayout and bit 0x2 marks a full invalidate. The
     * starting value of -1 lasts only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;
    @Nullable
    public final BaseTitleBinding titleLayout;

    /**
     * The 1 given to super reserves observed local field 0 for titleLayout. The 3 is the slot
     * count that the static include and id tables are built for.
     */
    public ActivityActionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Slot 0 is the root LinearLayout. Once its tag is cleared, a later bind call on the same
        // view fails the tag check and throws.
        mboundView0.setTag(null);
        rv = ((RecyclerView) bindings[2]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Makes this binding the parent of titleLayout, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it in, so a pending 0x1 is replaced. The child is invalidated
     * too, so its own bindings rerun.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Still returns true when these flags are 0 but titleLayout has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field 0 is titleLayout. Any other id returns false and requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Other field ids are
     * ignored.
     */
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so bits set during the run wait for the next
     * pass. No view of this layout gets a value here; only titleLayout's pending bindings run.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // rv is found by its id and lands in slot 2, where the constructor casts it to
        // RecyclerView.
        sViewsWithIds.put(R.id.rv, 2);
    }

    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityActionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_action_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_action_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityActionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_action_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActionDetailBinding(bindingComponent, view);
    }
}
