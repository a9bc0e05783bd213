/*
 * Binds the activity_book_detail layout. Its root LinearLayout includes a base_title title bar,
 * and a FrameLayout includes a request_load view, alongside a logo image, a list and a load
 * container. Both includes become nested bindings observed under local ids 0 and 1, so a change in
 * either one sets its own dirty bit here through onFieldChange. invalidateAll, hasPendingBindings
 * and executeBindings each pass the same call on to both nested bindings, the title first and then
 * the loading view.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class ActivityBookDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is a title change, 0x2 a loading view change and 0x4 a full rebind; both nested
     * changes together give 0x3.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivLogo;
    @Nullable
    public final RequestLoadBinding loadingView;
    @NonNull
    public final LoadRelativeLayout lrlLoadBookDetail;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final RecyclerView recycler;
    @Nullable
    public final BaseTitleBinding titleLayout;

    public ActivityBookDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: local id 0 for titleLayout and local id 1 for loadingView.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        ivLogo = ((ImageView) bindings[4]);
        // Slot 3 is the binding created for the request_load include inside the FrameLayout.
        loadingView = ((RequestLoadBinding) bindings[3]);
        setContainedBinding(loadingView);
        lrlLoadBookDetail = ((LoadRelativeLayout) bindings[6]);
        frameLayout = ((FrameLayout) bindings[1]);
        // Both container views carry binding tags because they hold includes, and those tags are
        // cleared once the views are found.
        frameLayout.setTag(null);
        parent = ((LinearLayout) bindings[0]);
        parent.setTag(null);
        recycler = ((RecyclerView) bindings[5]);
        titleLayout = ((BaseTitleBinding) bindings[2]);
        setContainedBinding(titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 or 0x2 bits with 0x4, then invalidates both nested
            // bindings.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this binding's own flags nor the title binding are pending.
        if (loadingView.hasPendingBindings()) {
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
            // The case numbers must agree with the observer count of 2 passed in the constructor.
            case 1:
                return onChangeLoadingView((RequestLoadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(RequestLoadBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Uses a separate bit from the title change, so both changes can be pending at
                // once.
                mDirtyFlags |= 0x2L;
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
        // Nested bindings are brought up to date in this pass, the title before the loading view.
        executeBindingsOn(titleLayout);
        executeBindingsOn(loadingView);
    }

    static {
        sIncludes = new IncludedLayouts(7);
        // Parent slot 1 is the FrameLayout, which holds request_load in slot 3; the next line puts
        // base_title in slot 2 under the root in slot 0.
        sIncludes.setIncludes(1, new String[]{"request_load"}, new int[]{3}, new int[]{R.layout.request_load});
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{2}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // Plain views take the remaining slots 4 to 6 after the two includes.
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.lrl_load_book_detail, 6);
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBookDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_book_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind, so the layout tag check also applies to freshly inflated views.
        return bind(inflater.inflate(R.layout.activity_book_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBookDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBookDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws before any cast runs.
        if (!"layout/activity_book_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookDetailBinding(bindingComponent, view);
    }
}
