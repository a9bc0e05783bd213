/*
 * Binds the store payment screen's view tree to typed fields and passes rebinding to an included
 * title binding. The root FrameLayout is at slot 0. The LinearLayout field named parent is at slot
 * 1 and holds the base_title3 include, which is bound at slot 2. Twelve id'd views fill slots 3 to
 * 14. The constructor has mapBindings fill a 15-slot array and casts each slot into its field.
 * mDirtyFlags is guarded by the instance lock and takes bit 0x1 from title changes and 0x2 from
 * invalidateAll. executeBindings clears it before it runs the title binding. Instances come from
 * inflate or bind, and bind requires the root's layout tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.TouchMoveImageview;

public class ActivityStorePayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etText;
    @NonNull
    public final FrameLayout flClear;
    @NonNull
    public final FrameLayout flWaitOrder;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final TouchMoveImageview ivShowWait;
    @NonNull
    public final LinearLayout llModify;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final RecyclerView recycler;
    @Nullable
    public final BaseTitle3Binding titleLayout;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final LinearLayout tvLoading;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvWaitOrder;
    private long mDirtyFlags = -1;

    static {
        // Fifteen slots: 0 is the root, 1 parent, 2 the include and 3 to 14 the id'd views. This
        // count must equal the 15 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include is listed under slot 1, not the root, so the title sits inside parent. Its
        // binding lands in slot 2 and is inflated from R.layout.base_title3.
        sIncludes.setIncludes(1, new String[]{"base_title3"}, new int[]{2}, new int[]{R.layout.base_title3});
        // Maps view ids to slots the constructor casts from, for example R.id.et_text to 13 and
        // R.id.tv_loading to 14. Changing a slot here without changing the matching cast below
        // puts the wrong view in a field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.fl_clear, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.fl_waitOrder, 6);
        sViewsWithIds.put(R.id.tv_waitOrder, 7);
        sViewsWithIds.put(R.id.ll_modify, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_member, 10);
        sViewsWithIds.put(R.id.tv_buy, 11);
        sViewsWithIds.put(R.id.iv_showWait, 12);
        sViewsWithIds.put(R.id.et_text, 13);
        sViewsWithIds.put(R.id.tv_loading, 14);
    }

    public ActivityStorePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, id 0, which is the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etText = (EditText) bindings[13];
        this.flClear = (FrameLayout) bindings[4];
        this.flWaitOrder = (FrameLayout) bindings[6];
        this.ivScan = (ImageView) bindings[5];
        this.ivShowWait = (TouchMoveImageview) bindings[12];
        this.llModify = (LinearLayout) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Both the root and parent carried binding tags that mapBindings used to place them.
        // Clearing them frees the views' plain tags and makes a later bind on this root fail its
        // tag check.
        this.mboundView0.setTag(null);
        this.parent = (LinearLayout) bindings[1];
        this.parent.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.titleLayout = (BaseTitle3Binding) bindings[2];
        // Links the title as a child so that hasPendingBindings and executeBindings reach it.
        setContainedBinding(this.titleLayout);
        this.tvBuy = (TextView) bindings[11];
        this.tvLoading = (LinearLayout) bindings[14];
        this.tvMember = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[9];
        this.tvWaitOrder = (TextView) bindings[7];
        setRootTag(root);
        // Starts with everything dirty so that the first pass binds the nested title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the whole-layout bit 0x2 and drops any pending 0x1, because a full pass covers
            // it.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since this binding's pass consists only of running the
        // title.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then the title. Pending work in either one
        // returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Other ids return false and leave the flags untouched.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and asks for a rebind by returning true. For example, flags
        // of 0 become 0x1. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and reset are atomic under the lock, so a change made mid-pass sets a new
            // bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested title binding. The id'd views here are never written by this pass.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStorePayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_store_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_store_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStorePayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStorePayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing, already cleared or from another layout throws instead of
        // being cast.
        if (!"layout/activity_store_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStorePayBinding(bindingComponent, view);
    }
}
