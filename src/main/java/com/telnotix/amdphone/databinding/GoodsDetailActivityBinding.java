/*
 * Holds the views of the goods_detail_activity layout and its included title bar, looked up once
 * from the inflated tree. The static tables give each view a slot in an array of four, and the
 * constructor casts those slots into fields, then invalidates so a first binding pass is
 * scheduled. A dirty-flag word, guarded by the instance lock, carries the only state.
 * invalidateAll and title changes set its bits, hasPendingBindings reads them, and executeBindings
 * clears them before passing the rebind down to the title binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class GoodsDetailActivityBinding extends ViewDataBinding {
	@Nullable
	private static final IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 is the root and slot 1 the included base_title3 layout, leaving slots 2 and 3 for
		// the two views found by id.
		sIncludes = new IncludedLayouts(4);
		sIncludes.setIncludes(0,
				new String[] { "base_title3" },
				new int[] { 1 },
				new int[] { R.layout.base_title3 });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler_goods_detail, 2);
		sViewsWithIds.put(R.id.txt_add, 3);
	}

	@NonNull
	public final RecyclerView recyclerGoodsDetail;
	@NonNull
	public final RelativeLayout rlyMain;
	@Nullable
	public final BaseTitle3Binding titleLayout;
	@NonNull
	public final TextView txtAdd;

	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll narrows it to 0x2; bit 0x1 is added when the title binding reports field 0
	 * changed.
	 */
	private long mDirtyFlags = -1;

	public GoodsDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 reserves one observed local field, which onFieldChange receives as localFieldId 0,
		// the title binding.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.recyclerGoodsDetail = (RecyclerView) bindings[2];
		this.rlyMain = (RelativeLayout) bindings[0];
		this.rlyMain.setTag(null);
		this.titleLayout = (BaseTitle3Binding) bindings[1];
		setContainedBinding(this.titleLayout);
		this.txtAdd = (TextView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending 0x1 bit is folded into the full rebind.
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
		// Clear flags here are not enough: pending work in the title binding still counts.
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
				return onChangeTitleLayout((BaseTitle3Binding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTitleLayout(BaseTitle3Binding TitleLayout, int fieldId) {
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
		synchronized (this) {
			// Copying and clearing under the lock means a change that arrives during the pass sets
			// a fresh bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		executeBindingsOn(titleLayout);
	}

	@NonNull
	public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (GoodsDetailActivityBinding)DataBindingUtil.inflate(inflater, com.telnotix.amdphone.R.layout.goods_detail_activity, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.telnotix.amdphone.R.layout.goods_detail_activity, null, false), bindingComponent);
	}
	@NonNull
	public static GoodsDetailActivityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static GoodsDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view not inflated from this layout fails here; a null tag, for example, gives the
		// message "view tag isn't correct on view:null".
		if (!"layout/goods_detail_activity_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new GoodsDetailActivityBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
