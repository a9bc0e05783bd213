/*
 * Binds the goods_manage_activity layout. The constructor maps the view tree once into a 24-slot
 * array and keeps each view in a public final field. The included base_title binding is tracked as
 * local field 0. invalidateAll, hasPendingBindings and executeBindings each pass through to that
 * title binding. mDirtyFlags is guarded by synchronized(this) and uses bit 0x2 for a full
 * invalidation and bit 0x1 for a change in the title binding. Every static inflate and bind
 * factory ends in the constructor.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class GoodsManageActivityBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array, slots 0 to 23. The base_title include is declared
        // under slot 0, the root, and its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {3},
            new int[] {R.layout.base_title});
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 3 have no entry
        // because the root, llHead and the include are found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_goods_stock_title, 2);
        sViewsWithIds.put(R.id.lly_goods_search, 4);
        sViewsWithIds.put(R.id.edt_goods_manage_search, 5);
        sViewsWithIds.put(R.id.btn_shopper_search, 6);
        sViewsWithIds.put(R.id.lly_goods_tool, 7);
        sViewsWithIds.put(R.id.lly_goods_type, 8);
        sViewsWithIds.put(R.id.lly_goods_status, 9);
        sViewsWithIds.put(R.id.lly_goods_status_txt, 10);
        sViewsWithIds.put(R.id.switch_goods_manage, 11);
        sViewsWithIds.put(R.id.tablayout, 12);
        sViewsWithIds.put(R.id.line_line, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.recycler_goods_stock, 15);
        sViewsWithIds.put(R.id.load_goods_manage, 16);
        sViewsWithIds.put(R.id.line_goods_manage_bottom, 17);
        sViewsWithIds.put(R.id.lly_goods_bottom, 18);
        sViewsWithIds.put(R.id.lly_goods_type_manage, 19);
        sViewsWithIds.put(R.id.lly_goods_add, 20);
        sViewsWithIds.put(R.id.ll_rv_type, 21);
        sViewsWithIds.put(R.id.txt_goods_state1, 22);
        sViewsWithIds.put(R.id.txt_goods_state2, 23);
    }
    // views
    @NonNull
    public final Button btnShopperSearch;
    @NonNull
    public final EditText edtGoodsManageSearch;
    @NonNull
    public final View lineGoodsManageBottom;
    @NonNull
    public final View lineLine;
    @NonNull
    public final RelativeLayout llHead;
    @NonNull
    public final LinearLayout llRvType;
    @NonNull
    public final LinearLayout llyGoodsAdd;
    @NonNull
    public final LinearLayout llyGoodsBottom;
    @NonNull
    public final LinearLayout llyGoodsSearch;
    @NonNull
    public final LinearLayout llyGoodsStatus;
    @NonNull
    public final TextView llyGoodsStatusTxt;
    @Nullable
    public final View llyGoodsStockTitle;
    @NonNull
    public final LinearLayout llyGoodsTool;
    @NonNull
    public final LinearLayout llyGoodsType;
    @NonNull
    public final LinearLayout llyGoodsTypeManage;
    @NonNull
    public final LoadRelativeLayout loadGoodsManage;
    @NonNull
    public final RecyclerView recyclerGoodsStock;
    @NonNull
    public final RelativeLayout rlyGoodsManageMain;
    @NonNull
    public final Switch switchGoodsManage;
    @NonNull
    public final TabLayout tablayout;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtGoodsState1;
    @NonNull
    public final TextView txtGoodsState2;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Starts at -1L (every bit set), but the constructor's invalidateAll overwrites it with 0x2L.
     * Bit 0x1L records a title-layout change, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public GoodsManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. The only one, id 0, is the title binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills the 24 slots as sIncludes and
        // sViewsWithIds describe. Each field below is a cast of one slot, so a slot whose view
        // type disagrees with its field ends in a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnShopperSearch = (Button) bindings[6];
        this.edtGoodsManageSearch = (EditText) bindings[5];
        this.lineGoodsManageBottom = (View) bindings[17];
        this.lineLine = (View) bindings[13];
        this.llHead = (RelativeLayout) bindings[1];
        // llHead and the root have no id entry in sViewsWithIds, and their tags are cleared once
        // they have been mapped.
        this.llHead.setTag(null);
        this.llRvType = (LinearLayout) bindings[21];
        this.llyGoodsAdd = (LinearLayout) bindings[20];
        this.llyGoodsBottom = (LinearLayout) bindings[18];
        this.llyGoodsSearch = (LinearLayout) bindings[4];
        this.llyGoodsStatus = (LinearLayout) bindings[9];
        this.llyGoodsStatusTxt = (TextView) bindings[10];
        this.llyGoodsStockTitle = (View) bindings[2];
        this.llyGoodsTool = (LinearLayout) bindings[7];
        this.llyGoodsType = (LinearLayout) bindings[8];
        this.llyGoodsTypeManage = (LinearLayout) bindings[19];
        this.loadGoodsManage = (LoadRelativeLayout) bindings[16];
        this.recyclerGoodsStock = (RecyclerView) bindings[15];
        this.rlyGoodsManageMain = (RelativeLayout) bindings[0];
        this.rlyGoodsManageMain.setTag(null);
        this.switchGoodsManage = (Switch) bindings[11];
        this.tablayout = (TabLayout) bindings[12];
        this.titleLayout = (BaseTitleBinding) bindings[3];
        setContainedBinding(this.titleLayout);
        this.txtGoodsState1 = (TextView) bindings[22];
        this.txtGoodsState2 = (TextView) bindings[23];
        this.viewpager = (ViewPager) bindings[14];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Queues the first bind pass; without it the included title is not bound until something
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flags are assigned, not ORed, so an earlier 0x1 bit is dropped because the
                // full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidation is pushed down to the included title so both refresh in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's own flags are set or, failing that, if the included title
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variableId and ignores the value, and reports true whatever is passed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding, the single field declared by super(..., 1). Any
        // other id is not observed and returns false.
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
                    // ORing keeps a pending 0x2. For example, 0x2 becomes 0x3, and the next
                    // executeBindings clears both bits.
                    mDirtyFlags |= 0x1L;
            }
            // true tells the caller the change needs a rebind. Nonzero field ids return false and
            // leave the flags as they were.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A change that arrives during the pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no bound expressions of its own, so the pass only runs the title
        // binding's pending work.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static GoodsManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the result is cast to
        // this class.
        return (GoodsManageActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.goods_manage_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent, then checks it through bind.
        return bind(inflater.inflate(R.layout.goods_manage_activity, null, false), bindingComponent);
    }
    @NonNull
    public static GoodsManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. A view from any other layout is rejected
        // before any slot cast runs.
        if (!"layout/goods_manage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsManageActivityBinding(bindingComponent, view);
    }
}
