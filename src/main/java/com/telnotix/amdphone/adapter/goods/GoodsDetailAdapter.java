/*
 * Binds each goods spec row with its spec names, settlement cost, recommended price and stock,
 * plus a sell-price field that shows a live profit. convert settles the item's price from its
 * stored distribution record according to isEdit, puts it into the field, and gives each field
 * view one TextWatcher. That watcher parses what is typed and stores it in the list item at the
 * row's current position. It also refreshes the profit through setProfit, so the data list holds
 * the prices entered.
 */
package com.telnotix.amdphone.adapter.goods;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.Constants;
import com.telnotix.amdphone.bean.goods.ThirdGoodsDetail;
import com.telnotix.amdphone.utils.LogUtils;
import com.telnotix.amdphone.utils.SpannableUtils;
import com.telnotix.amdphone.view.ClearableEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class GoodsDetailAdapter extends BaseQuickAdapter<ThirdGoodsDetail, BaseViewHolder> {
    private final boolean mBoundWatcher;
    /**
     * Set once by the constructor; when false, a row whose stored sell price is present is shown
     * read-only.
     */
    boolean isEdit = false;

    public GoodsDetailAdapter(List<ThirdGoodsDetail> data, boolean isEdit) {
        super(R.layout.item_other_market_good_add, data);
        mBoundWatcher = true;
        this.isEdit = isEdit;
    }


    @Override
    protected void convert(final BaseViewHolder helper, ThirdGoodsDetail item) {
        helper.setText(R.id.item_shop_specs, item.getNormNames());
        helper.setText(R.id.item_shop_cost, Constants.MONDY + item.getStoreSettlementPrice());
        helper.setText(R.id.item_shop_recom_price, Constants.MONDY + item.getRecommPrice());
        helper.setText(R.id.item_stock, "库存 " + item.getGoodsQty());
        final ClearableEditText input = helper.getView(R.id.price);

        try {
            // Outside edit mode a stored sell price wins, and the field is locked without a clear
            // button. For example, "12.349" becomes 12.34, since ROUND_DOWN truncates.
            if (item.getResStoreDistributionGoods() != null && isEdit == false && !TextUtils.isEmpty(item.getResStoreDistributionGoods().getSellPrice())) {
                item.setPrice(new BigDecimal(item.getResStoreDistributionGoods().getSellPrice()).setScale(2, BigDecimal.ROUND_DOWN));
                input.setEnabled(false);
                input.setShowClear(false);
            } else {
                // In edit mode the stored price only seeds the field, which stays editable.
                if (isEdit && item.getResStoreDistributionGoods() != null) {
                    item.setPrice(new BigDecimal(item.getResStoreDistributionGoods().getSellPrice()).setScale(2, BigDecimal.ROUND_DOWN));
                }
                input.setEnabled(true);
                input.setShowClear(true);
            }
        } catch (Exception e) {
            // an unparsable sell price leaves the item as it is
        }

        // getPrice() must be non-null here. Only a positive price is written into the field and
        // used for the profit, so zero or less clears both.
        final String price = item.getPrice().setScale(2, BigDecimal.ROUND_DOWN).toString();
        if (item.getPrice().compareTo(BigDecimal.ZERO) > 0) {
            input.setText(price);
            setProfit(helper, item.getPrice(), item.getStoreSettlementPrice());
        } else {
            input.setText("");
            helper.setText(R.id.item_profit, "");
        }

        // the tag marks a view that already has its watcher, so recycled views get only one
        if (input.getTag() == null) {
            input.setTag(true);
            LogUtils.defaultLog("input :" + helper.getAdapterPosition());
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    ThirdGoodsDetail item = getData().get(helper.getAdapterPosition());
                    // The model price is compared at two decimals, so the echo of the setText in
                    // convert is skipped. Typing "12.5" over a stored 12.50 differs, so it is
                    // stored as 12.5.
                    if (TextUtils.equals(item.getPrice().setScale(2, BigDecimal.ROUND_DOWN).toString(), s.toString())) {
                        LogUtils.defaultLog("TextUtils.equals index:" + helper.getAdapterPosition() + " s:" + s);

                    } else {
                        try {
                            // An empty or non-numeric text throws here, which leaves the stored
                            // price and the profit text unchanged.
                            BigDecimal input = new BigDecimal(s.toString());
                            setProfit(helper, input, item.getStoreSettlementPrice());

                            LogUtils.defaultLog("set :" + helper.getAdapterPosition() + " s:" + s);
                            getData().get(helper.getAdapterPosition()).setPrice(input);
                        } catch (Exception e) {
                            // input that is not a number is ignored
                        }
                    }
                }
            });

        }
    }

    /**
     * Profit is the entered price minus the settlement price, truncated to two decimals: 20
     * against "15.5" shows 4.50. For an input of zero or less nothing is written, and shopPrice
     * must parse as a number.
     */
    private void setProfit(BaseViewHolder helper, BigDecimal input, String shopPrice) {
        if (input.compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal profit = input.subtract(new BigDecimal(shopPrice));
            helper.setText(R.id.item_profit, SpannableUtils.getRed(3, "利润：" + Constants.MONDY + profit.setScale(2, BigDecimal.ROUND_DOWN)));
        }
    }
}
