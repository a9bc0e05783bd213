/*
 * Binds transaction records for the bookkeeping list: payment-type icon, type label with card
 * tail, time, amount, status and settlement icon, plus a per-day header showing the date and daily
 * total. Each row compares its date with the previous item's date in mData, and stores the date,
 * daily total and header visibility on its parent view for code that adds or removes data.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.BookBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<BookBean.DataBean.StatisticsDateRespListBean, BaseViewHolder> {

    Context context;

    public BookAdapter(Context context, List<BookBean.DataBean.StatisticsDateRespListBean> bookBeans) {
        super(R.layout.book_item_main, bookBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean.DataBean.StatisticsDateRespListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtils.loadImage(context, item.getPayTypeImage(),iv_img);
        String cardNo = item.getCardNo();

        // When a card number is present, the label gets the last four characters appended; for
        // cardNo "6222001234" and type "银行卡" it reads "银行卡·尾号1234".
        helper.setText(R.id.tv_type, item.getPayTypeDesc() + (cardNo == null || "".equals(cardNo) ? "" : "·尾号" + cardNo.substring(cardNo.length() - 4)));
        helper.setText(R.id.tv_time, item.getPaySuccessTime());
        String refundAmount = item.getRefundAmount();
        // A refund amount above zero marks the row as fully refunded in orange; null, empty or
        // zero falls through to the grey success status.
        if (refundAmount != null && !"".equals(refundAmount) && Double.parseDouble(refundAmount) > 0) {
            helper.setText(R.id.tv_status, "全额退款");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#ffa948"));
        } else {
            helper.setText(R.id.tv_status, "交易成功");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#aaaaaa"));

        }
        helper.setText(R.id.tv_money, "￥" + CommonUtils.prizeFormat(item.getPayAmount()));
        String positionTime = item.getCurrentDate();
        helper.setText(R.id.tv_day, positionTime);
        helper.setText(R.id.tv_moneyDay, "总计：" + CommonUtils.prizeFormat(item.getDateMoney()));
        // The header decision depends on this position, so it is read from the holder at bind time
        // rather than from the item.
        int position = helper.getAdapterPosition();
        LinearLayout llTop = helper.getView(R.id.ll_top);
        if (position == 0) {
            llTop.setVisibility(View.GONE);
        } else {
            // Date of the row above, used to decide whether this row starts a new day.
            String nextTime = mData.get(position - 1).getCurrentDate();
            if (positionTime.equals(nextTime)) {
                llTop.setVisibility(View.GONE);
            } else {
                llTop.setVisibility(View.GONE);
            }
        }
        // Only an isSettlement of 0 shows the unrecorded icon; any other value shows the recorded
        // one.
        if (item.getIsSettlement() == 0) {
            helper.setBackgroundRes(R.id.img_book_recording, R.drawable.book_unrecording_icon);
        } else {
            helper.setBackgroundRes(R.id.img_book_recording, R.drawable.book_recording_icon);
        }
        //contentDescription 记录日期和当日总额；tag 记录顶部日期栏的显示状态，供增减数据时判断与上一组的关联
        helper.getView(R.id.parent).setContentDescription(positionTime+"|"+item.getDateMoney());
        helper.setTag(R.id.parent,position == 0 ? View.GONE : llTop.getVisibility()  );
    }
}
