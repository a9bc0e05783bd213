/*
 * Binds the goods_obtain_activity layout. The constructor maps a 5-slot view array once and
 * exposes the edit field, image view and confirm button as public fields. The included base_title
 * binding is local field 0. Invalidation, pending checks and rebinding all pass through to it.
 * mDirtyFlags is guarded by synchronized(this) and keeps bit 0x2 for a full invalidation and bit
 * 0x1 for a title change.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;

public class GoodsObtainActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 is the base_title include declared under the
        // root, and 2 to 4 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_goods_obtain, 2);
        sViewsWithIds.put(R.id.img_obtain_qr_code, 3);
        sViewsWithIds.put(R.id.btn_goods_obtain_ok, 4);
    }
    // views
    @NonNull
    public final Button btnGoodsObtainOk;
    @NonNull
    public final EditText edtGoodsObtain;
    @NonNull
    public final ImageView imgObtainQrCode;
    /**
     * The root view, kept private; callers reach it through the binding's getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseTitleBinding titleLayout;

    /**
     * Holds -1L until the constructor's invalidateAll sets it to 0x2L; 0 means no work is pending.
     */
    private long mDirtyFlags = -1L;

    public GoodsObtainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each slot is cast to its field type, so the slot indices here must match sIncludes and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnGoodsObtainOk = (Button) bindings[4];
        this.edtGoodsObtain = (EditText) bindings[2];
        this.imgObtainQrCode = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root has no id entry, and its tag is cleared once it is mapped.
        this.mboundView0.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending 0x1 bit with the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id is accepted, the value is ignored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, with 0x2 pending, a title change with field id 0 gives 0x3.
                    // Other field ids return false and change nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under one lock, so a change during the pass sets bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included title has bindings to run.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static GoodsObtainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsObtainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsObtainActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.goods_obtain_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsObtainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsObtainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated through bind.
        return bind(inflater.inflate(R.layout.goods_obtain_activity, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsObtainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsObtainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from goods_obtain_activity before any cast runs.
        if (!"layout/goods_obtain_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsObtainActivityBinding(bindingComponent, view);
    }
}
