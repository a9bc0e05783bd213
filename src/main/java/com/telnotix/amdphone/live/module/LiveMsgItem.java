/*
 * Flat field bag for one live-room message payload. A message fills only the fields its action
 * needs and leaves the rest null. Two getters choose between a virtual count and a fallback field.
 */
package com.telnotix.amdphone.live.module;

import android.text.TextUtils;

import java.util.List;

public class LiveMsgItem {
    /**
     * 观看人数
     */
    public String ViewQuantity;
     public String virtualOnlineUsersCount;
     public String realOnlineUsersCount;

    public String OnlineUsers;

    public String virtualAudieceCount;
    public String realAudieceCount;


    /**
     * Prefers virtualAudieceCount; if TextUtils.isEmpty reports it empty, returns ViewQuantity,
     * e.g. virtual "" and ViewQuantity "25" give "25".
     */
    public String getAudieceCount(){
        return TextUtils.isEmpty(virtualAudieceCount) ? ViewQuantity: virtualAudieceCount;
    }

    public String getOnline(){
        // This uses the same fallback as getAudieceCount: a null or empty virtualOnlineUsersCount
        // yields OnlineUsers, so null and "12" give "12".
        return TextUtils.isEmpty(virtualOnlineUsersCount) ? OnlineUsers: virtualOnlineUsersCount;
    }

    public List<UserInfo> NewUserList;


    public String NickName;   //	昵称
    public String Msg;   //	消息内容
    public String HeadImageUrl;   //	头像地址
    public String LikeNumber;   //	点赞次数
    public List<LiveWantGoodsRankItem> UserWantUnderstandGoodsRanking;
    public String GoodsId;   //	商品id
    public String Number;

    public String PaySceneType;   //	付款方式

    public String GoodsName;   //	商品名称
    public String TotalPrice;   //	总价

    public String GoodsImage;
}
