/*
 * Shows one editable row per spec combination, with up to three spec-value texts, an image, and
 * stock and price fields. Which spec texts appear depends on idMap, whose slots 1 to 3 hold the
 * chosen spec ids; callers fill it through getNormsMap. Typed stock and price are written back
 * into the row's request item by a RowWatcher attached once to each field. setChange(false) skips
 * the next such write for each field. list holds the spec definitions that getNormsItem searches;
 * the constructor or setNormsList replaces it.
 */
package com.telnotix.amdphone.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.AddGoodsNormRequestItem;
import com.telnotix.amdphone.bean.AddGoodsNormsItem;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class NormsInfoAdapter extends BaseQuickAdapter<AddGoodsNormRequestItem, BaseViewHolder> {

    private Context context;
    private ArrayList<AddGoodsNormsItem> list;
    /**
     * Keys are slot numbers 1, 2 and 3, and values are spec ids. convert reads the slots by key,
     * and removeNormsId clears a slot by its value.
     */
    private HashMap<Integer, String> idMap = new HashMap<Integer, String>();
    /**
     * Setting false makes the next text change skip writing back into its row's item once. The
     * flag then returns to true.
     */
    private boolean isPriceChange = true;//默认改变
    /**
     * Works the same one-shot way as isPriceChange, for the stock field.
     */
    private boolean isGoodsQtyChange = true;//默认改变

    public NormsInfoAdapter(Context context, @Nullable ArrayList<AddGoodsNormsItem> data,
                            @Nullable ArrayList<AddGoodsNormRequestItem> RequestItem) {
        super(R.layout.norms_info_adapter, RequestItem);
        this.context = context;
        this.list = data;
    }
    /**
     * 设置数据
     *
     * @param selectorList
     */
    public void setNormsList(ArrayList<AddGoodsNormsItem> selectorList) {
        this.list = selectorList;
    }

    public HashMap<Integer, String> getNormsMap() {
        return idMap;
    }

    /**
     * Both flags are shared by all rows. Example: after setChange(false), the next price change in
     * any row is not stored, that flag turns back to true, and later changes store normally. Stock
     * behaves the same way.
     */
    public void setChange(boolean isChange){
        isPriceChange = isChange;
        isGoodsQtyChange = isChange;
    }

    /**
     * Removes only the first slot holding id. Stopping right after the removal keeps the entry-set
     * iteration from continuing over a changed map. A null id throws.
     */
    public void removeNormsId(String id) {
        for (HashMap.Entry<Integer, String> entry : idMap.entrySet()) {
            if (id.equals(entry.getValue())) {
                idMap.remove(entry.getKey());
                break;
            }
        }
    }

    /**
     * Linear search by id that returns null when nothing matches. list and every item's id must be
     * non-null.
     */
    public AddGoodsNormsItem getNormsItem(String id) {
        for (int i = 0; i < list.size(); i++) {
            AddGoodsNormsItem item = list.get(i);
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsNormRequestItem item) {
        TextView mTxtNorms1 = helper.getView(R.id.txt_norms_info_1);
        TextView mTxtNorms2 = helper.getView(R.id.txt_norms_info_2);
        TextView mTxtNorms3 = helper.getView(R.id.txt_norms_info_3);
        EditText mEdtNum = helper.getView(R.id.edt_norms_info_num);
        EditText mEdtPrice = helper.getView(R.id.edt_norms_info_price);
        // Each field keeps the watcher made on its first bind, which writes into its row's item.
        watcher(mEdtNum, false).requestItem = item;
        watcher(mEdtPrice, true).requestItem = item;
        ImageView mIconImg = helper.getView(R.id.img_norms_info);

        if (!CommonUtils.isStrEmpty(item.normImageUrl)) {
            GlideUtils.loadImage(context, item.normImageUrl, mIconImg);
        } else {
            mIconImg.setImageResource(R.drawable.shop_detail_pic_icon);
        }
        // Tags 1, 2 and 3 match the idMap slot keys, so a child-click handler can tell which spec
        // slot was tapped.
        mTxtNorms1.setTag(1);
        mTxtNorms2.setTag(2);
        mTxtNorms3.setTag(3);

        // With one slot filled, the first non-empty of 1 and 2 is shown, otherwise 3. With two,
        // the pair is {1,2}, then {1,3}, otherwise {2,3}; for example {1:"a",3:"c"} shows texts 1
        // and 3. With an empty map, or more than three entries, text and visibility stay as the
        // recycled view had them.
        if (idMap.size() == 1) {
            if (!CommonUtils.isStrEmpty(idMap.get(1))) {
                mTxtNorms1.setText(item.normDetailName1);
                mTxtNorms1.setVisibility(View.VISIBLE);
                mTxtNorms2.setVisibility(View.GONE);
                mTxtNorms3.setVisibility(View.GONE);
            } else if (!CommonUtils.isStrEmpty(idMap.get(2))) {
                mTxtNorms2.setText(item.normDetailName2);
                mTxtNorms1.setVisibility(View.GONE);
                mTxtNorms2.setVisibility(View.VISIBLE);
                mTxtNorms3.setVisibility(View.GONE);
            } else {
                mTxtNorms3.setText(item.normDetailName3);
                mTxtNorms1.setVisibility(View.GONE);
                mTxtNorms2.setVisibility(View.GONE);
                mTxtNorms3.setVisibility(View.VISIBLE);
            }
        } else if (idMap.size() == 2) {
            if (!CommonUtils.isStrEmpty(idMap.get(1)) && !CommonUtils.isStrEmpty(idMap.get(2))) {
                mTxtNorms1.setText(item.normDetailName1);
                mTxtNorms2.setText(item.normDetailName2);
                mTxtNorms1.setVisibility(View.VISIBLE);
                mTxtNorms2.setVisibility(View.VISIBLE);
                mTxtNorms3.setVisibility(View.GONE);
            } else if (!CommonUtils.isStrEmpty(idMap.get(1)) && !CommonUtils.isStrEmpty(idMap.get(3))) {
                mTxtNorms1.setText(item.normDetailName1);
                mTxtNorms3.setText(item.normDetailName3);
                mTxtNorms1.setVisibility(View.VISIBLE);
                mTxtNorms2.setVisibility(View.GONE);
                mTxtNorms3.setVisibility(View.VISIBLE);
            } else {
                mTxtNorms2.setText(item.normDetailName2);
                mTxtNorms3.setText(item.normDetailName3);
                mTxtNorms1.setVisibility(View.GONE);
                mTxtNorms2.setVisibility(View.VISIBLE);
                mTxtNorms3.setVisibility(View.VISIBLE);
            }
        } else if (idMap.size() == 3) {
            mTxtNorms1.setText(item.normDetailName1);
            mTxtNorms2.setText(item.normDetailName2);
            mTxtNorms3.setText(item.normDetailName3);
            mTxtNorms1.setVisibility(View.VISIBLE);
            mTxtNorms2.setVisibility(View.VISIBLE);
            mTxtNorms3.setVisibility(View.VISIBLE);
        }

        // This runs after the watchers are pointed at item, so the text change from binding is
        // written into this row's item rather than the item the view showed before.
        helper.setText(R.id.edt_norms_info_price, item.shopPrice)
                .setText(R.id.edt_norms_info_num, item.goodsQty)
                .addOnClickListener(R.id.txt_norms_info_1)
                .addOnClickListener(R.id.txt_norms_info_2)
                .addOnClickListener(R.id.txt_norms_info_3)
                .addOnClickListener(R.id.img_norms_info)
                .addOnClickListener(R.id.txt_norms_info_delete);
    }

    /**
     * The watcher lives in the field's view tag, so a recycled EditText keeps exactly one
     * listener. Adding one on every bind would stack watchers writing into earlier items. The tag
     * must not be used for anything else.
     */
    private RowWatcher watcher(EditText edt, boolean price) {
        if (edt.getTag() == null) {
            edt.setTag(new RowWatcher(price));
            edt.addTextChangedListener((TextWatcher) edt.getTag());
        }
        return (RowWatcher) edt.getTag();
    }

    /** Stores the price or stock typed into one row's field in the item bound to that row. */
    private class RowWatcher implements TextWatcher {
        /**
         * true for the price field and false for the stock field; it chooses which request item
         * property is written.
         */
        private final boolean price;
        private AddGoodsNormRequestItem requestItem;

        RowWatcher(boolean price) {
            this.price = price;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Skipped once after setChange(false). Otherwise the text is stored in the request item.
            if (price) {
                if (isPriceChange) {
                    requestItem.shopPrice = editable.toString();
                }
                isPriceChange = true;
            } else {
                LogUtils.defaultLog("测试：库存来了");
                if (isGoodsQtyChange) {
                    requestItem.goodsQty = editable.toString();
                }
                isGoodsQtyChange = true;
            }
        }
    }
}
