/*
 * Gives typed access to the views of the comment_info_activity layout and keeps the data-binding
 * state for it. The static tables tell mapBindings where each view and the included base_title
 * layout land in a ten-slot array. The constructor copies those slots into fields, links the title
 * binding as a child and schedules a first pass. The layout declares no variables, so each pass
 * only clears the dirty bits and hands work on to the title binding.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class CommentInfoActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgCommentStart;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerCommentImg;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtComment;
    @NonNull
    public final TextView txtCommentInfoOk;
    @NonNull
    public final TextView txtCommentName;
    @NonNull
    public final TextView txtCommentTime;
    @NonNull
    public final EditText txtReply;
    private long mDirtyFlags;

    static {
        // Sized for slots 0 to 9; the include entry says the view in slot 0 holds one base_title
        // include whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Maps each view's resource id to the array slot the constructor reads back, so every
        // index here must match a cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.txt_comment_name, 3);
        sViewsWithIds.put(R.id.img_comment_start, 4);
        sViewsWithIds.put(R.id.txt_comment_time, 5);
        sViewsWithIds.put(R.id.txt_comment, 6);
        sViewsWithIds.put(R.id.recycler_comment_img, 7);
        sViewsWithIds.put(R.id.txt_reply, 8);
        sViewsWithIds.put(R.id.txt_comment_info_ok, 9);
    }

    public CommentInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, slot 0, which onFieldChange treats as
        // the title binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Walks the view tree once; slot 1 receives the BaseTitleBinding object for the include
        // rather than a view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imgCommentStart = (ImageView) bindings[4];
        this.imgHead = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root; clearing its tag drops the layout tag string that bind matched
        // before setRootTag records this binding.
        this.mboundView0.setTag(null);
        this.recyclerCommentImg = (RecyclerView) bindings[7];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Makes this binding the parent of the title binding, so rebind requests from the title go
        // through this one.
        setContainedBinding(this.titleLayout);
        this.txtComment = (TextView) bindings[6];
        this.txtCommentInfoOk = (TextView) bindings[9];
        this.txtCommentName = (TextView) bindings[3];
        this.txtCommentTime = (TextView) bindings[5];
        this.txtReply = (EditText) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 2; onChangeTitleLayout sets bit 1 instead, so the
            // two causes stay distinguishable.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after invalidateAll the flags are 2, so this returns true without
            // asking the title binding; once executeBindings zeros them, only the title binding
            // decides.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; every id is accepted and nothing is stored.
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
        // Only field id 0 marks this binding dirty; other ids return false and request no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs instead of assigning so a pending refresh is kept: 2 | 1 gives 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeros the flags under the lock, so a change flagged after this point survives
        // to the next pass; no views of this layout are set here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static CommentInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommentInfoActivityBinding) DataBindingUtil.inflate(inflater, R.layout.comment_info_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_info_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CommentInfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentInfoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag until the constructor clears it, so a view from another
        // layout, or one already bound, throws with the tag it actually had.
        if ("layout/comment_info_activity_0".equals(view.getTag())) {
            return new CommentInfoActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
