/*
 * Gives typed access to the comment_manage_activity layout: its root, a list view, a loading
 * container and an included base_title header. Static tables place each view in a four-slot array
 * that mapBindings fills. The constructor copies the slots to fields, adopts the header's binding
 * and forces a first pass. Because no variables are declared, each pass just resets the dirty
 * flags and runs the header binding.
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

public class CommentManageActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadRelativeLayout loadMain;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerComment;
    @Nullable
    public final BaseTitleBinding titleLayout;
    private long mDirtyFlags;

    static {
        // Four slots, 0 to 3; the view in slot 0 contains the single base_title include, whose
        // binding object is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Id-only views, keyed by resource id to the slot the constructor casts.
        sViewsWithIds.put(R.id.recycler_comment, 2);
        sViewsWithIds.put(R.id.load_main, 3);
    }

    public CommentManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field is reserved; slot 0 is used for the header binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadMain = (LoadRelativeLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root sits in slot 0; its layout tag string is cleared because the binding is stored
        // on it next.
        this.mboundView0.setTag(null);
        this.recyclerComment = (RecyclerView) bindings[2];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers this binding as the header's container so its rebinds are scheduled through
        // this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with 2; the header-change path only ORs in 1.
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
        // Pending work in the header counts too, even when this binding's flags are already zero.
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
        switch (localFieldId) {
            case 0:
                // Any slot other than 0 is not observed and reports no change.
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags 0 become 1, or a pending 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are taken and reset inside the lock; the header binding runs after that,
            // outside it.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static CommentManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommentManageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.comment_manage_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the new root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.comment_manage_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CommentManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout carries this tag; anything else throws and the
        // message shows the tag found.
        if ("layout/comment_manage_activity_0".equals(view.getTag())) {
            return new CommentManageActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
