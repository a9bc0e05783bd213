/*
 * Wraps an inflated base_title3 view tree and exposes its left image and two text views as public
 * fields, located through the id table filled in the static block. Every static inflate and bind
 * path ends in the constructor, which maps the tree, moves the root's tag over to this binding and
 * marks itself dirty. One dirty-flag word tracks pending work: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it, all under the same lock on this
 * instance.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the base_title3 layout; no variables, no included layouts. */
public class BaseTitle3Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists,
     * before invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView titleLeft;
    @NonNull
    public final TextView titleRight;

    public BaseTitle3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a four-slot array: slot 0 is the root, found by its layout tag, and slots 1 to 3
        // come from sViewsWithIds, so titleLeft lands in slot 1, title in slot 2 and titleRight in
        // slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = ((RelativeLayout) bindings[0]);
        // The layout tag is cleared only after mapBindings has read it; setRootTag then stores
        // this binding on the root so the binding can be looked up from the view later.
        mboundView0.setTag(null);
        title = ((TextView) bindings[2]);
        titleLeft = ((ImageView) bindings[1]);
        titleRight = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock because executeBindings reads and resets the same word under
            // this monitor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step means a flag raised after this point survives
            // for the next pass; nothing is bound to views here, so the pass ends once the flags
            // are cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLeft, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.titleRight, 3);
    }

    @NonNull
    public static BaseTitle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTitle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds as long
        // as base_title3 maps to this class.
        return (BaseTitle3Binding) DataBindingUtil.inflate(inflater, R.layout.base_title3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BaseTitle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTitle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach means the root's XML layout params are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.base_title3, null, false), bindingComponent);
    }

    @NonNull
    public static BaseTitle3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseTitle3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout fails here: for example a base_title view carries
        // layout/base_title_0, which does not match, so a RuntimeException naming that tag is
        // thrown.
        if (!"layout/base_title3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitle3Binding(bindingComponent, view);
    }
}
