/*
 * Holds direct references to the views of the activity_other_market_good_list layout so screens
 * can reach the search button, input field, tab bar and pager without searching the tree.
 * Construction maps the tree once into eight slots, copies them into fields, and attaches the
 * included base_title layout as a child binding whose changes feed back into this one. Rebinding
 * is driven by a single dirty-flag word guarded by the object's lock: invalidateAll and
 * onChangeTitleLayout set bits, hasPendingBindings reads them, and executeBindings clears them
 * before forwarding to the title binding.
 */
package com.telnotix.amdphone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.ClearableEditText;

public class ActivityOtherMarketGoodListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final ClearableEditText input;
    @NonNull
    public final View line;
    /**
     * Root view; kept private, so callers reach the layout only through the named fields and
     * getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final LinearLayout tablayoutLl;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final ViewPager viewpager;

    /**
     * All bits start set so the first executeBindings call always runs; later, bit 1 means a full
     * invalidation and bit 0 a change in the title binding.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root, 1 the base_title include declared on the root, and 2 to 7
        // the six ids mapped below; the count passed to mapBindings must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"base_title"}, new int[]{1}, new int[]{R.layout.base_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.input, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tablayout_ll, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    public ActivityOtherMarketGoodListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes one observed local field, the title binding at local id 0.
        super(bindingComponent, root, 1);
        // Fills the eight-slot array in a single traversal; each cast below assumes the view type
        // found at its slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSearch = (TextView) bindings[2];
        this.input = (ClearableEditText) bindings[3];
        this.line = (View) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag checked by bind so it does not stay on the root after binding.
        this.mboundView0.setTag(null);
        this.tablayout = (TabLayout) bindings[6];
        this.tablayoutLl = (LinearLayout) bindings[5];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        this.setContainedBinding(this.titleLayout);
        this.viewpager = (ViewPager) bindings[7];
        // Associates this binding with the root view for later lookup.
        this.setRootTag(root);
        // Schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the word to 2 replaces any earlier bit 0, and the title binding is
            // invalidated on its own since it tracks separate flags.
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked after the lock is released because its flags have their own guard.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the included title binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(final BaseTitleBinding TitleLayout, final int fieldId) {
        // Field id 0 from the title binding sets bit 0 and asks for a rebind by returning true;
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock so a concurrent change is not lost but schedules
        // another pass; the layout binds no values itself, so only the title layout is rebound.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityOtherMarketGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherMarketGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind the layout, honouring root and attachToRoot.
        return (ActivityOtherMarketGoodListBinding) DataBindingUtil.<ActivityOtherMarketGoodListBinding>inflate(inflater, R.layout.activity_other_market_good_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtherMarketGoodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherMarketGoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the view comes back unattached and must pass the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_other_market_good_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOtherMarketGoodListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtherMarketGoodListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without exactly this tag, including one whose tag is null, makes bind throw a
        // RuntimeException naming the tag found.
        if (!"layout/activity_other_market_good_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherMarketGoodListBinding(bindingComponent, view);
    }
}
