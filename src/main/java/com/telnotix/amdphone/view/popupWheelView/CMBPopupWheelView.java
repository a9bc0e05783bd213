/*
 * A bottom popup with one wheel whose selection is committed only when OK is pressed. Scrolling
 * the wheel notifies the listener and updates curIndex. OK reports curIndex and saves it as
 * lastIndex, cancel puts lastIndex back into curIndex, and both then dismiss. Each show scrolls
 * the wheel to curIndex without touching lastIndex, and every dismissal restores the activity's
 * opacity before notifying the listener. The wheel comes from the inflated layout, so the popup
 * can be used as soon as it is constructed.
 */
package com.telnotix.amdphone.view.popupWheelView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnotix.amdphone.R;

/********************************************************************************************************
 * 一个轮的弹出框选择组件
 ********************************************************************************************************/
public class CMBPopupWheelView extends PopupWindow implements CMBWheelView.OnCMBWheelViewListener,PopupWindow.OnDismissListener, View.OnClickListener{
    /**弹出框的tag*/
    private int popWheelTag = 0;
	/**弹出框要加载的平面*/
	private View popupWindowView;
	/**滚轮*/
	private CMBWheelView wheelView;
	/**当前选中的下标*/
	private int curIndex = 0;
	/**上次的下标*/
	private int lastIndex = 0;
	/**取消*/
	private TextView txt_cancel;
	/**确定*/
	private TextView txt_ok;
	/**监听接口*/
	OnCMBPopupWheelViewListener mListener;
	/**
	 * Cast to Activity on every dismissal, so it must be an Activity.
	 */
	private Context context;
	

	/******************************************************
	 * 设置属性方法
	 *****************************************************/
	/**设置弹出框的tag*/
	public void setPopupWheelTag(int popWheelTag){
		this.popWheelTag = popWheelTag;
	}
	public int getPopupWheelTag(){
		return popWheelTag;
	}
	/**设置监听接口*/
	public void setOnCMBPopupWheelViewListener(OnCMBPopupWheelViewListener mListener){
		this.mListener = mListener;
	}
	/**滚轮选中到哪行*/
	public void setSelectedIndex(int index){
        wheelView.setSelectedIndex(index);

        // curIndex and lastIndex both change, so cancel goes back to this index until OK is
        // pressed.
        curIndex = index;
        lastIndex = index;
        // The 100 ms re-apply reads curIndex when it runs, so a scroll during that delay replaces
        // the index passed here.
        wheelView.postDelayed(new Runnable() {
            @Override
            public void run() {
                wheelView.setSelectedIndex(curIndex);
            }
        }, 100);
	}
	/**获取Adapter*/
	public CMBAutoCenterListViewAdapter getAdapter(){
		return wheelView.getAdapter();
	}
	/***********************************************************
	 * 构造方法
	 *************************************************************/
	public CMBPopupWheelView(Context context) {
		super(context);
		this.context = context;
		
		init();
	}
	public CMBPopupWheelView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		init();
	}
		
	/***************************************************************************************
	 * 加载组件
	 ***************************************************************************************/
	/**初始化*/
	private void init() {
		//加载工作平面
		popupWindowView = LayoutInflater.from(context).inflate(R.layout.onewheel_pop_window, null);
		setContentView(popupWindowView);
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		setOutsideTouchable(true);
		setOnDismissListener(this);
		//软键盘适配器
		setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// This background lasts only until the first show, because onShow replaces it with an
		// empty BitmapDrawable.
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_window_background));

		// 替换上面的监听：恢复屏幕透明度并通知回调
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				activityAlpha((Activity)context, false);
				CMBPopupWheelView.this.onDismiss();
			}
		});
		
		//滚轮
		wheelView = (CMBWheelView)popupWindowView.findViewById(R.id.wvw_onewheel_wheel);
		wheelView.setOnCMBWheelViewListener(this);
		//取消
		txt_cancel = (TextView)popupWindowView.findViewById(R.id.txt_onewheel_cancel);
		txt_cancel.setOnClickListener(this);
		//确定
		txt_ok = (TextView)popupWindowView.findViewById(R.id.txt_onewheel_ok);
		txt_ok.setOnClickListener(this);
	}
	/** 
	 * 设置屏幕透明度
	 */ 
	public static void activityAlpha(Activity context,boolean b) { 
		Window window = context.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// true halves the window opacity and false restores 1.0; the dim-behind flag is added
		// either way.
		if(b){
	        wl.alpha = 0.5f;		//透明度
		}else{
			wl.alpha = 1.0f;
		}
	    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    window.setAttributes(wl);
	}
	
	@Override
	public void showAsDropDown(View anchor) {
	    onShow();
		super.showAsDropDown(anchor);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
	    onShow(); 
		super.showAtLocation(parent, gravity, x, y);
	}
	
	/***************************************************************************************
	 * 滚轮滚动监听方法
	 ***************************************************************************************/
	@Override
	public void onCMBWheelViewValueChanged(int tag, int index) {
		if(mListener != null){
		    // The listener is told about the change before curIndex stores it.
		    mListener.onCMBPopupWheelViewChangeValue(popWheelTag, index);
		}
		
		curIndex = index;
	}
	
	private void onShow(){
		// 设置PopupWindow可获得焦点
		setFocusable(true);
		// 设置背景
		setBackgroundDrawable(new BitmapDrawable());
		 
        // setSelectedIndex also overwrites lastIndex, so it is saved and restored around the call
        // to keep the cancel target. Example: confirm 2, scroll to 5, dismiss by an outside touch;
        // reopening shows 5, while cancel still returns 2.
        int keepLastIndex = lastIndex;
        setSelectedIndex(curIndex);
        lastIndex = keepLastIndex;
	}
	
    @Override
    public void onDismiss() {
        if(mListener != null){
            mListener.onCMBPopupWheelViewDismiss(popWheelTag);
        }
    }
    
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.txt_onewheel_cancel){
            // The wheel is not scrolled back here; the next show scrolls it to the restored
            // curIndex.
            curIndex = lastIndex;
            dismiss();
        }else if(v.getId() == R.id.txt_onewheel_ok){
            if(mListener != null){
                 mListener.onCMBPopupWheelViewFinish(popWheelTag, curIndex);
            }
            
            // After this, cancel and later shows treat the reported index as the confirmed one.
            lastIndex = curIndex;
            dismiss();
        }
    }
	/******************************************************************
	 * 自定义接口
	 *******************************************************************/
	/**
	 * 回调接口
	 */
	public interface OnCMBPopupWheelViewListener {
		/**结束*/
		public void onCMBPopupWheelViewFinish(int popWheelTag, int index);
		/**改变当前选中项的值*/
		public void onCMBPopupWheelViewChangeValue(int popWheelTag, int index);
		/**消失*/
		public void onCMBPopupWheelViewDismiss(int popWheelTag);
	}
}
