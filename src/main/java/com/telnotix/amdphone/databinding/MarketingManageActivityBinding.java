/*
 * Wraps the inflated marketing management screen in typed references to its parts: a root
 * LinearLayout, nine section LinearLayouts, a title TextView and the nested title-bar binding.
 * Every inflate and bind factory ends in the constructor. The constructor takes each view out of
 * one array from mapBindings, indexed by the table built in the static block. No variables are
 * bound. The only state is mDirtyFlags, which invalidateAll, onChangeTitleLayout and
 * executeBindings share under the instance lock, and a rebind simply runs the included title
 * binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;

public class MarketingManageActivityBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that base_title is included under the root view and where its binding
     * lands in the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the constructor must read the same slot
     * numbers, or a cast fails or a field gets the wrong view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llyMain;
    public final LinearLayout llyMarketingActivities;
    public final LinearLayout llyMarketingBank;
    public final LinearLayout llyMarketingCard;
    public final LinearLayout llyMarketingCommission;
    public final LinearLayout llyMarketingCoupon;
    public final LinearLayout llyMarketingCouponAll;
    public final LinearLayout llyMarketingCouponPay;
    public final LinearLayout llyMarketingGive;
    public final LinearLayout llyMarketingRedPackets;
    @Nullable
    public final BaseTitleBinding titleLayout;
    public final TextView txtMarketingManageTitle;
    /**
     * Bit value 1 means the title binding reported a change, and bit value 2 means a full
     * invalidate; any nonzero value counts as pending work.
     */
    private long mDirtyFlags;

    @NonNull
    public static MarketingManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the framework default component, so a caller needs no component of its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarketingManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates into root according to attachToRoot and
        // returns the binding already created for the layout, hence the cast.
        return (MarketingManageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.marketing_manage_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MarketingManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarketingManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind; the
        // caller must add the returned root view to a hierarchy itself.
        return bind(inflater.inflate(R.layout.marketing_manage_activity, null, false), bindingComponent);
    }

    @NonNull
    public static MarketingManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarketingManageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation; any other tag, including null,
        // throws, for example with the message "view tag isn't correct on view:null".
        if (!"layout/marketing_manage_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarketingManageActivityBinding(bindingComponent, view);
    }

    static {
        // Twelve slots in all: slot 0 is the root, slot 1 the included title binding, and slots 2
        // to 11 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under slot 0, is tagged "base_title" and fills slot 1 with a binding
        // for R.layout.base_title.
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_marketing_manage_title, 2);
        sViewsWithIds.put(R.id.lly_marketing_coupon, 3);
        sViewsWithIds.put(R.id.lly_marketing_coupon_pay, 4);
        sViewsWithIds.put(R.id.lly_marketing_red_packets, 5);
        sViewsWithIds.put(R.id.lly_marketing_coupon_all, 6);
        sViewsWithIds.put(R.id.lly_marketing_activities, 7);
        sViewsWithIds.put(R.id.lly_marketing_give, 8);
        sViewsWithIds.put(R.id.lly_marketing_bank, 9);
        sViewsWithIds.put(R.id.lly_marketing_commission, 10);
        sViewsWithIds.put(R.id.lly_marketing_card, 11);
    }

    public MarketingManageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which is the title binding that
        // onFieldChange routes.
        super(bindingComponent, root, 1);
        // Starting at -1 sets every bit, so the binding counts as dirty until invalidateAll
        // narrows the flags to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llyMain = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read; setRootTag below then ties this binding to the
        // root view.
        this.llyMain.setTag(null);
        this.llyMarketingActivities = (LinearLayout) bindings[7];
        this.llyMarketingBank = (LinearLayout) bindings[9];
        this.llyMarketingCard = (LinearLayout) bindings[11];
        this.llyMarketingCommission = (LinearLayout) bindings[10];
        this.llyMarketingCoupon = (LinearLayout) bindings[3];
        this.llyMarketingCouponAll = (LinearLayout) bindings[6];
        this.llyMarketingCouponPay = (LinearLayout) bindings[4];
        this.llyMarketingGive = (LinearLayout) bindings[8];
        this.llyMarketingRedPackets = (LinearLayout) bindings[5];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the title binding as a child, so its changes come back through onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.titleLayout);
        this.txtMarketingManageTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2; either value makes
            // hasPendingBindings true.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the nested title binding also counts as pending here.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for any id, storing nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Starting from 0, the flags become 1, and hasPendingBindings reports true until
                // the next executeBindings.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and clearing them inside the lock means a change that arrives
            // during this pass sets bits again and leads to another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only work in the pass is running the title binding's pending bindings at once.
        executeBindingsOn(this.titleLayout);
    }
}
