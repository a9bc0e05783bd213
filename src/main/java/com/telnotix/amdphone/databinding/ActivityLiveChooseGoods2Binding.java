/*
 * Binds the activity_live_choose_goods2 layout to typed view fields: a select-all footer with
 * three text labels and a confirm button, a swipe-to-refresh list, and a custom loading layout.
 * Creation through inflate or bind checks the layout tag, and the constructor casts slots from a
 * 12-entry array filled by one tree walk. The included base_title layout, bound as
 * BaseTitleBinding rather than the base_title3 binding, is a child binding that every
 * invalidation, pending check and binding pass forwards to. Dirty state is one long guarded by the
 * instance lock.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class ActivityLiveChooseGoods2Binding extends ViewDataBinding {
    /**
     * Twelve slots: 0 the root, 1 the base_title include, and 2 through 11 the id'd views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root in slot 0 holds one include, base_title, inflated from R.layout.base_title into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title"},
            new int[] {1},
            new int[] {R.layout.base_title});
        // Maps each id to its slot; for example R.id.swipeContainer goes to slot 9, which the
        // constructor casts to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.footer, 2);
        sViewsWithIds.put(R.id.check_all, 3);
        sViewsWithIds.put(R.id.check_all_txt, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.txt_chose_1, 6);
        sViewsWithIds.put(R.id.txt_chose_2, 7);
        sViewsWithIds.put(R.id.txt_chose_3, 8);
        sViewsWithIds.put(R.id.swipeContainer, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.rl_load, 11);
    }
    // views
    @NonNull
    public final Button btnOk;
    @NonNull
    public final ImageView checkAll;
    @NonNull
    public final TextView checkAllTxt;
    @NonNull
    public final RelativeLayout footer;
    /**
     * The root stays private, unlike the other two classes; callers reach it through the binding's
     * root view instead.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * LoadRelativeLayout is this app's own view type, cast from slot 11.
     */
    @NonNull
    public final LoadRelativeLayout rlLoad;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtChose1;
    @NonNull
    public final TextView txtChose2;
    @NonNull
    public final TextView txtChose3;

    public ActivityLiveChooseGoods2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, titleLayout, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // One walk over the tree fills all 12 slots; a slot number that disagrees with the layout
        // would make a cast below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[5];
        this.checkAll = (ImageView) bindings[3];
        this.checkAllTxt = (TextView) bindings[4];
        this.footer = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that located the root once the view is held.
        this.mboundView0.setTag(null);
        this.rlLoad = (LoadRelativeLayout) bindings[11];
        this.rv = (RecyclerView) bindings[10];
        this.swipeContainer = (SwipeRefreshLayout) bindings[9];
        this.titleLayout = (BaseTitleBinding) bindings[1];
        // Registers the BaseTitleBinding as a child so it rebinds together with this binding.
        setContainedBinding(this.titleLayout);
        this.txtChose1 = (TextView) bindings[6];
        this.txtChose2 = (TextView) bindings[7];
        this.txtChose3 = (TextView) bindings[8];
        setRootTag(root);
        // Runs after every field is set, because invalidateAll calls titleLayout; it also
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), which maps to no variable, so a pass is pending until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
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
        // The include's own pending state also keeps this binding pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding; other ids are ignored with false.
                return onChangeTitleLayout((BaseTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1; for example, flags 0x2 become 0x3. It returns true to
            // request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a change made mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // This class binds no expressions, so only the included title's pending work runs.
            executeBindingsOn(titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityLiveChooseGoods2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveChooseGoods2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil; the view joins root only if attachToRoot is true.
        return (ActivityLiveChooseGoods2Binding)DataBindingUtil.<ActivityLiveChooseGoods2Binding>inflate(inflater, R.layout.activity_live_choose_goods2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveChooseGoods2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveChooseGoods2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_live_choose_goods2, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveChooseGoods2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveChooseGoods2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not this layout's, including a
        // null tag.
        if (!"layout/activity_live_choose_goods2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveChooseGoods2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
