/*
 * Wraps an inflated shopper_bottom_window_view layout, exposing its five buttons under a root
 * linear layout as typed fields. The static block maps each button id to slots 1 to 5 of the array
 * mapBindings fills, leaving slot 0 for the root. The constructor casts those slots into fields.
 * With no variables, includes or observable fields, the dirty-flag methods only record whether a
 * binding pass is pending. Callers obtain instances through the static inflate and bind methods.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnotix.amdphone.R;

public class ShopperBottomWindowViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.Button btnShopperDetail;
    @NonNull
    public final android.widget.Button btnShopperLabel;
    @NonNull
    public final android.widget.Button btnShopperMarketing;
    @NonNull
    public final android.widget.Button btnShopperRecharge;
    @NonNull
    public final android.widget.Button btnShopperVip;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Shared by every instance, since each inflation of this layout has the same ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_shopper_marketing, 1);
        sViewsWithIds.put(R.id.btn_shopper_detail, 2);
        sViewsWithIds.put(R.id.btn_shopper_label, 3);
        sViewsWithIds.put(R.id.btn_shopper_recharge, 4);
        sViewsWithIds.put(R.id.btn_shopper_vip, 5);
    }

    public ShopperBottomWindowViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are reserved, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Returns 6 entries: the root in slot 0 and the five buttons in slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnShopperDetail = (android.widget.Button) bindings[2];
        this.btnShopperLabel = (android.widget.Button) bindings[3];
        this.btnShopperMarketing = (android.widget.Button) bindings[1];
        this.btnShopperRecharge = (android.widget.Button) bindings[4];
        this.btnShopperVip = (android.widget.Button) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned and leaves one pending pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so an invalidateAll that races with this pass is
            // either consumed here or left set for the next one; no views are set from data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ShopperBottomWindowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopperBottomWindowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the parent and attach flag and builds the binding for this
        // layout.
        return (ShopperBottomWindowViewBinding)DataBindingUtil.<ShopperBottomWindowViewBinding>inflate(inflater, R.layout.shopper_bottom_window_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopperBottomWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopperBottomWindowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and leaves the view unattached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.shopper_bottom_window_view, null, false), bindingComponent);
    }
    @NonNull
    public static ShopperBottomWindowViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopperBottomWindowViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root of shopper_bottom_window_view carries this tag; any other view makes bind
        // throw with the tag it saw.
        if (!"layout/shopper_bottom_window_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopperBottomWindowViewBinding(bindingComponent, view);
    }
}
