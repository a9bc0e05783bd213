package com.telnotix.amdphone.view.indexablelistview;

import android.widget.BaseExpandableListAdapter;

/**
 * Adapter of an IndexableListView: one group per index letter, its items as the group's children.
 */
public abstract class IndexableListAdapter extends BaseExpandableListAdapter {
}
