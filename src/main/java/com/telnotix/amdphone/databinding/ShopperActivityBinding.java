/*
 * Wraps an inflated shopper_activity layout, giving typed access to its search box and button,
 * result list, load view and an included title bar. The static block records that the root
 * includes a base_title layout bound into slot 1, and it maps five view ids to slots 2 to 6.
 * mapBindings therefore returns 7 entries for the constructor to cast. The title binding is
 * registered as a child, and invalidation, pending checks and binding execution all reach it.
 * Instances come from the static inflate and bind methods.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class ShopperActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks a change reported by titleLayout and bit 1 means invalidate all; every bit is
     * set until the constructor's invalidateAll writes 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnShopperSearch;
    @NonNull
    public final EditText edtShopper;
    @NonNull
    public final LinearLayout llyShopperMain;
    @NonNull
    public final LoadRelativeLayout loadShopperView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerShopper;
    @Nullable
    public final BaseTitleBinding titleLayout;

    static {
        sIncludes = new IncludedLayouts(7);
        // The root, layout index 0, includes base_title, and that include's binding object is
        // placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_shopper_main, 2);
        sViewsWithIds.put(R.id.edt_shopper, 3);
        sViewsWithIds.put(R.id.btn_shopper_search, 4);
        sViewsWithIds.put(R.id.recycler_shopper, 5);
        sViewsWithIds.put(R.id.load_shopper_view, 6);
    }

    public ShopperActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field is reserved for the title binding, which onFieldChange sees
        // as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnShopperSearch = (Button) bindings[4];
        this.edtShopper = (EditText) bindings[3];
        // Slot 2 is an inner container found by its id; the root itself is the private mboundView0
        // in slot 0.
        this.llyShopperMain = (LinearLayout) bindings[2];
        this.loadShopperView = (LoadRelativeLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the root is captured.
        this.mboundView0.setTag(null);
        this.recyclerShopper = (RecyclerView) bindings[5];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Makes the title binding a child of this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Called last because it calls into titleLayout, which must already be assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not OR-ed in, so any pending bit 0 is replaced by the
            // invalidate-all bit.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Field id 0 on the title binding sets bit 0 and reports a change; other ids report none.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock; nothing here is set from data, so the
            // snapshot drives no view updates.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Pending bindings of the title bar run inside this pass.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ShopperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShopperActivityBinding) DataBindingUtil.inflate(inflater, R.layout.shopper_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopperActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the view unattached; the result goes through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.shopper_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ShopperActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopperActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than a shopper_activity root, including one with a null tag, makes bind
        // throw.
        if ("layout/shopper_activity_0".equals(view.getTag())) {
            return new ShopperActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
