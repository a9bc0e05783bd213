/*
 * A wheel view that wraps an inflated layout holding an auto-centring list and a selection-line
 * overlay. It creates its own adapter for the list, so callers supply items through getAdapter.
 * The list reports its row height, which resizes the overlay to one centred row. The list also
 * reports index changes, which are forwarded to the listener together with this wheel's tag.
 */
package com.telnotix.amdphone.view.popupWheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telnotix.amdphone.R;

/**
 * 滚轮组件
 */
public class CMBWheelView extends FrameLayout implements CMBAutoCenterListView.OnCMBAutoCenterListViewListener{

	/**含ListView的工作窗口*/
	private RelativeLayout rly_main;
	/**自动居中的ListView*/
	private CMBAutoCenterListView listView;
	/**ListView的适配器*/
	private CMBAutoCenterListViewAdapter adapter;
	/**选中位置的线*/
	private RelativeLayout rly_line;
	/**Context*/
	private Context context;
	/**监听接口*/
	OnCMBWheelViewListener mListener;
	/**标签*/
	private int tag = 0;
	
	/*************************************************************
	 * 设置属性方法
	 ************************************************************/
	/**设置标签*/
	public void setWheelTag(int tag){
		this.tag = tag;
	}
	/**获取标签*/
	public int getWheelTag(){
		return tag;
	}
	/**获取adapter*/
	public CMBAutoCenterListViewAdapter getAdapter(){
		return adapter;
	}
	/**设置监听接口*/
	public void setOnCMBWheelViewListener(OnCMBWheelViewListener mListener){
		this.mListener = mListener;
	}
	/**滚轮选中到哪行*/
	public void setSelectedIndex(final int index){
		// The list view owns the scroll position; this method only delegates to it.
		listView.setSelectedIndex(index);
	}
	
	/*************************************************************
	 * 构造方法
	 ************************************************************/
	public CMBWheelView(Context context) {
		super(context);
		
		init(context);
	}
	public CMBWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}
	public CMBWheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}
	
	/***************************************************************************
	 * 加载滚轮组件
	 ***************************************************************************/
	/**初始化组件*/
	private void init(Context context) {
		this.context = context;
		//主窗口
		rly_main = (RelativeLayout)inflate(context,R.layout.cmb_base_wheel,null);
		addView(rly_main);
		//ListView展示
		listView = (CMBAutoCenterListView)rly_main.findViewById(R.id.ltv_base_wheel);
		listView.setOnCMBAutoCenterListViewListener(this);
		// A new adapter is made for each wheel, so wheels never share item lists.
		adapter = new CMBAutoCenterListViewAdapter(context);
		listView.setAdapter(adapter);
		//定位线
		rly_line = (RelativeLayout)rly_main.findViewById(R.id.rly_base_wheel_line);
	}
	/**绘制选中行的dividerLine*/
	private void drawSelectedItemLines(int childH){
		//选中线区域高度与行高一致并居中
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, childH);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		rly_line.setLayoutParams(params);
	}
		
	/***************************************************************************
	 * CMBAutoCenterListViewListener
	 ***************************************************************************/
	@Override
	public void onCMBAutoCenterListViewGetHeight(int childH) {
		//绘制选中行的dividerLine
		drawSelectedItemLines(childH);
	}
	
	@Override
	public void onCMBAutoCenterListViewValueChanged(int index) {
		// With no listener set, the change is dropped.
		if(mListener != null){
			mListener.onCMBWheelViewValueChanged(tag,index);
		}
	}
		
	/******************************************************************
	 * 自定义接口
	 *******************************************************************/
	/**
	 * 回调接口
	 */
	public interface OnCMBWheelViewListener {
		public void onCMBWheelViewValueChanged(int tag, int index);
	}
}
