/*
 * A bottom popup holding several side-by-side wheels. initWheel sets how many wheels there are and
 * how wide each is, and it must run before any tag-based call or any show. Each wheel reports
 * scrolls through onCMBWheelViewValueChanged, which records the index in curIndexArray and
 * forwards it to the listener, while lastIndexArray keeps the last confirmed choice. OK hands
 * curIndexArray to the listener and commits it to lastIndexArray, cancel copies lastIndexArray
 * back, and each show scrolls the wheels to lastIndexArray. All three lists are kept index-aligned
 * by wheel tag.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnotix.amdphone.R;

import java.util.ArrayList;

public class CMBPopupMultiWheelView extends PopupWindow implements CMBWheelView.OnCMBWheelViewListener,PopupWindow.OnDismissListener, View.OnClickListener{
    /**弹出框的tag*/
    private int popWheelTag = 0;
	/**弹出框要加载的平面*/
	private View popupWindowView;
	/**滚轮列表*/
	public ArrayList<CMBWheelView> wheelViewArray = new ArrayList<CMBWheelView>();
	/**多个滚轮对应的下标*/
	protected ArrayList<Integer> curIndexArray = new ArrayList<Integer>();
	/**上次选中的下标*/
	protected ArrayList<Integer> lastIndexArray = new ArrayList<Integer>();
	/**取消*/
	private TextView txt_cancel;
	/**确定*/
	private TextView txt_ok;
	/**监听接口*/
	OnCMBPopupMultiWheelViewListener mListener;
	/**
	 * Used to build the wheels and cast to Activity when dimming, so anything other than an
	 * Activity makes cancel and dismiss throw ClassCastException.
	 */
	private Context context;

	/******************************************************
	 * 设置属性方法
	 *****************************************************/
	/**设置监听接口*/
	public void setOnCMBPopupMultiWheelViewListener(OnCMBPopupMultiWheelViewListener mListener){
		this.mListener = mListener;
	}
	/**设置弹出框的tag*/
	public void setPopupWheelTag(int popWheelTag){
		this.popWheelTag = popWheelTag;
	}
	public int getPopupWheelTag(){
		return popWheelTag;
	}
	/***********************************************************
	 * 构造方法
	 *************************************************************/
	public CMBPopupMultiWheelView(Context context) {
		super(context);
		this.context = context;

		init();
	}
	public CMBPopupMultiWheelView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		init();
	}

	/****************************************************************************
	 * 按权重创建滚轮并分配宽度
	 * 
	 * @param weightArray 权重数组
	 ***************************************************************************/
	public void initWheel(ArrayList<Integer> weightArray) {
		// A null list leaves any existing wheels and indexes untouched.
		if(weightArray == null){
			return;
		}
		LinearLayout lly = (LinearLayout) popupWindowView.findViewById(R.id.lly_multiwheel);
		// Wheels from an earlier call are removed first, so calling again rebuilds the wheels
		// rather than appending to them.
		for(CMBWheelView old : wheelViewArray){
			lly.removeView(old);
		}
		wheelViewArray.clear();
		curIndexArray.clear();
		lastIndexArray.clear();
		for(int t=0; t<weightArray.size(); t++){
			CMBWheelView wheel = new CMBWheelView(context);
			// A width of zero plus a weight lets LinearLayout split the row by weight: weights [1,
			// 2, 1] give the wheels 25%, 50% and 25% of the width.
			android.widget.LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
			param.weight = weightArray.get(t);
			lly.addView(wheel,param);
			
			// The position in weightArray becomes the wheel tag, which is the index into all three
			// lists and the tag reported to the listener.
			wheel.setWheelTag(t);
			wheel.setOnCMBWheelViewListener(this);
			wheelViewArray.add(wheel);
			
			// Every wheel starts at index 0, both as its current and as its confirmed value.
			curIndexArray.add(0);
			lastIndexArray.add(0);
		}
	}

	/****************************************************************************
	 * 设置滚轮组件对应标签的滚动到指定位置
	 * 
	 * @param tag 滚轮标签
	 * @param index 下标
	 ***************************************************************************/
	public void setSelectedIndex(final int tag,final int index) {
		// tag must be below the wheel count, or get throws IndexOutOfBoundsException.
		wheelViewArray.get(tag).setSelectedIndex(index);

		// Setting both lists makes this index the one cancel returns to and the one the next show
		// scrolls to.
		lastIndexArray.set(tag, index);
		curIndexArray.set(tag, index);
		// The same captured index is applied again 200 ms later, which gives the wheel time to lay
		// out; the re-apply does not read curIndexArray.
		wheelViewArray.get(tag).postDelayed(new Runnable() {
			@Override
			public void run() {
				wheelViewArray.get(tag).setSelectedIndex(index);
			}
		}, 200);
	}
	
	/**
	 * 设置屏幕透明度
	 */
	public static void activityAlpha(Activity context,boolean b) {
		Window window = context.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// true drops the activity window to half opacity and false restores full opacity; the
		// dim-behind flag is added in both cases.
		if(b){
			wl.alpha = 0.5f;		//透明度
		}else{
			wl.alpha = 1.0f;
		}
	    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	    window.setAttributes(wl);
	}
	
	/**获取Adapter*/
	public CMBAutoCenterListViewAdapter getAdapter(int tag){
		return wheelViewArray.get(tag).getAdapter();
	}
	
	/***************************************************************************************
	 * 加载组件
	 ***************************************************************************************/
	/**初始化*/
	private void init() {
		//加载工作平面
		popupWindowView = LayoutInflater.from(context).inflate(R.layout.multiwheel_pop_window, null);
		setContentView(popupWindowView);
		
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		setOutsideTouchable(true);
		// Sends every dismissal, including outside touches, to onDismiss below.
		setOnDismissListener(this);
		
		//取消
		txt_cancel = (TextView)popupWindowView.findViewById(R.id.txt_onewheel_cancel);
		txt_cancel.setOnClickListener(this);
		//确定
		txt_ok = (TextView)popupWindowView.findViewById(R.id.txt_onewheel_ok);
		txt_ok.setOnClickListener(this);
	}
	
	@Override
	public void showAsDropDown(View anchor) {
		// The wheels are scrolled before super shows the popup, so a reopened popup starts at the
		// last confirmed choice.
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
	    // Only the current list changes while scrolling; lastIndexArray waits for OK.
	    curIndexArray.set(tag, index);
	    
	    //使用回调
		if(mListener != null){
		    // The listener receives the curIndexArray field itself, so the list it keeps changes
		    // with later scrolls, with cancel and with initWheel.
		    mListener.onCMBPopupMultiWheelViewChangeValue(popWheelTag, tag, curIndexArray);
		}
	}
	 
	protected void onShow(){
		// 设置PopupWindow可获得焦点
		setFocusable(true);
		// 设置背景
		setBackgroundDrawable(new BitmapDrawable());
		
		for(int t=0; t<wheelViewArray.size(); t++){
			// The wheels reopen at the last confirmed indexes, not at the last scrolled ones.
			wheelViewArray.get(t).setSelectedIndex(lastIndexArray.get(t));
		}
	}
	 
	@Override
	public void onDismiss() {
	    // Alpha is restored here on every dismiss; cancel also restores it itself.
	    if(mListener != null){
	        mListener.onCMBPopupMultiWheelViewDismiss(popWheelTag);
		}
            activityAlpha((Activity)context, false);
	}
	 
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.txt_onewheel_cancel){
            // Clearing and then refilling the list keeps the same list object, so a reference the
            // listener holds sees the restored values.
            curIndexArray.clear();
            curIndexArray.addAll(lastIndexArray);

            activityAlpha((Activity)context, false);
            
            dismiss();
        }else if(v.getId() == R.id.txt_onewheel_ok){
            if(mListener != null){
                 // The listener runs before lastIndexArray is updated, so at that moment the two
                 // lists can still differ.
                 mListener.onCMBPopupMultiWheelViewFinish(popWheelTag, curIndexArray);
            }
            
            lastIndexArray.clear();
            lastIndexArray.addAll(curIndexArray);
            // dismiss ends up in onDismiss, which notifies the listener and restores opacity.
            dismiss();
        }
    }

	/******************************************************************
	 * 自定义接口
	 * 
	 * 回调接口
	 *******************************************************************/
	public interface OnCMBPopupMultiWheelViewListener {
		/**结束*/
		public void onCMBPopupMultiWheelViewFinish(int popWheelTag, ArrayList<Integer> indexArray);
		/**改变当前选中项的值*/
		public void onCMBPopupMultiWheelViewChangeValue(int popWheelTag, int tag, ArrayList<Integer> indexArray);
		/**窗口消失*/
		public void onCMBPopupMultiWheelViewDismiss(int popWheelTag);
	}
}
