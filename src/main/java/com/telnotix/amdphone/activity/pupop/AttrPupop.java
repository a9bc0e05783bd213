/*
 * Builds a bottom popup where the user picks a goods specification and quantity. The popup shows
 * up to three spec groups as chip rows in flexbox layouts. The current choice is kept as a
 * three-part key, with each id followed by ID and AAAAID for an empty slot. setAttrStatus matches
 * that key against the bean's price rows to show a price and set changePriceBean. setAttrStatus2
 * marks each chip as selected, selectable or disabled, depending on whether some price row holds
 * it together with the other chosen ids. show must run before any click; the OK button writes the
 * chosen row back to the bean and notifies the listener through modifyGoodsPrice.
 */
package com.telnotix.amdphone.activity.pupop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.GlideUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so the close, add and subtract buttons share onClick, which
 * dispatches on view id; the chips and the OK button get their own anonymous listeners.
 */
public class AttrPupop implements View.OnClickListener {

    public INOListener getiNOListener() {
        return iNOListener;
    }

    public void setiNOListener(INOListener iNOListener) {
        this.iNOListener = iNOListener;
    }

    /**
     * modifyGoodsPrice calls this with changeNum false, changePrice true, the edited bean and the
     * position that was last passed to show.
     */
    public interface INOListener {
        void OnChanger(boolean changeNum, boolean changePrice, GoodsAllDetailBean goodsBea, int position);
    }

    GoodsAllDetailBean bean;
    Context cnt;
    PopupWindow attrWindow;
    private View attrView;
    TextView attrOk;
    int attrPosition;
    TextView tvSinglePrice;
    List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> goodsPriceList;//规格详情，每一个item都是从小规格中各取一项，可能出现的结果
    /**
     * Assigned only when show finds a row flagged selected; otherwise it keeps whatever an earlier
     * show call left in it.
     */
    GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean choosePriceBean;//已选的规格
    /**
     * Reassigned by setAttrStatus on every chip change; it stays null unless the chips match one
     * price row exactly, and the OK button refuses to act while it is null.
     */
    GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean changePriceBean;//规格详情，当前选中的规格详情
    TextView input_no;
    TextView tv_name;
    TextView tv_code;
    LinearLayout llAttr1, llAttr2, llAttr3;//规格fbl所在的ll
    FlexboxLayout flAttr1, flAttr2, flAttr3;//规格
    ImageView img;
    TextView tvAttr1, tvAttr2, tvAttr3;//attr具体内容
    ImageView btn_add;
    ImageView btn_subtract;
    INOListener iNOListener;

    /**
     * Only stores the context and the bean; no views exist until the first show call, and the
     * context must be an Activity because show casts it.
     */
    public AttrPupop(Context cnt, GoodsAllDetailBean bean) {
        this.cnt = cnt;
        this.bean = bean;

    }


    /**
     * Copies the bean's quantity into the counter text; it runs once when the view is first built
     * and again after each add or subtract.
     */
    private void setNum() {
        input_no.setText("" + bean.getNum());

    }

