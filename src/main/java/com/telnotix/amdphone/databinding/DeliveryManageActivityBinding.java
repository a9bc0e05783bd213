/*
 * Wraps the delivery-management screen layout as fields: a root container, an included title bar,
 * four labels each paired with a line view, start and end time labels, a search box and button, a
 * list and a loading container. Instances come from bind, after a tag check on the root, or from
 * the inflate overloads. The constructor maps the tree into seventeen slots, links the title bar
 * as a child binding and marks everything dirty. The shared mask mDirtyFlags holds bit 1 for a
 * change reported by the title bar and bit 2 for a full refresh; executeBindings clears it and
 * then runs the title bar's pending work.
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
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.LoadRelativeLayout;

public class DeliveryManageActivityBinding extends ViewDataBinding
{
    /**
     * Records that the title layout is included under the root; it is passed to mapBindings by
     * every constructor call.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot so mapBindings can place views that are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final View lineAll;
    @NonNull
    public final View lineTitle1;
    @NonNull
    public final View lineTitle2;
    @NonNull
    public final View lineTitle3;
    @NonNull
    public final LinearLayout llyTop;
    @NonNull
    public final LoadRelativeLayout loadMain;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerDelivery;
    @Nullable
    public final BaseTitleBinding titleLayout;
    @NonNull
    public final TextView txtAll;
    @NonNull
    public final TextView txtTimeEnd;
    @NonNull
    public final TextView txtTimeStart;
    @NonNull
    public final TextView txtTitle1;
    @NonNull
    public final TextView txtTitle2;
    @NonNull
    public final TextView txtTitle3;
    
    static {
        // Seventeen slots: 0 is the root, 1 the title include and 2 to 16 the views found by id.
        sIncludes = new IncludedLayouts(17);
        // base_title sits directly under the root and fills slot 1.
        DeliveryManageActivityBinding.sIncludes.setIncludes(0, new String[] { "base_title" }, new int[] { 1 }, new int[] { R.layout.base_title });
        sViewsWithIds = new SparseIntArray();
        // Each label is followed by its line view: txt_all and line_all take 2 and 3, then title1
        // takes 4 and 5, title2 6 and 7, and title3 8 and 9.
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.txt_all, 2);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.line_all, 3);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.txt_title1, 4);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.line_title1, 5);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.txt_title2, 6);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.line_title2, 7);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.txt_title3, 8);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.line_title3, 9);
        // The remaining slots are start time 10, end time 11, lly_top 12, search box 13, button
        // 14, list 15 and load_main 16.
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.txt_time_start, 10);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.txt_time_end, 11);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.lly_top, 12);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.edt_search, 13);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.btn_search, 14);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.recycler_delivery, 15);
        DeliveryManageActivityBinding.sViewsWithIds.put(R.id.load_main, 16);
    }
    
    public DeliveryManageActivityBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // One observed local field, the title bar, matching the single case in onFieldChange.
        super(dataBindingComponent, view, 1);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces the mask
        // with 2.
        this.mDirtyFlags = -1L;
        // Returns a 17-element array in the slot order set up in the static block.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 17, DeliveryManageActivityBinding.sIncludes, DeliveryManageActivityBinding.sViewsWithIds);
        this.btnSearch = (Button)mapBindings[14];
        this.edtSearch = (EditText)mapBindings[13];
        // Line views are cast to plain View, so any view type placed in the layout fits.
        this.lineAll = (View)mapBindings[3];
        this.lineTitle1 = (View)mapBindings[5];
        this.lineTitle2 = (View)mapBindings[7];
        this.lineTitle3 = (View)mapBindings[9];
        this.llyTop = (LinearLayout)mapBindings[12];
        // The view in slot 16 must be a LoadRelativeLayout, or this cast throws
        // ClassCastException.
        this.loadMain = (LoadRelativeLayout)mapBindings[16];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clears the root's binding tag now that bind has matched it.
        this.mboundView0.setTag(null);
        this.recyclerDelivery = (RecyclerView)mapBindings[15];
        this.titleLayout = (BaseTitleBinding)mapBindings[1];
        // Links the included title binding to this one as its container.
        this.setContainedBinding(this.titleLayout);
        this.txtAll = (TextView)mapBindings[2];
        this.txtTimeEnd = (TextView)mapBindings[11];
        this.txtTimeStart = (TextView)mapBindings[10];
        this.txtTitle1 = (TextView)mapBindings[4];
        this.txtTitle2 = (TextView)mapBindings[6];
        this.txtTitle3 = (TextView)mapBindings[8];
        // Attaches this binding to the root view so it can be found from the view later.
        this.setRootTag(view);
        // Must come after titleLayout is assigned, because invalidateAll calls into it.
        this.invalidateAll();
    }
    
    @NonNull
    public static DeliveryManageActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DeliveryManageActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, or none, throws, and the message shows the tag that was found.
        if ("layout/delivery_manage_activity_0".equals(view.getTag())) {
            return new DeliveryManageActivityBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static DeliveryManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DeliveryManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attachment, then lets bind check the root's tag.
        return bind(layoutInflater.inflate(R.layout.delivery_manage_activity, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static DeliveryManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static DeliveryManageActivityBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding for this
        // layout.
        return (DeliveryManageActivityBinding)DataBindingUtil.inflate(layoutInflater, R.layout.delivery_manage_activity, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is zeroed under the lock before the child runs, so a change reported during
            // the child's pass sets fresh bits.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The title bar is the only child whose pending work is run here.
        executeBindingsOn(this.titleLayout);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; when they are clear, the answer comes
            // from the title bar.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleLayout.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 lies above the title bar's bit 1, so it marks a full refresh; the title bar
            // is invalidated as well so that its own pass also runs.
            this.mDirtyFlags = 2L;
        }
        this.titleLayout.invalidateAll();
        // Schedules a later executeBindings instead of running it inline.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeTitleLayout((BaseTitleBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeTitleLayout(final BaseTitleBinding titleLayout, final int fieldId) {
        // Field id 0 sets bit 1 and returns true to ask for a rebind; any other field id returns
        // false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
