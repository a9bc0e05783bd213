/*
 * Wraps an inflated vip_card_adapter_window layout and exposes txtCardName, txtCardTime and
 * imgCardQr as fields, with the root kept private. The static inflate and bind methods check the
 * root's layout tag and call the constructor, which places the root at slot 0 and the three
 * id-mapped views at slots 1 to 3, then schedules a first pass. The layout declares no variables,
 * includes or observed fields, so each pass only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/** Binds the vip_card_adapter_window layout; no variables, no includes. */
public class VipCardAdapterWindowBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first, so a new binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imgCardQr;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtCardName;
    @NonNull
    public final TextView txtCardTime;

    public VipCardAdapterWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        imgCardQr = ((ImageView) bindings[3]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Removes the layout-name tag that bind checks, so binding this view a second time throws.
        mboundView0.setTag(null);
        txtCardName = ((TextView) bindings[1]);
        txtCardTime = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, meaning a full rebind.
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
        // Accepts any id and value without storing them; the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flag under the lock; with no expressions to evaluate, the pass
            // ends here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the constructor, which reads slot 1 as
        // txtCardName, 2 as txtCardTime and 3 as imgCardQr.
        sViewsWithIds.put(R.id.txt_card_name, 1);
        sViewsWithIds.put(R.id.txt_card_time, 2);
        sViewsWithIds.put(R.id.img_card_qr, 3);
    }

    @NonNull
    public static VipCardAdapterWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCardAdapterWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and selects this class from the root's tag.
        return (VipCardAdapterWindowBinding) DataBindingUtil.inflate(inflater, R.layout.vip_card_adapter_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipCardAdapterWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCardAdapterWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.vip_card_adapter_window, null, false), bindingComponent);
    }

    @NonNull
    public static VipCardAdapterWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCardAdapterWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view with any other tag, including one this class has already bound.
        if (!"layout/vip_card_adapter_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipCardAdapterWindowBinding(bindingComponent, view);
    }
}
