/*
 * Binds the use_coupon_activity layout to typed view fields and to the included base_title3
 * header. The static tables tell mapBindings which array slot each view fills, and the constructor
 * casts those slots into fields. Rebind state is one long of dirty bits guarded by
 * synchronized(this). invalidateAll and title changes set bits, hasPendingBindings reads them
 * together with the title binding's own state, and executeBindings clears them and hands the
 * rebind to the title binding. No variables of its own are bound, so the title is the only thing
 * rebound.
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

public class UseCouponActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in all. Slot 0 is the root layout, which contains the base_title3 include,
        // and that include's binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"base_title3"}, new int[]{1}, new int[]{R.layout.base_title3});
        // Maps each view id to its slot, here 2 to 4. These numbers must match the bindings[]
        // indexes the constructor casts, or the fields get the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_goods_obtain, 2);
        sViewsWithIds.put(R.id.img_obtain_qr_code, 3);
        sViewsWithIds.put(R.id.btn_goods_obtain_ok, 4);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnGoodsObtainOk;
    @NonNull
    public final EditText edtGoodsObtain;
    @NonNull public final ImageView imgObtainQrCode;
    @NonNull
    public final LinearLayout llyMain;
    @Nullable
   public final BaseTitle3Binding titleLayout;

    public UseCouponActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. Its only entry, id 0, is the title binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnGoodsObtainOk = (Button) bindings[4];
        this.edtGoodsObtain = (EditText) bindings[2];
        this.imgObtainQrCode = (ImageView) bindings[3];
        this.llyMain = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag stores this binding on
        // the root.
        this.llyMain.setTag(null);
        this.titleLayout = (BaseTitle3Binding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Must run after titleLayout is assigned, because invalidateAll calls through it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 a title change. After this line
                // hasPendingBindings returns true, and executeBindings resets the value to 0.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on so the header also rebinds.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id falls through and returns
                // false.
                return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
        // A fieldId of 0 means the title binding as a whole changed. The method sets bit 0x1 and
        // returns true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A change that arrives during binding then
        // sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static UseCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UseCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UseCouponActivityBinding>inflate(inflater, R.layout.use_coupon_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UseCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UseCouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind can check the root tag before the constructor runs.
        return bind(inflater.inflate(R.layout.use_coupon_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UseCouponActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UseCouponActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged by this layout. A view from any other layout throws here.
        if (!"layout/use_coupon_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UseCouponActivityBinding(bindingComponent, view);
    }
}
