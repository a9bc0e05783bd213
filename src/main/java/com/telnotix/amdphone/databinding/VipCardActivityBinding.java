/*
 * Binds the vip_card_activity layout, a list-and-manage screen with a base_title header, to 28
 * typed view fields plus the header binding. The static tables set the slot layout that
 * mapBindings fills, and the constructor casts each slot into its field. The bind factories check
 * the root's layout tag before building an instance. Rebind bookkeeping is one long of dirty bits
 * guarded by synchronized(this), shared by invalidateAll, onChangeTitleLayout, hasPendingBindings
 * and executeBindings. Its only effect is to rebind the included title.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;
import com.telnotix.amdphone.view.RecyclerScrollView;

public class VipCardActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 29 slots. Slot 0 is the root LinearLayout, which holds the base_title include,
        // and that include's binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Maps each id to the array slot where mapBindings puts its view. For example,
        // recycler_vip_card maps to 7, and the constructor reads bindings[7] as recyclerVipCard.
        // Adding a view means adding an entry here and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_vip_card_title, 2);
        sViewsWithIds.put(R.id.txt_vip_card_list, 3);
        sViewsWithIds.put(R.id.line_vip_card_list, 4);
        sViewsWithIds.put(R.id.txt_vip_card_manage, 5);
        sViewsWithIds.put(R.id.line_vip_card_manage, 6);
        sViewsWithIds.put(R.id.recycler_vip_card, 7);
        sViewsWithIds.put(R.id.lly_vip_card_manage, 8);
        sViewsWithIds.put(R.id.txt_card_manage_name, 9);
        sViewsWithIds.put(R.id.txt_card_manage_time, 10);
        sViewsWithIds.put(R.id.lly_card_manage_time_selector, 11);
        sViewsWithIds.put(R.id.rly_card_manage_not_limit, 12);
        sViewsWithIds.put(R.id.img_card_manage_not_limit, 13);
        sViewsWithIds.put(R.id.rly_card_manage_limit, 14);
        sViewsWithIds.put(R.id.img_card_manage_time_limit, 15);
        sViewsWithIds.put(R.id.lly_card_manage_time_limit_selector, 16);
        sViewsWithIds.put(R.id.rly_card_manage_star_time, 17);
        sViewsWithIds.put(R.id.txt_card_manage_star_time, 18);
        sViewsWithIds.put(R.id.rly_card_manage_end_time, 19);
        sViewsWithIds.put(R.id.txt_card_manage_end_time, 20);
        sViewsWithIds.put(R.id.edt_card_manage_notice, 21);
        sViewsWithIds.put(R.id.recycler_card_manage, 22);
        sViewsWithIds.put(R.id.line_vip_card_bottom, 23);
        sViewsWithIds.put(R.id.lly_vip_card_bottom, 24);
        sViewsWithIds.put(R.id.lly_card_add, 25);
        sViewsWithIds.put(R.id.txt_card_add, 26);
        sViewsWithIds.put(R.id.lly_card_save, 27);
        sViewsWithIds.put(R.id.load_vip_card, 28);
    }

    @NonNull
    public final EditText edtCardManageNotice;
    @NonNull
    public final ImageView imgCardManageNotLimit;
    @NonNull
    public final ImageView imgCardManageTimeLimit;
    @NonNull
    public final View lineVipCardBottom;
    @NonNull
    public final View lineVipCardList;
    @NonNull
    public final View lineVipCardManage;
    @NonNull
    public final LinearLayout llyCardAdd;
    @NonNull
    public final LinearLayout llyCardManageTimeLimitSelector;
    @NonNull
    public final LinearLayout llyCardManageTimeSelector;
    @NonNull
    public final LinearLayout llyCardSave;
    @NonNull
    public final LinearLayout llyVipCardBottom;
    @NonNull
    public final RecyclerScrollView llyVipCardManage;
    @NonNull
    public final LinearLayout llyVipCardTitle;
    @NonNull
    public final LoadRelativeLayout loadVipCard;
    @NonNull
    public final RecyclerView recyclerCardManage;
    @NonNull
    public final RecyclerView recyclerVipCard;
    @NonNull
    public final RelativeLayout rlyCardManageEndTime;
    @NonNull
    public final RelativeLayout rlyCardManageLimit;
    @NonNull
    public final RelativeLayout rlyCardManageNotLimit;
    @NonNull
    public final RelativeLayout rlyCardManageStarTime;
    @NonNull
    public final LinearLayout rlyVipCardMain;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtCardAdd;
    @NonNull
    public final TextView txtCardManageEndTime;
    @NonNull
    public final EditText txtCardManageName;
    @NonNull
    public final TextView txtCardManageStarTime;
    @NonNull
    public final TextView txtCardManageTime;
    @NonNull
    public final TextView txtVipCardList;
    @NonNull
    public final TextView txtVipCardManage;
    /**
     * The initial -1 marks everything dirty until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public VipCardActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, which is only the title binding at local
        // id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the root once and fills a 29-element array using the two tables. Slots
        // without a view stay null.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.edtCardManageNotice = (EditText) bindings[21];
        this.imgCardManageNotLimit = (ImageView) bindings[13];
        this.imgCardManageTimeLimit = (ImageView) bindings[15];
        this.lineVipCardBottom = (View) bindings[23];
        this.lineVipCardList = (View) bindings[4];
        this.lineVipCardManage = (View) bindings[6];
        this.llyCardAdd = (LinearLayout) bindings[25];
        this.llyCardManageTimeLimitSelector = (LinearLayout) bindings[16];
        this.llyCardManageTimeSelector = (LinearLayout) bindings[11];
        this.llyCardSave = (LinearLayout) bindings[27];
        this.llyVipCardBottom = (LinearLayout) bindings[24];
        // The cast type must match the view class declared in the layout, or a ClassCastException
        // is thrown. This field is a RecyclerScrollView even though its name suggests a
        // LinearLayout.
        this.llyVipCardManage = (RecyclerScrollView) bindings[8];
        this.llyVipCardTitle = (LinearLayout) bindings[2];
        this.loadVipCard = (LoadRelativeLayout) bindings[28];
        this.recyclerCardManage = (RecyclerView) bindings[22];
        this.recyclerVipCard = (RecyclerView) bindings[7];
        this.rlyCardManageEndTime = (RelativeLayout) bindings[19];
        this.rlyCardManageLimit = (RelativeLayout) bindings[14];
        this.rlyCardManageNotLimit = (RelativeLayout) bindings[12];
        this.rlyCardManageStarTime = (RelativeLayout) bindings[17];
        this.rlyVipCardMain = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root so that setRootTag can attach this binding to
        // it.
        this.rlyVipCardMain.setTag(null);
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the header binding as a child of this one, so that rebinding here can reach
        // it.
        setContainedBinding(this.titleLayout);
        this.txtCardAdd = (TextView) bindings[26];
        this.txtCardManageEndTime = (TextView) bindings[20];
        // A name prefixed txt still holds an EditText here, so callers can read user input from
        // it.
        this.txtCardManageName = (EditText) bindings[9];
        this.txtCardManageStarTime = (TextView) bindings[18];
        this.txtCardManageTime = (TextView) bindings[10];
        this.txtVipCardList = (TextView) bindings[3];
        this.txtVipCardManage = (TextView) bindings[5];
        setRootTag(root);
        // Must come after titleLayout is set, because invalidateAll dereferences it.
        invalidateAll();
    }

    @NonNull
    public static VipCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag, and DataBindingUtil returns the binding
        // for the new views.
        return DataBindingUtil.<VipCardActivityBinding>inflate(inflater, R.layout.vip_card_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.vip_card_activity, null, false), bindingComponent);
    }

    @NonNull
    public static VipCardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipCardActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from. Any other value, including no tag,
        // throws, so a view from another layout can't be cast slot by slot.
        if (!"layout/vip_card_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipCardActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. This overwrites any pending 0x1 title bit, which a
            // full rebind covers anyway.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the header too, so both this binding and the header rebind on the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind is pending: 0x1 from a title change, 0x2 from
            // invalidateAll, or -1 before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags set here, pending work in the header means the whole binding is still
        // pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the title binding. Any other local id returns false and leaves the flags
                // alone.
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0, a change of the whole title binding, sets bit 0x1 and asks for a rebind.
        // Other field ids return false.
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
        synchronized (this) {
            // Takes and zeroes the flags in one locked step. A change that lands while bindings
            // run then sets new bits for a later pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings, which is the only binding work this layout has.
        executeBindingsOn(titleLayout);
    }
}
