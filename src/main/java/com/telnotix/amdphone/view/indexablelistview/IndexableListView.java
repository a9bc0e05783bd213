/*
 * Sets the adapter, removes the group arrow and expands the groups, so every item appears under
 * its letter with no collapsing.
 */
package com.telnotix.amdphone.view.indexablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * A list grouped under index letters, every group shown open.
 */
public class IndexableListView extends ExpandableListView {

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexableAdapter(IndexableListAdapter adapter) {
        setAdapter(adapter);
        setGroupIndicator(null);
        // Expansion happens once, for the groups the adapter holds at this call.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }
}
