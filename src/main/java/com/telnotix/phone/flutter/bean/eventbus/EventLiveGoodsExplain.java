/*
 * Event carrying one goods item built from id, name, price and image. The image goes into
 * LiveGoods.imageUrl through setImg, not into goodsImg.
 */
package com.telnotix.phone.flutter.bean.eventbus;

import com.telnotix.phone.flutter.bean.live.LiveGoods;

public class EventLiveGoodsExplain {
    public LiveGoods goods = new LiveGoods();

    public EventLiveGoodsExplain(String id, String name, String price, String img) {
        goods.setId(id);
        goods.setName(name);
        goods.setPrice(price);
        goods.setImg(img);
    }
}
