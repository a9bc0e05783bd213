/*
 * Binds order_manage_activity, whose tree contains an included base_title layout with its own
 * nested binding. mapBindings places that nested binding in slot 1 and ten id-mapped views in
 * slots 2 to 11. The parent treats the child as observed local field 0. A change the child reports
 * sets bit 0x1 here, invalidateAll and hasPendingBindings reach into the child, and
 * executeBindings runs the child's pending work in the same pass. The include description and the
 * id table are built once in the static block and must stay in step with the constructor's slot
 * casts.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

/** Binds the order_manage_activity layout, which includes base_title as a nested binding. */
public class OrderManageActivityBinding extends ViewDataBinding {

    /**
     * Describes the single include, base_title, placed under the root and filling slot 1.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the title binding reported a change, and bit 0x2 is the bit invalidateAll
     * sets. The initial -1 sets both.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final View lineOrderManage;
    @NonNull
    public final View lineOrderManageOnline;
    @NonNull
    public final LoadRelativeLayout loadOrderManage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerOrderManage;
    @NonNull
    public final SwipeRefreshLayout refreshOrderManage;
    @NonNull
    public final RelativeLayout rlyOrderManageTitleState;
    /**
     * Nested binding for the included base_title layout, holding its own dirty flags.
     */
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtOrderManageMoney;
    @NonNull
    public final TextView txtOrderManageState;
    @NonNull
    public final TextView txtOrderManageTitleOffline;
    @NonNull
    public final TextView txtOrderManageTitleOnline;

    /**
     * The 1 given to super reserves one observed local field, id 0, used for titleLayout. Twelve
     * slots cover the root (0), the include (1) and ten ids (2 to 11).
     */
    public OrderManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        lineOrderManage = ((View) bindings[5]);
        lineOrderManageOnline = ((View) bindings[3]);
        loadOrderManage = ((LoadRelativeLayout) bindings[11]);
        mboundView0 = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag so this view cannot pass bind's check a second time.
        mboundView0.setTag(null);
        recyclerOrderManage = ((RecyclerView) bindings[10]);
        refreshOrderManage = ((SwipeRefreshLayout) bindings[9]);
        rlyOrderManageTitleState = ((RelativeLayout) bindings[6]);
        titleLayout = ((BaseTitleBinding) bindings[1]);
        // Registers titleLayout as contained in this binding, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(this.titleLayout);
        txtOrderManageMoney = ((TextView) bindings[8]);
        txtOrderManageState = ((TextView) bindings[7]);
        txtOrderManageTitleOffline = ((TextView) bindings[4]);
        txtOrderManageTitleOnline = ((TextView) bindings[2]);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit here and then invalidates the child as well, so both report pending
     * until the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so its views refresh in the same
        // pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has flags set or if the included title still has work, checked in
     * that order.
     */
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, and it is titleLayout. Any other id falls
        // through to false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 stands for a change to the whole child. It sets bit 0x1 and returns true, which
     * requests a rebind. Any other field id is ignored and returns false.
     */
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's flags under the lock, then executes the child's bindings regardless of
     * which bits were set, since this layout binds no expressions of its own.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    static {
        // Sized to the 12 slots that mapBindings fills.
        sIncludes = new IncludedLayouts(12);
        // Arguments read as: includes under view index 0 (the root), named base_title, stored in
        // slot 1, inflated from R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        // Id slots start at 2 because slot 1 is taken by the include, for example
        // R.id.load_order_manage maps to 11, which becomes loadOrderManage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_order_manage_title_online, 2);
        sViewsWithIds.put(R.id.line_order_manage_online, 3);
        sViewsWithIds.put(R.id.txt_order_manage_title_offline, 4);
        sViewsWithIds.put(R.id.line_order_manage, 5);
        sViewsWithIds.put(R.id.rly_order_manage_title_state, 6);
        sViewsWithIds.put(R.id.txt_order_manage_state, 7);
        sViewsWithIds.put(R.id.txt_order_manage_money, 8);
        sViewsWithIds.put(R.id.refresh_order_manage, 9);
        sViewsWithIds.put(R.id.recycler_order_manage, 10);
        sViewsWithIds.put(R.id.load_order_manage, 11);
    }

    @NonNull
    public static OrderManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the caller's parent and attach choice through DataBindingUtil.
        return (OrderManageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.order_manage_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds, so the root tag is checked.
        return bind(inflater.inflate(R.layout.order_manage_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OrderManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or one already bound, whose tag was cleared in
        // the constructor.
        if (!"layout/order_manage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderManageActivityBinding(bindingComponent, view);
    }
}
