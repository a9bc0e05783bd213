/*
 * Callback contract left to implementers: a boolean query keyed by a goods id, a notification
 * carrying a LiveGoods, a no-argument refresh call and a boolean flag setter.
 */
package com.telnotix.amdphone.activity.live.utils;

import com.telnotix.amdphone.bean.live.LiveGoods;

/** 
 * @ClassName: ILiveGoodsCallback 
 *
 */
public interface ILiveGoodsCallback {

	public boolean isSelected(String goodsId);

	public void changedChooseIDs(LiveGoods liveGoods);

	public void reflashChooseCounter();

	public void setChooseAllTag(boolean isChooseAllTag);

}
