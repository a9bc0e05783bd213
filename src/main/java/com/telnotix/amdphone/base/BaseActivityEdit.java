/*
 * Extends BaseActivity so that every touch first passes through
 * DisplayUtils.hideInputWhenTouchOtherView before normal dispatch. Subclasses can fill
 * excludeViews with views that are exempt from this.
 */
package com.telnotix.amdphone.base;

import android.view.MotionEvent;
import android.view.View;

import com.telnotix.amdphone.utils.DisplayUtils;

import java.util.List;

/**
 * @功能描述 焦点View扩展的BaseActivity（点击非编辑框区域，隐藏键盘）
 */
public abstract class BaseActivityEdit extends BaseActivity {

    /**
     * 不需要隐藏键盘的EditText
     */
    protected List<View> excludeViews=null;


    /**
     * 触摸事件 -- 隐藏键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before super, so the keyboard check sees each event even if a child view later
        // consumes it. excludeViews may stay null.
        DisplayUtils.hideInputWhenTouchOtherView(this, ev,excludeViews);
        return super.dispatchTouchEvent(ev);
    }



}
