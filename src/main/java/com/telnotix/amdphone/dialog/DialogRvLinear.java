/*
 * Shows a list from a caller-supplied adapter and reports one chosen position through icallBack.
 * setAdapter must be called before show, since bindView sets an item listener on the adapter and
 * attaches it to the RecyclerView. Tapping a row reports its position and dismisses at once; OK
 * reports the last tapped position, or 0 when none was tapped, and cancel only dismisses.
 */
package com.telnotix.amdphone.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.interf.ICallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DialogRvLinear extends DialogBase implements View.OnClickListener {

    BaseQuickAdapter adapter;
    int index;
    ICallBack<Integer> icallBack;

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public void setIcallBack(ICallBack<Integer> icallBack) {
        this.icallBack = icallBack;
    }

    String title;
    public DialogRvLinear(Context context,String title) {
        super(context);
        this.title = title;
    }
    public DialogRvLinear(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.dialog_rv;
    }

    @Override
    public void bindView(View v) {
        // An empty or missing title leaves the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            TextView txt_title = (TextView) v.findViewById(R.id.title);
            txt_title.setText(title);
        }
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        v.findViewById(R.id.btn_ok).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv);
        LinearLayoutManager linearLayout = new LinearLayoutManager(cnt);
        rv.setLayoutManager(linearLayout);
        // bindView runs on every show, so this replaces any item click listener the caller had set
        // on the shared adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is kept in index so that OK reports the same row.
                index = position;
                if (icallBack != null) {
                    icallBack.callback(index);
                }
                dismiss();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                if (icallBack != null) {
                    icallBack.callback(index);
                }
                dismiss();
                break;
        }
    }

}
