/*
 * Holds typed references to each view of the add-goods screen layout, plus the binding for its
 * included title bar, so callers reach widgets without lookups by id. The static tables tell
 * mapBindings which slot of a 30-entry array each view lands in, and the constructor copies those
 * slots into the public fields and then schedules a first pass. Change tracking lives in
 * mDirtyFlags, guarded by synchronizing on this: invalidateAll and onFieldChange set bits,
 * hasPendingBindings reads them, and executeBindings clears them before rebinding the title. The
 * static inflate and bind factories create instances, and bind checks the root's tag first.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class AddGoodsActivityBinding extends ViewDataBinding {
    /**
     * Sized 30 to match the count given to mapBindings: slot 0 is the root, slot 1 the included
     * title, and slots 2 to 29 the views in the id table.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(30);
    /**
     * Maps a view's resource id to its slot; for example R.id.edt_add_goods_name maps to 3, so
     * mapBindings stores that EditText at bindings[3], which the constructor assigns to
     * edtAddGoodsName.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final RadioButton btnAddGoodsAll;
    @NonNull
    public final RadioButton btnAddGoodsEntity;
    @NonNull
    public final RadioButton btnAddGoodsLimit;
    @NonNull
    public final Button btnAddGoodsOk;
    @NonNull
    public final RadioButton btnAddGoodsOnline;
    @NonNull
    public final RadioButton btnAddGoodsUnlimit;
    @NonNull
    public final EditText edtAddGoodsAmount;
    @NonNull
    public final EditText edtAddGoodsBarCode;
    @NonNull
    public final TextView edtAddGoodsBrand;
    @NonNull
    public final EditText edtAddGoodsCode;
    @NonNull
    public final TextView edtAddGoodsDetails;
    @NonNull
    public final TextView edtAddGoodsFreight;
    @NonNull
    public final EditText edtAddGoodsLimit;
    @NonNull
    public final EditText edtAddGoodsName;
    @NonNull
    public final EditText edtAddGoodsStock;
    @NonNull
    public final TextView edtAddGoodsType;
    @NonNull
    public final EditText edtAddGoodsWeight;
    @NonNull
    public final RadioGroup groupAddGoods;
    @NonNull
    public final RadioGroup groupAddGoodsLimit;
    @NonNull
    public final LinearLayout llyAddGoodsLimit;
    @NonNull
    public final LinearLayout llyAddGoodsMain;
    @NonNull
    public final LinearLayout llyAddGoodsPriceNum;
    @NonNull
    public final LinearLayout llyNormsInfo;
    @NonNull
    public final LinearLayout llyNormsSelect;
    @NonNull
    public final RecyclerView recyclerAddGoodsNorms;
    @NonNull
    public final RecyclerView recyclerLogoImg;
    @NonNull
    public final RecyclerView recyclerNormsInfo;
    /**
     * The included title's binding, watched as local field 0; invalidateAll, hasPendingBindings
     * and executeBindings all forward to it.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtAddGoodsWeight;
    @NonNull
    public final TextView txtNormsAdd;
    /**
     * Bit 0x1 records a change reported by the title binding and 0x2 a full invalidation; starting
     * at -1 sets every bit, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Declares one include inside the root (slot 0), tagged base_title, whose binding goes
        // into slot 1 and is built from R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds.put(R.id.recycler_logo_img, 2);
        sViewsWithIds.put(R.id.edt_add_goods_name, 3);
        sViewsWithIds.put(R.id.edt_add_goods_code, 4);
        sViewsWithIds.put(R.id.edt_add_goods_bar_code, 5);
        sViewsWithIds.put(R.id.edt_add_goods_type, 6);
        sViewsWithIds.put(R.id.edt_add_goods_brand, 7);
        sViewsWithIds.put(R.id.edt_add_goods_freight, 8);
        sViewsWithIds.put(R.id.edt_add_goods_weight, 9);
        sViewsWithIds.put(R.id.txt_add_goods_weight, 10);
        sViewsWithIds.put(R.id.group_add_goods_limit, 11);
        sViewsWithIds.put(R.id.btn_add_goods_unlimit, 12);
        sViewsWithIds.put(R.id.btn_add_goods_limit, 13);
        sViewsWithIds.put(R.id.lly_add_goods_limit, 14);
        sViewsWithIds.put(R.id.edt_add_goods_limit, 15);
        sViewsWithIds.put(R.id.group_add_goods, 16);
        sViewsWithIds.put(R.id.btn_add_goods_online, 17);
        sViewsWithIds.put(R.id.btn_add_goods_entity, 18);
        sViewsWithIds.put(R.id.btn_add_goods_all, 19);
        sViewsWithIds.put(R.id.lly_norms_select, 20);
        sViewsWithIds.put(R.id.recycler_add_goods_norms, 21);
        sViewsWithIds.put(R.id.txt_norms_add, 22);
        sViewsWithIds.put(R.id.lly_norms_info, 23);
        sViewsWithIds.put(R.id.recycler_norms_info, 24);
        sViewsWithIds.put(R.id.lly_add_goods_price_num, 25);
        sViewsWithIds.put(R.id.edt_add_goods_amount, 26);
        sViewsWithIds.put(R.id.edt_add_goods_stock, 27);
        sViewsWithIds.put(R.id.edt_add_goods_details, 28);
        sViewsWithIds.put(R.id.btn_add_goods_ok, 29);
    }

    public AddGoodsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the array by tag and by the id table; each cast below
        // relies on its slot holding the widget type the layout puts there, and a mismatch throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.btnAddGoodsAll = (RadioButton) bindings[19];
        this.btnAddGoodsEntity = (RadioButton) bindings[18];
        this.btnAddGoodsLimit = (RadioButton) bindings[13];
        this.btnAddGoodsOk = (Button) bindings[29];
        this.btnAddGoodsOnline = (RadioButton) bindings[17];
        this.btnAddGoodsUnlimit = (RadioButton) bindings[12];
        this.edtAddGoodsAmount = (EditText) bindings[26];
        this.edtAddGoodsBarCode = (EditText) bindings[5];
        this.edtAddGoodsBrand = (TextView) bindings[7];
        this.edtAddGoodsCode = (EditText) bindings[4];
        this.edtAddGoodsDetails = (TextView) bindings[28];
        this.edtAddGoodsFreight = (TextView) bindings[8];
        this.edtAddGoodsLimit = (EditText) bindings[15];
        this.edtAddGoodsName = (EditText) bindings[3];
        this.edtAddGoodsStock = (EditText) bindings[27];
        this.edtAddGoodsType = (TextView) bindings[6];
        this.edtAddGoodsWeight = (EditText) bindings[9];
        this.groupAddGoods = (RadioGroup) bindings[16];
        this.groupAddGoodsLimit = (RadioGroup) bindings[11];
        this.llyAddGoodsLimit = (LinearLayout) bindings[14];
        this.llyAddGoodsMain = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has read it.
        this.llyAddGoodsMain.setTag(null);
        this.llyAddGoodsPriceNum = (LinearLayout) bindings[25];
        this.llyNormsInfo = (LinearLayout) bindings[23];
        this.llyNormsSelect = (LinearLayout) bindings[20];
        this.recyclerAddGoodsNorms = (RecyclerView) bindings[21];
        this.recyclerLogoImg = (RecyclerView) bindings[2];
        this.recyclerNormsInfo = (RecyclerView) bindings[24];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the title binding as a child, so it is driven by this binding's passes.
        setContainedBinding(this.titleLayout);
        this.txtAddGoodsWeight = (TextView) bindings[10];
        this.txtNormsAdd = (TextView) bindings[22];
        setRootTag(root);
        // Runs last so that every field is set before a pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by the full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the title as well, so its views rebind on the same pass that requestRebind
        // asks for.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either source alone makes this true; the title is asked only when this binding's own
            // flags are zero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The binding holds no variables, so every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // A whole-object change on the title arrives with fieldId 0 and sets bit 0x1, so
        // hasPendingBindings answers true until the next pass clears it.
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
        // Reading and zeroing in one locked step means a change flagged while the pass runs
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so the pass only runs the title's pending
        // work.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddGoodsActivityBinding)DataBindingUtil.<AddGoodsActivityBinding>inflate(inflater, R.layout.add_goods_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddGoodsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then binds
        // the new view directly.
        return bind(inflater.inflate(R.layout.add_goods_activity, null, false), bindingComponent);
    }
    @NonNull
    public static AddGoodsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddGoodsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag layout/add_goods_activity_0; a view
        // from another layout, or one with no tag, fails the equals and throws before any cast.
        if (!"layout/add_goods_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddGoodsActivityBinding(bindingComponent, view);
    }
}
