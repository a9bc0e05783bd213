/*
 * Exposes the two buttons, text and image, of the goods detail add window, with the root linear
 * layout kept private. Construction maps three slots, removes the root's layout tag and flags the
 * binding dirty. Without variables or includes, executeBindings just resets that flag under the
 * lock.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

/** Binds the goods_detail_add_window layout; no variables, no includes. */
public class GoodsDetailAddWindowBinding extends ViewDataBinding {

    /**
     * No includes, so mapBindings places views from the id table only.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnImg;
    @NonNull
    public final Button btnTxt;
    @NonNull
    private final LinearLayout mboundView0;

    public GoodsDetailAddWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, R.id.btn_txt at 1 and R.id.btn_img at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        btnImg = ((Button) bindings[2]);
        btnTxt = ((Button) bindings[1]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Removing the layout tag means a second direct bind() on this root throws.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit represents the whole binding being dirty.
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

    /**
     * No variables are declared. Any id returns true and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields, so every call returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag under the lock. No view changes follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        // These slot numbers pair with the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_txt, 1);
        sViewsWithIds.put(R.id.btn_img, 2);
    }

    @NonNull
    public static GoodsDetailAddWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailAddWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsDetailAddWindowBinding) DataBindingUtil.inflate(inflater, R.layout.goods_detail_add_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsDetailAddWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailAddWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds through the tag-checked path.
        return bind(inflater.inflate(R.layout.goods_detail_add_window, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsDetailAddWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailAddWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged for goods_detail_add_window is accepted. Anything else throws.
        if (!"layout/goods_detail_add_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailAddWindowBinding(bindingComponent, view);
    }
}
