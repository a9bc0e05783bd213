package com.telnotix.amdphone.activity.live.utils;

import java.io.File;

/** 
 * @ClassName: HttpFileListener 
 */
public interface HttpFileListener {
	/**
	 * 更新进度
	 * @param progress 进度百分比
	 */
	public void onProgressUpdate(int progress);

	/**
	 * 操作执行成功 
	 */
	public void onSaveSuccess(File file);

	/**
	 * 操作执行失败 
	 */
	public void onSaveFailed(File file, Exception e);
	
	/**
	 * 操作执行结束
	 */
	public void onProcessEnd();
}