    /**
     * Returns without showing anything when the bean has no price rows. Each call rebuilds the
     * chip groups from the bean, restores the current selection and stores the position for the
     * listener.
     */
    public void show(View parentView, int position) {
        attrPosition = position;
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList = bean.getGoodsNormDetailPriceBeanForPOSList();
        if (priceList == null || priceList.size() == 0)
            return;


        // Layout lookups, the name, the code and the image are set only on the first call, so a
        // reopened popup keeps the values it was first built with.
        if (attrWindow == null) {
            attrView = View.inflate(cnt, R.layout.store_item_attr_rich, null);
            tvSinglePrice = ButterKnife.findById(attrView, R.id.tv_price);
            img = ButterKnife.findById(attrView, R.id.img);
            btn_add = ButterKnife.findById(attrView, R.id.btn_add);
            btn_subtract = ButterKnife.findById(attrView, R.id.btn_subtract);
            tv_name = ButterKnife.findById(attrView, R.id.tv_name);
            tv_code = ButterKnife.findById(attrView, R.id.tv_code);
            input_no = ButterKnife.findById(attrView, R.id.input_no);


            setNum();
            GlideUtils.loadImage(cnt, bean.getGoodsImg(), img);
            tv_code.setText(bean.getGoodsCode());
            tv_name.setText(bean.getGoodsName());
            btn_add.setOnClickListener(this);
            btn_subtract.setOnClickListener(this);

            ButterKnife.findById(attrView, R.id.btn_close).setOnClickListener(this);
            attrOk = ButterKnife.findById(attrView, R.id.tv_ok);
            llAttr1 = ButterKnife.findById(attrView, R.id.ll_attr1);
            llAttr2 = ButterKnife.findById(attrView, R.id.ll_attr2);
            llAttr3 = ButterKnife.findById(attrView, R.id.ll_attr3);
            flAttr1 = ButterKnife.findById(attrView, R.id.flexbowlayout1);
            flAttr2 = ButterKnife.findById(attrView, R.id.flexbowlayout2);
            flAttr3 = ButterKnife.findById(attrView, R.id.flexbowlayout3);
            tvAttr1 = ButterKnife.findById(attrView, R.id.tv_attrTitle1);
            tvAttr2 = ButterKnife.findById(attrView, R.id.tv_attrTitle2);
            tvAttr3 = ButterKnife.findById(attrView, R.id.tv_attrTitle3);
            attrWindow = PopupUtils.superPopup(cnt, attrView, PopupUtils.POPUP_BOTTOM, true, false,

                    70, -1);
        }
        goodsPriceList = bean.getGoodsNormDetailPriceBeanForPOSList();
        List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> goodsAttrList = bean.getGoodsNormProBeanForPOSList();
        // Takes the first row flagged selected as the starting choice; the loop stops at that row.
        for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean priceBean : goodsPriceList) {//对比后设置已选的商品
            if (priceBean.isPriceSelect()) {
                choosePriceBean = priceBean;
                break;
            }
        }


