/*
 * Holds typed references to every id'd view of R.layout.vip_card_detail_activity, found once by
 * mapBindings in the constructor, and passes rebinding on to the included base_title binding. The
 * static sIncludes and sViewsWithIds tables give each view its slot in a 26-entry array: the
 * scroll-view root at 0, the linear layout holding the include at 1, the title binding at 2 and
 * the named views after that. Dirty state sits in mDirtyFlags under the object's lock, where 0x1
 * marks a title change and 0x2 a full invalidate. Instances come from the static inflate and bind
 * methods, and bind first checks the root's layout tag.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnotix.amdphone.R;

public class VipCardDetailActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 slots cover the root at 0, the include's parent at 1, the title binding at 2 and
        // the 23 id'd views at 3 through 25; the constructor passes the same count to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(26);
        // Declares that the view in slot 1 holds one include of R.layout.base_title, tagged
        // base_title, whose binding lands in slot 2 and is later read as titleLayout.
        sIncludes.setIncludes(1,
            new String[] {"base_title"},
            new int[] {2},
            new int[] {R.layout.base_title});
        // Each entry maps a view id to its slot in the bindings array, and the constructor casts
        // each slot to the matching field, so a slot number changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lly_vip_card_item_main, 3);
        sViewsWithIds.put(R.id.txt_vip_card_name, 4);
        sViewsWithIds.put(R.id.txt_vip_card_time, 5);
        sViewsWithIds.put(R.id.txt_vip_card_star_rate, 6);
        sViewsWithIds.put(R.id.txt_vip_card_rate, 7);
        sViewsWithIds.put(R.id.txt_vip_card_rate_name, 8);
        sViewsWithIds.put(R.id.txt_card_detail_name1, 9);
        sViewsWithIds.put(R.id.txt_card_detail_name2, 10);
        sViewsWithIds.put(R.id.txt_card_detail_name3, 11);
        sViewsWithIds.put(R.id.txt_card_detail_name4, 12);
        sViewsWithIds.put(R.id.txt_card_detail_discount_rate, 13);
        sViewsWithIds.put(R.id.txt_card_detail_payment, 14);
        sViewsWithIds.put(R.id.txt_card_detail_recharge, 15);
        sViewsWithIds.put(R.id.txt_card_detail_limit_time, 16);
        sViewsWithIds.put(R.id.txt_card_detail_recharge_give, 17);
        sViewsWithIds.put(R.id.lly_card_detail_recharge, 18);
        sViewsWithIds.put(R.id.recyclerView_card_detail, 19);
        sViewsWithIds.put(R.id.txt_card_detail_notes, 20);
        sViewsWithIds.put(R.id.lly_card_detail_content, 21);
        sViewsWithIds.put(R.id.txt_card_detail_content, 22);
        sViewsWithIds.put(R.id.txt_card_detail_delete, 23);
        sViewsWithIds.put(R.id.txt_card_detail_state, 24);
        sViewsWithIds.put(R.id.txt_card_detail_qr, 25);
    }
    @NonNull
    public final android.widget.LinearLayout llyCardDetailContent;
    @NonNull
    public final android.widget.LinearLayout llyCardDetailRecharge;
    @NonNull
    public final android.widget.RelativeLayout llyVipCardItemMain;
    @NonNull
    private final com.telnotix.amdphone.view.RecyclerScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewCardDetail;
    @Nullable
    public final com.telnotix.amdphone.databinding.BaseTitleBinding titleLayout;
    @NonNull
    public final android.widget.TextView txtCardDetailContent;
    @NonNull
    public final android.widget.TextView txtCardDetailDelete;
    @NonNull
    public final android.widget.TextView txtCardDetailDiscountRate;
    @NonNull
    public final android.widget.TextView txtCardDetailLimitTime;
    @NonNull
    public final android.widget.TextView txtCardDetailName1;
    @NonNull
    public final android.widget.TextView txtCardDetailName2;
    @NonNull
    public final android.widget.TextView txtCardDetailName3;
    @NonNull
    public final android.widget.TextView txtCardDetailName4;
    @NonNull
    public final android.widget.TextView txtCardDetailNotes;
    @NonNull
    public final android.widget.TextView txtCardDetailPayment;
    @NonNull
    public final android.widget.TextView txtCardDetailQr;
    @NonNull
    public final android.widget.TextView txtCardDetailRecharge;
    @NonNull
    public final android.widget.TextView txtCardDetailRechargeGive;
    @NonNull
    public final android.widget.TextView txtCardDetailState;
    @NonNull
    public final android.widget.TextView txtVipCardName;
    @NonNull
    public final android.widget.TextView txtVipCardRate;
    @NonNull
    public final android.widget.TextView txtVipCardRateName;
    @NonNull
    public final android.widget.TextView txtVipCardStarRate;
    @NonNull
    public final android.widget.TextView txtVipCardTime;

    // runtime flag for identifying dirty expressions
    private long mDirtyFlags = -1L;

    public VipCardDetailActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; only titleLayout is observed, as local
        // field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree once and fills the array by slot, so no later
        // findViewById calls are needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.llyCardDetailContent = (android.widget.LinearLayout) bindings[21];
        this.llyCardDetailRecharge = (android.widget.LinearLayout) bindings[18];
        this.llyVipCardItemMain = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (com.telnotix.amdphone.view.RecyclerScrollView) bindings[0];
        // Clearing the tags on the root and the slot 1 view drops the layout markers they carried;
        // setRootTag then puts this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerViewCardDetail = (android.support.v7.widget.RecyclerView) bindings[19];
        this.titleLayout = (com.telnotix.amdphone.databinding.BaseTitleBinding) bindings[2];
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.titleLayout);
        this.txtCardDetailContent = (android.widget.TextView) bindings[22];
        this.txtCardDetailDelete = (android.widget.TextView) bindings[23];
        this.txtCardDetailDiscountRate = (android.widget.TextView) bindings[13];
        this.txtCardDetailLimitTime = (android.widget.TextView) bindings[16];
        this.txtCardDetailName1 = (android.widget.TextView) bindings[9];
        this.txtCardDetailName2 = (android.widget.TextView) bindings[10];
        this.txtCardDetailName3 = (android.widget.TextView) bindings[11];
        this.txtCardDetailName4 = (android.widget.TextView) bindings[12];
        this.txtCardDetailNotes = (android.widget.TextView) bindings[20];
        this.txtCardDetailPayment = (android.widget.TextView) bindings[14];
        this.txtCardDetailQr = (android.widget.TextView) bindings[25];
        this.txtCardDetailRecharge = (android.widget.TextView) bindings[15];
        this.txtCardDetailRechargeGive = (android.widget.TextView) bindings[17];
        this.txtCardDetailState = (android.widget.TextView) bindings[24];
        this.txtVipCardName = (android.widget.TextView) bindings[4];
        this.txtVipCardRate = (android.widget.TextView) bindings[7];
        this.txtVipCardRateName = (android.widget.TextView) bindings[8];
        this.txtVipCardStarRate = (android.widget.TextView) bindings[6];
        this.txtVipCardTime = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Starts dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 title flag is replaced by flag 1,
                // which the flag map ties to no variable.
                mDirtyFlags = 0x2L;
        }
        // The title layout keeps its own dirty state, so it is invalidated as well.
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
        // Pending work in the included title layout counts as pending here too, so a caller
        // waiting on this binding also waits on the title.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled; the value is not stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleLayout, the one field counted in the super constructor; any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.telnotix.amdphone.databinding.BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.telnotix.amdphone.databinding.BaseTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and reports a change; other field ids from the title
        // binding are ignored here.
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
        // Flags are read and cleared under the same lock that sets them, so a change arriving
        // during the rebind sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions of its own, so the pass only runs the included title
        // binding.
        executeBindingsOn(titleLayout);
    }
    /**
     * Uses the default component; with attachToRoot true the inflated tree is added to root.
     */
    public static VipCardDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VipCardDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<VipCardDetailActivityBinding>inflate(inflater, R.layout.vip_card_detail_activity, root, attachToRoot, bindingComponent);
    }
    public static VipCardDetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VipCardDetailActivityBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no parent layout params, then checks and
        // binds it through bind.
        return bind(inflater.inflate(R.layout.vip_card_detail_activity, null, false), bindingComponent);
    }
    public static VipCardDetailActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VipCardDetailActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout, or with a null tag,
        // throws with that tag in the message.
        if (!"layout/vip_card_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipCardDetailActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
