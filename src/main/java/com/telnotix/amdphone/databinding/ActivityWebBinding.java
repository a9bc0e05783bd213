/*
 * Binds the web screen's root to a WebView field and an included title binding, and passes
 * rebinding to that title. The static tables use three slots: the root LinearLayout at 0, the
 * base_title include at 1 and the WebView at 2. The constructor has mapBindings fill those slots
 * and casts them into fields. mDirtyFlags, guarded by the instance lock, collects 0x1 from title
 * changes and 0x2 from invalidateAll. executeBindings clears the flags and runs only the title
 * binding. inflate and bind build instances, and bind first checks the root's layout tag.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

public class ActivityWebBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final WebView web;
    private long mDirtyFlags = -1;

    static {
        // Three slots: the root, the title and the WebView. The constructor passes the same 3 to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The base_title include sits directly under the root, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // R.id.web maps to slot 2, which the constructor casts to WebView.
        sViewsWithIds.put(R.id.web, 2);
    }

    public ActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, id 0, the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping, so bind on the same root will throw from
        // then on.
        this.mboundView0.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the title as a child so that its pending state and rebinding follow this
        // binding.
        setContainedBinding(this.titleLayout);
        this.web = (WebView) bindings[2];
        setRootTag(root);
        // Makes the first pass bind the title layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Whole-layout bit. Assignment replaces a pending 0x1, which the full pass covers.
            mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation, since the title is all this binding updates.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if its own flags are non-zero, or otherwise if the title has any.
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
        // Only local field 0, the title, is handled. Other ids report false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true so a rebind is scheduled. Other field ids change
        // nothing.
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
            // The snapshot and reset share one lock, so a concurrent change sets a fresh bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds only the nested title. The WebView is left to the screen code.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag means the view is not an unbound root of this layout, so a
        // RuntimeException is thrown.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
