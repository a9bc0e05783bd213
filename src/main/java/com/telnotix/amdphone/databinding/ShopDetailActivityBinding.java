/*
 * Wraps an inflated shop_detail_activity layout, exposing its form fields, logo, image list, load
 * view and an included title bar as typed fields. The static block records that the root holds one
 * included base_title layout bound into slot 1, and it maps twelve view ids to slots 2 to 13. The
 * constructor casts mapBindings' 14 entries into fields and registers the title binding as a
 * child. Invalidating, checking for pending work and executing bindings all reach titleLayout as
 * well. Instances come from the static inflate and bind methods.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class ShopDetailActivityBinding extends ViewDataBinding {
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
    public final Button btnShopDetailOk;
    @NonNull
    public final EditText edtShowDetailAddress;
    @NonNull
    public final EditText edtShowDetailContacts;
    @NonNull
    public final EditText edtShowDetailIntroduce;
    @NonNull
    public final EditText edtShowDetailName;
    @NonNull
    public final EditText edtShowDetailTelephone;
    @NonNull
    public final TextView edtShowDetailType;
    @NonNull
    public final ImageView imgShowDetailLogo;
    @NonNull
    public final LinearLayout llyShopMain;
    @NonNull
    public final LoadRelativeLayout lrlLoad;
    @NonNull
    public final RecyclerView recyclerShowDetailImg;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtShowDetailEndTime;
    @NonNull
    public final TextView txtShowDetailStarTime;

    static {
        sIncludes = new IncludedLayouts(14);
        // Layout index 0, the root, includes base_title under the tag name "base_title", and that
        // include's binding goes to slot 1 of the array.
        sIncludes.setIncludes(0, new String[] {"base_title"}, new int[] {1}, new int[] {R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_show_detail_logo, 2);
        sViewsWithIds.put(R.id.edt_show_detail_name, 3);
        sViewsWithIds.put(R.id.edt_show_detail_address, 4);
        sViewsWithIds.put(R.id.txt_show_detail_star_time, 5);
        sViewsWithIds.put(R.id.txt_show_detail_end_time, 6);
        sViewsWithIds.put(R.id.edt_show_detail_introduce, 7);
        sViewsWithIds.put(R.id.recycler_show_detail_img, 8);
        sViewsWithIds.put(R.id.edt_show_detail_type, 9);
        sViewsWithIds.put(R.id.edt_show_detail_telephone, 10);
        sViewsWithIds.put(R.id.edt_show_detail_contacts, 11);
        sViewsWithIds.put(R.id.btn_shop_detail_ok, 12);
        sViewsWithIds.put(R.id.lrl_load, 13);
    }

    public ShopDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 reserves one observable local field, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnShopDetailOk = (Button) bindings[12];
        this.edtShowDetailAddress = (EditText) bindings[4];
        this.edtShowDetailContacts = (EditText) bindings[11];
        this.edtShowDetailIntroduce = (EditText) bindings[7];
        this.edtShowDetailName = (EditText) bindings[3];
        this.edtShowDetailTelephone = (EditText) bindings[10];
        this.edtShowDetailType = (TextView) bindings[9];
        this.imgShowDetailLogo = (ImageView) bindings[2];
        this.llyShopMain = (LinearLayout) bindings[0];
        // Here the root is the public llyShopMain; its tag held the layout marker checked in bind
        // and is cleared once the root is captured.
        this.llyShopMain.setTag(null);
        this.lrlLoad = (LoadRelativeLayout) bindings[13];
        this.recyclerShowDetailImg = (RecyclerView) bindings[8];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Links the title binding as a child of this one so it follows this binding's lifecycle.
        setContainedBinding(this.titleLayout);
        this.txtShowDetailEndTime = (TextView) bindings[6];
        this.txtShowDetailStarTime = (TextView) bindings[5];
        setRootTag(root);
        // Called last because it dereferences titleLayout, which must already be assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is assigned, not OR-ed in, so a pending bit 0 is replaced by the
            // invalidate-all bit.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so the title bar is rebound in the same pass.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included title bar still counts as pending for this binding.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is accepted and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 from the title binding sets bit 0 and returns true to report the change;
        // other field ids are ignored.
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
            // Reads and clears the flags under the lock; nothing in this layout is set from data,
            // so the snapshot drives no view updates.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included title bar as part of this pass.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which builds the binding for
        // shop_detail_activity.
        return (ShopDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.shop_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the view unattached, then goes through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.shop_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ShopDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from shop_detail_activity carries this tag; any other view makes
        // bind throw with the tag it found.
        if ("layout/shop_detail_activity_0".equals(view.getTag())) {
            return new ShopDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
