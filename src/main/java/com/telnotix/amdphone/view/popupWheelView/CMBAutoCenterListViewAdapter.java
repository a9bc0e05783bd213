/*
 * Supplies a wheel-style list with rows of text. getCount adds the padding rows, getItem shifts a
 * row position back by BLANK_COUNT and returns null for padding rows, and getView puts that text,
 * or an empty string, into the row's TextView. setLayoutId and addStrData each refresh the list
 * once they have stored their value.
 */
package com.telnotix.amdphone.view.popupWheelView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 滚轮的数据适配器：每行用 setLayoutId 给出的布局，文字写进 addStrData 给出的 TextView。
 * 数据前后各补 BLANK_COUNT 个空行，这样第一项和最后一项也能滚到中间；列表第 i 行在最上面时，
 * 中间一行正好是第 i 个数据。
 */
public class CMBAutoCenterListViewAdapter extends BaseAdapter {
    /**
     * 数据前后的空行数，滚轮可见 2 * BLANK_COUNT + 1 行
     */
    public static final int BLANK_COUNT = 2;

    private Context context;
    private int layoutId;
    private int textViewId;
    /**
     * Only grows: addStrData appends to it, and nothing here removes entries.
     */
    private ArrayList<String> strData = new ArrayList<String>();

    public CMBAutoCenterListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置每行的布局
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        notifyDataSetChanged();
    }

    /**
     * 添加文字数据
     *
     * @param textViewId 行布局中显示文字的 TextView
     * @param list       文字
     */
    public void addStrData(int textViewId, ArrayList<String> list) {
        this.textViewId = textViewId;
        if (list != null) {
            strData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 数据个数（不含前后空行）
     */
    public int getDataCount() {
        return strData.size();
    }

    @Override
    public int getCount() {
        // No rows until both the row layout and some data are set.
        if (layoutId == 0 || strData.isEmpty()) {
            return 0;
        }
        // For example, 3 strings give 3 + 2 * 2 = 7 rows.
        return strData.size() + BLANK_COUNT * 2;
    }

    @Override
    public String getItem(int position) {
        // With BLANK_COUNT 2 and 3 strings, positions 0 and 1 give -2 and -1, position 2 gives
        // index 0, and position 6 gives 4, which is past the end, so it returns null.
        int index = position - BLANK_COUNT;
        if (index >= 0 && index < strData.size()) {
            return strData.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is, so only the text below changes between uses.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        TextView txt = (TextView) convertView.findViewById(textViewId);
        if (txt != null) {
            String str = getItem(position);
            // Padding rows get an empty string so a recycled row does not keep an older text.
            txt.setText(str != null ? str : "");
        }
        return convertView;
    }
}
