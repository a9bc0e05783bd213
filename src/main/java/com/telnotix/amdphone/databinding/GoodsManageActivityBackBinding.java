/*
 * Holds the views of the goods_manage_activity_back layout, thirty looked up by id plus an
 * included base_title bar, mapped once from the inflated tree. The static tables give each view a
 * slot in an array of 32, and the constructor casts every slot into a typed field, then
 * invalidates so a first binding pass is scheduled. A dirty-flag word, guarded by the instance
 * lock, carries the only state. invalidateAll and title-bar changes set its bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the title binding's
 * own pass.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class GoodsManageActivityBackBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// 32 slots: the root at 0, the included title at 1, and the id-found views at 2 through
		// 31. The count must stay one above the highest index put below.
		sIncludes = new IncludedLayouts(32);
		sIncludes.setIncludes(0,
				new String[] { "base_title" },
				new int[] { 1 },
				new int[] { R.layout.base_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lly_goods_search, 2);
		sViewsWithIds.put(R.id.edt_goods_manage_search, 3);
		sViewsWithIds.put(R.id.btn_shopper_search, 4);
		sViewsWithIds.put(R.id.lly_goods_tool, 5);
		sViewsWithIds.put(R.id.lly_goods_type, 6);
		sViewsWithIds.put(R.id.lly_goods_status, 7);
		sViewsWithIds.put(R.id.lly_goods_status_txt, 8);
		sViewsWithIds.put(R.id.switch_goods_manage, 9);
		sViewsWithIds.put(R.id.lly_goods_title, 10);
		sViewsWithIds.put(R.id.lly_goods_stock_title, 11);
		sViewsWithIds.put(R.id.txt_goods_stock_number, 12);
		sViewsWithIds.put(R.id.txt_goods_stock_name, 13);
		sViewsWithIds.put(R.id.txt_goods_stock_Sell, 14);
		sViewsWithIds.put(R.id.txt_goods_stock_stock, 15);
		sViewsWithIds.put(R.id.lly_coupon_title, 16);
		sViewsWithIds.put(R.id.txt_goods_third, 17);
		sViewsWithIds.put(R.id.line_goods_third, 18);
		sViewsWithIds.put(R.id.txt_goods_my, 19);
		sViewsWithIds.put(R.id.line_goods_my, 20);
		sViewsWithIds.put(R.id.line_goods_2, 21);
		sViewsWithIds.put(R.id.line_goods_manage, 22);
		sViewsWithIds.put(R.id.recycler_goods_manage, 23);
		sViewsWithIds.put(R.id.recycler_goods_stock, 24);
		sViewsWithIds.put(R.id.load_goods_manage, 25);
		sViewsWithIds.put(R.id.line_goods_manage_bottom, 26);
		sViewsWithIds.put(R.id.lly_goods_bottom, 27);
		sViewsWithIds.put(R.id.lly_goods_type_manage, 28);
		sViewsWithIds.put(R.id.lly_goods_add, 29);
		sViewsWithIds.put(R.id.txt_goods_state1, 30);
		// Example: R.id.txt_goods_state2 maps to 31, so the constructor reads bindings[31] into
		// txtGoodsState2.
		sViewsWithIds.put(R.id.txt_goods_state2, 31);
	}

	@NonNull
	public final Button btnShopperSearch;
	@NonNull
	public final EditText edtGoodsManageSearch;
	@NonNull
	public final View lineGoods2;
	@NonNull
	public final View lineGoodsManage;
	@NonNull
	public final View lineGoodsManageBottom;
	@NonNull
	public final View lineGoodsMy;
	@NonNull
	public final View lineGoodsThird;
	@NonNull
	public final LinearLayout llyCouponTitle;
	@NonNull
	public final LinearLayout llyGoodsAdd;
	@NonNull
	public final LinearLayout llyGoodsBottom;
	@NonNull
	public final LinearLayout llyGoodsSearch;
	@NonNull
	public final LinearLayout llyGoodsStatus;
	/**
	 * The constructor casts this slot to TextView, so the view with id lly_goods_status_txt must
	 * be a TextView in the layout, or construction throws ClassCastException.
	 */
	@NonNull
	public final TextView llyGoodsStatusTxt;
	@NonNull
	public final LinearLayout llyGoodsStockTitle;
	@NonNull
	public final LinearLayout llyGoodsTitle;
	@NonNull
	public final LinearLayout llyGoodsTool;
	@NonNull
	public final LinearLayout llyGoodsType;
	@NonNull
	public final LinearLayout llyGoodsTypeManage;
	/**
	 * The cast in the constructor requires the view at load_goods_manage to be this app-specific
	 * LoadRelativeLayout class.
	 */
	@NonNull
	public final LoadRelativeLayout loadGoodsManage;
	@NonNull
	public final RecyclerView recyclerGoodsManage;
	@NonNull
	public final RecyclerView recyclerGoodsStock;
	@NonNull
	public final RelativeLayout rlyGoodsManageMain;
	@NonNull
	public final Switch switchGoodsManage;
	@Nullable
	public final BaseTitleBinding titleLayout;
	@NonNull
	public final TextView txtGoodsMy;
	@NonNull
	public final TextView txtGoodsState1;
	@NonNull
	public final TextView txtGoodsState2;
	@NonNull
	public final TextView txtGoodsStockName;
	@NonNull
	public final TextView txtGoodsStockNumber;
	@NonNull
	public final TextView txtGoodsStockSell;
	@NonNull
	public final TextView txtGoodsStockStock;
	@NonNull
	public final TextView txtGoodsThird;

	/**
	 * Starts with every bit set, so the binding counts as pending before the constructor's
	 * invalidateAll narrows it to 0x2. Bit 0x1 marks a title-bar change.
	 */
	private long mDirtyFlags = -1;

	public GoodsManageActivityBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 reserves one observed local field, which onFieldChange sees as localFieldId 0, the
		// title binding.
		super(bindingComponent, root, 1);
		// One walk of the tree fills all 32 slots; each cast below must match both the slot index
		// and the view's class in the layout.
		final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
		this.btnShopperSearch = (Button) bindings[4];
		this.edtGoodsManageSearch = (EditText) bindings[3];
		this.lineGoods2 = (View) bindings[21];
		this.lineGoodsManage = (View) bindings[22];
		this.lineGoodsManageBottom = (View) bindings[26];
		this.lineGoodsMy = (View) bindings[20];
		this.lineGoodsThird = (View) bindings[18];
		this.llyCouponTitle = (LinearLayout) bindings[16];
		this.llyGoodsAdd = (LinearLayout) bindings[29];
		this.llyGoodsBottom = (LinearLayout) bindings[27];
		this.llyGoodsSearch = (LinearLayout) bindings[2];
		this.llyGoodsStatus = (LinearLayout) bindings[7];
		this.llyGoodsStatusTxt = (TextView) bindings[8];
		this.llyGoodsStockTitle = (LinearLayout) bindings[11];
		this.llyGoodsTitle = (LinearLayout) bindings[10];
		this.llyGoodsTool = (LinearLayout) bindings[5];
		this.llyGoodsType = (LinearLayout) bindings[6];
		this.llyGoodsTypeManage = (LinearLayout) bindings[28];
		this.loadGoodsManage = (LoadRelativeLayout) bindings[25];
		this.recyclerGoodsManage = (RecyclerView) bindings[23];
		this.recyclerGoodsStock = (RecyclerView) bindings[24];
		this.rlyGoodsManageMain = (RelativeLayout) bindings[0];
		// Clears the root's layout tag after mapping, so setRootTag below can store this binding
		// on the root instead.
		this.rlyGoodsManageMain.setTag(null);
		this.switchGoodsManage = (Switch) bindings[9];
		this.titleLayout = (BaseTitleBinding) bindings[1];
		// Ties the title binding to this one, so its changes come back through onFieldChange and
		// its pass runs from executeBindings.
		setContainedBinding(this.titleLayout);
		this.txtGoodsMy = (TextView) bindings[19];
		this.txtGoodsState1 = (TextView) bindings[30];
		this.txtGoodsState2 = (TextView) bindings[31];
		this.txtGoodsStockName = (TextView) bindings[13];
		this.txtGoodsStockNumber = (TextView) bindings[12];
		this.txtGoodsStockSell = (TextView) bindings[14];
		this.txtGoodsStockStock = (TextView) bindings[15];
		this.txtGoodsThird = (TextView) bindings[17];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so any pending 0x1 bit is folded into the full rebind,
			// which also reaches the title binding through the next line.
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
		// Even with this binding's flags clear, pending work in the title binding keeps the result
		// true.
		if (titleLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variables are declared, so nothing is stored, yet every id is reported as handled.
		return true;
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
		if (fieldId == 0) {
			synchronized(this) {
				// Only field 0 of the title binding marks this binding dirty; any other field id
				// returns false and leaves the flags alone.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and zeroing under the lock means a change arriving mid-pass sets a fresh bit
			// for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The only binding work here is the title bar's; every other view is left for calling code
		// to fill.
		executeBindingsOn(titleLayout);
	}

	@NonNull
	public static GoodsManageActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static GoodsManageActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (GoodsManageActivityBackBinding)DataBindingUtil.inflate(inflater, com.telnotix.amdphone.R.layout.goods_manage_activity_back, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static GoodsManageActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static GoodsManageActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then goes through bind, so the result
		// still passes the tag check.
		return bind(inflater.inflate(com.telnotix.amdphone.R.layout.goods_manage_activity_back, null, false), bindingComponent);
	}
	@NonNull
	public static GoodsManageActivityBackBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static GoodsManageActivityBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Views not inflated from this layout fail here. A null tag gives the message "view tag
		// isn't correct on view:null".
		if (!"layout/goods_manage_activity_back_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new GoodsManageActivityBackBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
