/*
 * Binds the order detail screen: typed fields for its status row, progress icons and connecting
 * lines, contact and address texts, a RecyclerView, labelled amount, payment and time texts, a
 * LoadRelativeLayout and the included title bar. Every inflate and bind factory ends in the
 * constructor, which casts each entry of a 36-slot mapBindings array to its field using the
 * id-to-slot table from the static block. That table and the slot numbers read in the constructor
 * must stay in step. No variables are bound. The only state is mDirtyFlags, shared by
 * invalidateAll, onChangeTitleLayout and executeBindings under the instance lock, and each pass
 * only runs the included title binding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class OrderDetailActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for the views with ids, slots 2 to 35; mapBindings places each view at its
     * slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnOrderDetailContent;
    public final TextView btnOrderDetailPhone;
    public final ImageView imgOrderDetailDeliver;
    public final ImageView imgOrderDetailOk;
    public final ImageView imgOrderDetailPay;
    public final ImageView imgOrderDetailSubmit;
    /**
     * These two are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    public final View lineOrderDetailDeliver;
    public final View lineOrderDetailPay;
    public final LinearLayout llyOrderDetailMain;
    public final LinearLayout llyOrderStatus;
    /**
     * Holds slot 35, the last slot, cast to the project's LoadRelativeLayout type.
     */
    public final LoadRelativeLayout loadOrderDetail;
    public final RecyclerView recyclerOrderDetail;
    @Nullable
    public final BaseTitleBinding titleLayout;
    public final TextView txtOrderDetailAddress;
    public final TextView txtOrderDetailAmount;
    public final TextView txtOrderDetailContacts;
    public final TextView txtOrderDetailDeliver;
    public final TextView txtOrderDetailDeliverGoods;
    public final TextView txtOrderDetailFreight;
    public final TextView txtOrderDetailGiveAmount;
    public final TextView txtOrderDetailId;
    public final TextView txtOrderDetailName1;
    public final TextView txtOrderDetailName2;
    public final TextView txtOrderDetailName3;
    public final TextView txtOrderDetailName4;
    public final TextView txtOrderDetailName5;
    public final TextView txtOrderDetailName6;
    public final TextView txtOrderDetailName7;
    public final TextView txtOrderDetailOk;
    public final TextView txtOrderDetailPay;
    public final TextView txtOrderDetailPayTime;
    public final TextView txtOrderDetailPayType;
    public final TextView txtOrderDetailSubmit;
    public final TextView txtOrderDetailTime;
    public final TextView txtOrderStatus;
    public final View viewOrderDetailSubmit;
    /**
     * Bit value 1 marks a title binding change, and bit value 2 a full invalidate.
     */
    private long mDirtyFlags;

    @NonNull
    public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for this layout, hence the
        // cast.
        return (OrderDetailActivityBinding) DataBindingUtil.inflate(inflater, R.layout.order_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.order_detail_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OrderDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; for a null tag the exception message
        // ends in "null".
        if (!"layout/order_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailActivityBinding(bindingComponent, view);
    }

    static {
        // Thirty-six slots: 0 is the root, 1 the included title binding, and 2 to 35 the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // base_title is included under the root, slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers run from 2 to 35 without gaps, so 34 views with ids plus the root and
        // the include give the 36 slots.
        sViewsWithIds.put(R.id.txt_order_status, 2);
        sViewsWithIds.put(R.id.lly_order_status, 3);
        sViewsWithIds.put(R.id.txt_order_detail_submit, 4);
        sViewsWithIds.put(R.id.txt_order_detail_pay, 5);
        sViewsWithIds.put(R.id.txt_order_detail_deliver, 6);
        sViewsWithIds.put(R.id.txt_order_detail_ok, 7);
        sViewsWithIds.put(R.id.img_order_detail_submit, 8);
        sViewsWithIds.put(R.id.view_order_detail_submit, 9);
        sViewsWithIds.put(R.id.img_order_detail_pay, 10);
        sViewsWithIds.put(R.id.line_order_detail_pay, 11);
        sViewsWithIds.put(R.id.img_order_detail_deliver, 12);
        sViewsWithIds.put(R.id.line_order_detail_deliver, 13);
        sViewsWithIds.put(R.id.img_order_detail_ok, 14);
        sViewsWithIds.put(R.id.txt_order_detail_contacts, 15);
        sViewsWithIds.put(R.id.txt_order_detail_address, 16);
        sViewsWithIds.put(R.id.btn_order_detail_phone, 17);
        sViewsWithIds.put(R.id.btn_order_detail_content, 18);
        sViewsWithIds.put(R.id.recycler_order_detail, 19);
        sViewsWithIds.put(R.id.txt_order_detail_name1, 20);
        sViewsWithIds.put(R.id.txt_order_detail_freight, 21);
        sViewsWithIds.put(R.id.txt_order_detail_name2, 22);
        sViewsWithIds.put(R.id.txt_order_detail_amount, 23);
        sViewsWithIds.put(R.id.txt_order_detail_name3, 24);
        sViewsWithIds.put(R.id.txt_order_detail_give_amount, 25);
        sViewsWithIds.put(R.id.txt_order_detail_name4, 26);
        sViewsWithIds.put(R.id.txt_order_detail_pay_type, 27);
        sViewsWithIds.put(R.id.txt_order_detail_name5, 28);
        sViewsWithIds.put(R.id.txt_order_detail_id, 29);
        sViewsWithIds.put(R.id.txt_order_detail_name6, 30);
        sViewsWithIds.put(R.id.txt_order_detail_time, 31);
        sViewsWithIds.put(R.id.txt_order_detail_name7, 32);
        sViewsWithIds.put(R.id.txt_order_detail_pay_time, 33);
        sViewsWithIds.put(R.id.txt_order_detail_deliver_goods, 34);
        sViewsWithIds.put(R.id.load_order_detail, 35);
    }

    public OrderDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fields are assigned in name order, not slot order, so each cast must match the slot
        // given to that id, for example btn_order_detail_content maps to 18.
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.btnOrderDetailContent = (TextView) bindings[18];
        this.btnOrderDetailPhone = (TextView) bindings[17];
        this.imgOrderDetailDeliver = (ImageView) bindings[12];
        this.imgOrderDetailOk = (ImageView) bindings[14];
        this.imgOrderDetailPay = (ImageView) bindings[10];
        this.imgOrderDetailSubmit = (ImageView) bindings[8];
        this.lineOrderDetailDeliver = (View) bindings[13];
        this.lineOrderDetailPay = (View) bindings[11];
        this.llyOrderDetailMain = (LinearLayout) bindings[0];
        // Only the root has its tag cleared here, before setRootTag links this binding to it.
        this.llyOrderDetailMain.setTag(null);
        this.llyOrderStatus = (LinearLayout) bindings[3];
        this.loadOrderDetail = (LoadRelativeLayout) bindings[35];
        this.recyclerOrderDetail = (RecyclerView) bindings[19];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registering the child routes its changes to onFieldChange with localFieldId 0.
        setContainedBinding(this.titleLayout);
        this.txtOrderDetailAddress = (TextView) bindings[16];
        this.txtOrderDetailAmount = (TextView) bindings[23];
        this.txtOrderDetailContacts = (TextView) bindings[15];
        this.txtOrderDetailDeliver = (TextView) bindings[6];
        this.txtOrderDetailDeliverGoods = (TextView) bindings[34];
        this.txtOrderDetailFreight = (TextView) bindings[21];
        this.txtOrderDetailGiveAmount = (TextView) bindings[25];
        this.txtOrderDetailId = (TextView) bindings[29];
        this.txtOrderDetailName1 = (TextView) bindings[20];
        this.txtOrderDetailName2 = (TextView) bindings[22];
        this.txtOrderDetailName3 = (TextView) bindings[24];
        this.txtOrderDetailName4 = (TextView) bindings[26];
        this.txtOrderDetailName5 = (TextView) bindings[28];
        this.txtOrderDetailName6 = (TextView) bindings[30];
        this.txtOrderDetailName7 = (TextView) bindings[32];
        this.txtOrderDetailOk = (TextView) bindings[7];
        this.txtOrderDetailPay = (TextView) bindings[5];
        this.txtOrderDetailPayTime = (TextView) bindings[33];
        this.txtOrderDetailPayType = (TextView) bindings[27];
        this.txtOrderDetailSubmit = (TextView) bindings[4];
        this.txtOrderDetailTime = (TextView) bindings[31];
        this.txtOrderStatus = (TextView) bindings[2];
        this.viewOrderDetailSubmit = (View) bindings[9];
        // The root is tagged with this binding only after every field is set, and only then is
        // invalidateAll called.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, not an OR, so any earlier value is dropped; it still
            // reads as pending.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        // Asks the framework to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding also makes this binding report pending.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and discards the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one registered, so any other id returns false.
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        // Field id 0 sets bit 1, turning flags of 0 into 1; any other field id returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a change during the pass sets
            // fresh bits and leads to another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings now; this binding itself writes nothing to its
        // own views.
        executeBindingsOn(this.titleLayout);
    }
}
