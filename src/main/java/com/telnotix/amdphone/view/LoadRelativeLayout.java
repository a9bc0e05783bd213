/*
 * A loading overlay with a progress bar, a text line and an empty-state image. setDataStatus maps
 * one of four states to the visibility of the whole layout and of each child, and setLoadNotice
 * changes the text shown while loading.
 */
package com.telnotix.amdphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnotix.amdphone.R;

public class LoadRelativeLayout extends RelativeLayout {

    private ProgressBar pbLoad;
    private ImageView ivEmpty;
    private TextView tvLoad;

    public LoadRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the children and binds the three views, so both setters rely
     * on the layout being built through it, as XML inflation does.
     */
    public LoadRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_load_empty,
                this);
        pbLoad = ButterKnife.findById(this, R.id.pb_loading);
        tvLoad = ButterKnife.findById(this, R.id.tv_load);
        ivEmpty = ButterKnife.findById(this, R.id.iv_empty);
    }

    public LoadRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置加载状态
     *
     * @param dataStatus 加载状态
     */
    public void setDataStatus(DataStatus dataStatus) {
        // FINISH hides the whole layout. LOADING shows the progress bar and text, ERR shows only
        // the text, and EMPTY shows only the image.
        setVisibility(dataStatus == DataStatus.FINISH ? GONE : VISIBLE);
        pbLoad.setVisibility(dataStatus == DataStatus.LOADING ? VISIBLE : GONE);
        // ERR overwrites the text with a fixed error message, and nothing restores it. A later
        // LOADING shows that same text until setLoadNotice is called.
        if (dataStatus == DataStatus.ERR) {
            tvLoad.setText("出错了");
        }
        tvLoad.setVisibility(dataStatus == DataStatus.LOADING
                || dataStatus == DataStatus.ERR ? VISIBLE : GONE);
        ivEmpty.setVisibility(dataStatus == DataStatus.EMPTY ? VISIBLE : GONE);
    }

    /**
     * 设置加载状态显示的提示语
     *
     * @param msg 提示语
     */
    public void setLoadNotice(String msg) {
        tvLoad.setText(msg);
    }

    public enum DataStatus {
        EMPTY,
        LOADING,
        FINISH,
        ERR
    }
}