        // Groups are hidden and emptied before the rebuild so a reopened popup does not duplicate
        // chips; INVISIBLE still keeps their space in the layout.
        llAttr1.setVisibility(View.INVISIBLE);
        llAttr2.setVisibility(View.INVISIBLE);
        llAttr3.setVisibility(View.INVISIBLE);
        flAttr1.removeAllViews();
        flAttr2.removeAllViews();
        flAttr3.removeAllViews();
        // Only indexes 0 to 2 have a case, so a fourth or later spec group falls through the
        // switch and is not shown.
        for (int i = 0; i < goodsAttrList.size(); i++) {
            GoodsAllDetailBean.GoodsNormProBeanForPOSListBean goodsAttrBean = goodsAttrList.get(i);
            List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean.GoodsNormDetailBeanForPOSListBean> goodsAttrDetail = goodsAttrBean.getGoodsNormDetailBeanForPOSList();
            switch (i) {
                case 0:
                    llAttr1.setVisibility(View.VISIBLE);
                    tvAttr1.setText(goodsAttrBean.getNormName());
                    setFlexboxInfo(goodsAttrDetail, flAttr1);
                    break;
                case 1:
                    llAttr2.setVisibility(View.VISIBLE);
                    tvAttr2.setText(goodsAttrBean.getNormName());
                    setFlexboxInfo(goodsAttrDetail, flAttr2);
                    break;
                case 2:
                    llAttr3.setVisibility(View.VISIBLE);
                    tvAttr3.setText(goodsAttrBean.getNormName());
                    setFlexboxInfo(goodsAttrDetail, flAttr3);
                    break;
            }
        }
        String normDetailId2 = choosePriceBean != null ? choosePriceBean.getNormDetailId2() : null;
        String normDetailId3 = choosePriceBean != null ? choosePriceBean.getNormDetailId3() : null;
        // Builds the key in the same form that setAttrStatus compares. Example: ids 12, 34 and no
        // third id give 12ID34IDAAAAID. With no selected row, the first part becomes the text null
        // followed by ID.
        String chooseIds = (choosePriceBean != null ? choosePriceBean.getNormDetailId1() : null) + "ID" + (normDetailId2 == null ? "AAAAID" : normDetailId2 + "ID") + (normDetailId3 == null ? "AAAAID" : normDetailId3 + "ID");
        setAttrStatus(chooseIds);
        // A fresh listener is set on every show; it reads the fields goodsPriceList and
        // changePriceBean when clicked, not values captured at show time.
        attrOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changePriceBean == null) {
                    showToast("规格未选全");
                    return;
                }
                // Rows are compared by reference, so only the matched row ends up selected and
                // receives the bean's current quantity; every other row is cleared.
                for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean priceBean : goodsPriceList) {
                    boolean select = changePriceBean == priceBean;
                    priceBean.setPriceSelect(select);
                    if (select) {
                        priceBean.setNum(bean.getNum());
                    }
                }
                attrWindow.dismiss();
                // The shop price is parsed as a double after the window has closed, then formatted
                // and passed on through modifyGoodsPrice.
                modifyGoodsPrice(Double.parseDouble(changePriceBean.getShopPrice()));
            }
        });
        // activityAlpha receives the context cast to Activity, which is why the constructor's
        // context must be one.
        attrWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        PopupUtils.activityAlpha((Activity) cnt, true);
    }

    public void showToast(String msg) {
        CommonUtils.showToast(cnt, msg);
    }

    /**
     * 设置规格详情
     */
    private void setFlexboxInfo(List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean.GoodsNormDetailBeanForPOSListBean> goodsAttrDetail, FlexboxLayout fl) {
        // Sizes are converted from dp; each chip stores its spec id as a tag, which clikAttrTv and
        // setAttrStatus2 read back as text.
        int paddingLeft = DisplayUtils.dip2px(12);
        int paddingTop = DisplayUtils.dip2px(5);
        int paddingTop1 = DisplayUtils.dip2px(7);
        int marginRight = DisplayUtils.dip2px(15);
        int len = goodsAttrDetail.size();
        for (int y = 0; y < len; y++) {
            GoodsAllDetailBean.GoodsNormProBeanForPOSListBean.GoodsNormDetailBeanForPOSListBean goodsAttr = goodsAttrDetail.get(y);
            TextView tv = new TextView(cnt);
            tv.setText(goodsAttr.getNormDetailName());
            tv.setTag(goodsAttr.getNormDetailId());
            tv.setTextSize(13);
            tv.setPadding(paddingLeft, paddingTop1, paddingLeft, paddingTop1);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, paddingTop, marginRight, paddingTop);
            tv.setLayoutParams(params);
            fl.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuffer idsStr = new StringBuffer();
                    // Toggles the clicked chip, then rebuilds the whole key by scanning the three
                    // groups in order. A click in any group therefore yields a full key such as
                    // 12ID34IDAAAAID.
                    tv.setSelected(!tv.isSelected());
                    clikAttrTv(idsStr, tv, flAttr1);
                    clikAttrTv(idsStr, tv, flAttr2);
                    clikAttrTv(idsStr, tv, flAttr3);
                    setAttrStatus(idsStr.toString());
                }
            });
        }
    }

    /**
     * 取出点击后flbox中的id
     */
    private void clikAttrTv(StringBuffer idsStr, TextView tv, FlexboxLayout fl) {
        // In the clicked chip's own group, each other chip met before the first selected one is
        // cleared. The scan stops at that chip and appends its tag plus ID, or appends AAAAID
        // after the last chip if none is selected. Chips after the stop keep their state here and
        // are reset by setAttrStatus2.
        for (int i = 0; i < fl.getChildCount(); i++) {//遍历选择内容
            View childAt = fl.getChildAt(i);
            if (tv.getParent() == fl && tv != childAt) {
                childAt.setSelected(false);
            }
            if (childAt.isSelected()) {
                idsStr.append(childAt.getTag() + "ID");
                break;
            } else if (i == fl.getChildCount() - 1) {
                idsStr.append("AAAAID");
            }
        }
        // An empty group never enters the loop, so AAAAID is appended here to keep the key at
        // three parts.
        if (fl.getChildCount() == 0) {
            idsStr.append("AAAAID");
        }
    }

    /**
     * 设置规格的选择状态
     */
    private void setAttrStatus(String chooseIds) {
        // Refreshes every chip from the key, then looks for the price row whose rebuilt key is
        // exactly equal. A match shows its price, becomes changePriceBean and sets bean.attrsName
        // to the non-empty detail names joined by a slash, for example Red/XL.
        setAttrStatus2(chooseIds, flAttr1);//设置规格的选中和不可ID（传已选择的id，可根据此筛选不可点击和已选中item）
        setAttrStatus2(chooseIds, flAttr2);
        setAttrStatus2(chooseIds, flAttr3);
        boolean havePrice = false;
        Log.d("ChooseGoodsActivity", new Gson().toJson(goodsPriceList).toString());
        Log.d("ChooseGoodsActivity", "bean:" + new Gson().toJson(bean).toString());
        for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean priceBean : goodsPriceList) {//对比后，将已选择规格内容中的id，和商品规格详情中的id进行对比，找到一样的设置该商品规格详情为已选，如果一个都找不到（价格清单），说明被选择的规格组合为无商品条目，应该被隐藏等
            // Rows are keyed the same way show and clikAttrTv build keys, so a row with only two
            // ids ends in AAAAID and can match a key whose third group is empty.
            String id1 = priceBean.getNormDetailId1() + "ID";
            String id2 = priceBean.getNormDetailId2();
            String id3 = priceBean.getNormDetailId3();
            id2 = id2 == null ? "AAAAID" : id2 + "ID";
            id3 = id3 == null ? "AAAAID" : id3 + "ID";
            String fullId = id1 + id2 + id3;
            if (fullId.equals(chooseIds)) {//当规格组合一样了，就能找到那个价格清单，并设置为已选，并显示价格
                tvSinglePrice.setText("￥" + CommonUtils.prizeFormat(priceBean.getShopPrice()));//显示价格
                havePrice = true;
                changePriceBean = priceBean;
                bean.attrsName = priceBean.getNormDetailName1();
                Log.d("ChooseGoodsActivity", "bean.attrsName = " + bean.attrsName);
                if (!TextUtils.isEmpty(priceBean.getNormDetailName2())) {
                    bean.attrsName = bean.attrsName + "/" + priceBean.getNormDetailName2();
                    Log.d("ChooseGoodsActivity", " priceBean.getNormDetailName2() = " + priceBean.getNormDetailName2() + " bean.attrsName:" + bean.attrsName);
                }

                Log.d("ChooseGoodsActivity", " priceBean.getNormDetailName3() = " + (!TextUtils.isEmpty(priceBean.getNormDetailName3()) ? priceBean.getNormDetailName3() : "null") + " bean.attrsName:" + bean.attrsName);
                if (!TextUtils.isEmpty(priceBean.getNormDetailName3())) {
                    bean.attrsName = bean.attrsName + "/" + priceBean.getNormDetailName3();
                    Log.d("ChooseGoodsActivity", " priceBean.getNormDetailName3() = " + priceBean.getNormDetailName3() + " bean.attrsName:" + bean.attrsName);
                }
            }
        }
        // No exact match means the combination is incomplete or has no price row, so the price
        // shows as pending and OK will refuse.
        if (!havePrice) {
            tvSinglePrice.setText("单价：选择中");
            changePriceBean = null;
        }
    }


    /**
     * 设置规格的选择状态
     */
    private void setAttrStatus2(String chooseIds, FlexboxLayout fl) {
        // Status for each chip: 1 if its id followed by ID appears in the key, 2 if some price row
        // contains it along with every other chosen id, and 3 otherwise.
        for (int i = 0; i < fl.getChildCount(); i++) {
            int status = 3;//1选中，2未选中，3不可点击
            TextView tv = (TextView) fl.getChildAt(i);
            String attrId = (String) tv.getTag() + "ID";
            // Prefixing ID to both sides anchors the match at a part boundary, so chip id 2 does
            // not match inside the key 12ID34ID.
            if (("ID" + chooseIds).contains("ID" + attrId)) {//选中
                status = 1;
            } else {//未选中
                // Splitting 12ID34IDAAAAID on D gives 12I, 34I and AAAAI, so empty slots are
                // compared as AAAAI and real ids keep a trailing I.
                String[] tempIds = chooseIds.split("D");//tag中含有ID，所以需要去除
                List<String> ids = new ArrayList<>();
                //筛选出被选中除该选中之外的id
                switch (fl.getId()) {
                    case R.id.flexbowlayout1:
                        if (!"AAAAI".equals(tempIds[1])) {
                            ids.add(tempIds[1]);
                        }
                        if (!"AAAAI".equals(tempIds[2])) {
                            ids.add(tempIds[2]);
                        }
                        break;
                    case R.id.flexbowlayout2:
                        if (!"AAAAI".equals(tempIds[0])) {
                            ids.add(tempIds[0]);
                        }
                        if (!"AAAAI".equals(tempIds[2])) {
                            ids.add(tempIds[2]);
                        }
                        break;
                    case R.id.flexbowlayout3:
                        if (!"AAAAI".equals(tempIds[0])) {
                            ids.add(tempIds[0]);
                        }
                        if (!"AAAAI".equals(tempIds[1])) {
                            ids.add(tempIds[1]);
                        }
                        break;
                }
                // attrId ends in ID; dropping the final D gives the I-terminated form, such as
                // 12I, that priceBeanStr and ids use.
                attrId = attrId.substring(0, attrId.length() - 1);//去掉最后一个D（上方为了去掉ID）
                //对比规格详情列表——》若有相同的规格详情，并且不含其他已选择的规格，则可选
                for (GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean gbean : goodsPriceList) {
                    String normDetailId1 = gbean.getNormDetailId1();
                    String normDetailId2 = gbean.getNormDetailId2();
                    String normDetailId3 = gbean.getNormDetailId3();
                    // Unlike the key in setAttrStatus, missing ids are left out here. Example: a
                    // row with ids 12 and 34 gives 12I34I.
                    String priceBeanStr = normDetailId1 + "I" + (normDetailId2 == null ? "" : normDetailId2 + "I") + (normDetailId3 == null ? "" : normDetailId3 + "I");
                    // matchNum counts what the row must contain: each other chosen id plus this chip.
                    // Example: ids ["34I"] and attrId "12I" against "12I34I" give matchNum = 2 - 2 = 0,
                    // so the chip is selectable.
                    int matchNum = ids.size() + 1;
                    for (int idIndex = 0; idIndex < ids.size(); idIndex++) {
                        if (("I" + priceBeanStr).contains("I" + ids.get(idIndex))) {
                            matchNum--;
                        }
                    }
                    if (("I" + priceBeanStr).contains("I" + attrId)) {
                        matchNum--;
                    }
                    // The first row that contains every required id makes the chip selectable, and
                    // no further rows are checked.
                    if (matchNum == 0) {
                        status = 2;
                        break;
                    }
                }
            }
            // Status 3 also turns off clicks, so an option with no price row cannot be chosen
            // until a choice in another group changes.
            switch (status) {
                case 1:
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setBackgroundResource(R.drawable.shape_gray_selected);//已选
                    tv.setClickable(true);
                    tv.setSelected(true);

                    break;
                case 2:
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setBackgroundResource(R.drawable.shape_gray_unselected);//未选
                    tv.setClickable(true);
                    tv.setSelected(false);

                    break;
                case 3:
                    tv.setTextColor(Color.parseColor("#e6e6e6"));
                    tv.setBackgroundResource(R.drawable.shape_gray_dp5_e6);//无法点
                    tv.setClickable(false);
                    tv.setSelected(false);
                    break;
            }
        }
    }


    //修改商品价格
    public void modifyGoodsPrice(double price) {
        // Stores the formatted price on the bean, then notifies the listener if one is set; with
        // no listener, the change stays on the bean only.
        bean.setModifyPrice(CommonUtils.prizeFormat(price));
        Log.e("modifyGoodsPrice", "price:" + price + " modi:" + bean.getModifyPrice());
        if (getiNOListener() != null) {
            getiNOListener().OnChanger(false, true, bean, attrPosition);
        }

    }

    @Override
    public void onClick(View v) {
        Log.e("modifyGoodsPrice", "onClick:");
        // Quantity edits change the bean right away and reach a price row only when OK copies the
        // count onto the matched row.
        switch (v.getId()) {
            case R.id.btn_close:
                // Closing leaves the price rows' selection flags and the listener untouched,
                // although bean.attrsName and any quantity edits have already been written to the
                // bean.
                attrWindow.dismiss();
                break;
            case R.id.btn_subtract:
                bean.numSub(false);
                setNum();
                break;
            case R.id.btn_add:
                bean.numAdd();
                setNum();

                Log.e("modifyGoodsPrice", "onClick:" + bean.getNum());

                break;
        }
    }
}
