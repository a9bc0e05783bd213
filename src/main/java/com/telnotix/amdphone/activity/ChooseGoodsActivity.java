/*
 * Lets the user pick goods to sell. A category menu on the left and a sectioned goods list on the
 * right stay in step while the list scrolls or a category is tapped, and goods can also be added
 * by scanning or typing a goods code. Every quantity change, from the row buttons or the attribute
 * popup, goes through OnChanger, which reconciles the cart (chooseList), the goods rows, the
 * cached full list (goodsList) and each category's menu count and price. A cart can be parked as a
 * pending order in a local greenDAO table and restored later.
 */
package com.telnotix.amdphone.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.pupop.AttrPupop;
import com.telnotix.amdphone.adapter.GoodsAdapter;
import com.telnotix.amdphone.adapter.GoodsMenuAdapter;
import com.telnotix.amdphone.adapter.WaitOrderAdapter;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.GoodsAllBean;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.bean.HasCatGoodsInfoBean;
import com.telnotix.amdphone.bean.WaitGoodsInfo;
import com.telnotix.amdphone.bean.WaitOrderBean;
import com.telnotix.amdphone.databinding.ActivityChooseGoodsBinding;
import com.telnotix.amdphone.eventbus.EventGoods;
import com.telnotix.amdphone.greendao.dao.GoodsAllDetailDao;
import com.telnotix.amdphone.greendao.dao.WaitGoodsDao;
import com.telnotix.amdphone.listener.CustomLayoutManager;
import com.telnotix.amdphone.utils.BeanCloneUtil;
import com.telnotix.amdphone.utils.CommonUtils;
import com.telnotix.amdphone.utils.DisplayUtils;
import com.telnotix.amdphone.utils.PopupUtils;
import com.telnotix.amdphone.viewbase.ChooseGoodsView;
import com.telnotix.amdphone.viewmodel.ChooseGoodsVM;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the ChooseGoodsView that receives goods query results in getGoodsResult, and as the
 * AttrPupop.INOListener whose OnChanger is the single place where quantity changes are applied.
 * The popup and the row buttons both report there.
 */
public class ChooseGoodsActivity extends BaseActivity implements ChooseGoodsView, AttrPupop.INOListener {

    /**
     * Created in initBinding. Every view below, including the sticky header txt and both
     * recyclers, is reached through it, so initBinding must have run before initData.
     */
    private ActivityChooseGoodsBinding binding;
    /**
     * Starts with no data and is filled by ChooseGoodsVM. When the cart menu entry is chosen, its
     * data is swapped for the cart lines, so its rows are not always catalogue goods.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Set to the goods adapter's data at the moment the cart entry is chosen, so the full list can
     * be put back when another category is picked. It is also where counts are mirrored while the
     * cart is shown. It stays null until the cart entry is first chosen.
     */
    private List<GoodsAllDetailBean> goodsList;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_goods);
    }


    /**
     * Both come from the intent and are only passed on to StorePayActivity.
     */
    private String userId, userName;
    private ChooseGoodsVM chooseGoodsVM;
    /**
     * The cart. OnChanger adds and removes lines here, and restoring a pending order replaces the
     * whole list. A goods with attributes can have several lines, one per selected price spec.
     */
    private List<GoodsAllDetailBean> chooseList;
    /**
     * Read from the "type" extra, default 1. Type 1 hands the result to StorePayActivity. Types 2
     * and 3 post EventGoods instead, and type 3 also broadcasts FINISH when leaving.
     */
    private int mType = 1;
    /**
     * Goods handed in through the "waitGoodsList" extra. It is null when the extra is absent. When
     * it is non-empty and the type is 1, leaving the screen asks whether to park it.
     */
    private List<GoodsAllDetailBean> mWaitGoodsList;
    /**
     * Measured from the sticky header on each scroll state change. It stays 0 until the first
     * change, so the header is not pushed before then.
     */
    int mTxtHeaderHeight = 0;

    @Override
    public void initData() {
        binding.titleLayout.title.setText("选择商品");
        // The title's left button follows the same three cases as the hardware back key in
        // onKeyDown.
        binding.titleLayout.titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks only when the type is 1 and a non-empty wait list was passed in. Both
                // buttons broadcast FINISH before closing, so receivers of that action hear about
                // it whichever choice is made.
                if (mType == 1 && mWaitGoodsList != null && mWaitGoodsList.size() > 0) {
                    new AlertDialog.Builder(ChooseGoodsActivity.this)
                            .setMessage("是否需要挂单？")
                            .setPositiveButton("挂单", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Stores the passed-in goods as a pending order. addWaitOrder
                                    // first deletes any rows under the same wait id, so parking a
                                    // restored order replaces it instead of duplicating it.
                                    addWaitOrder(mWaitGoodsList);
                                    Intent intent = new Intent("FINISH");
                                    sendBroadcast(intent);
                                    ChooseGoodsActivity.this.finish();
                                }
                            })
                            .setNegativeButton("不需要", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent("FINISH");
                                    sendBroadcast(intent);
                                    ChooseGoodsActivity.this.finish();
                                }
                            }).show();
                } else if (mType == 3) {
                    // Type 3 broadcasts FINISH and closes without asking.
                    Intent intent = new Intent("FINISH");
                    sendBroadcast(intent);
                    ChooseGoodsActivity.this.finish();
                } else {
                    // All other cases just close, with no broadcast.
                    ChooseGoodsActivity.this.finish();
                }
            }
        });
        binding.titleLayout.titleRight.setText("商品查询");
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // The extra is cast unchecked. It is null when the caller did not supply it, and every
        // later use checks for null first.
        mWaitGoodsList = (List<GoodsAllDetailBean>) getIntent().getSerializableExtra("waitGoodsList");
        mType = getIntent().getIntExtra("type", 1);
        chooseList = new ArrayList<>();
        // Clears greenDAO's identity scope, so the later goods queries build new bean objects.
        // Otherwise they could return cached instances whose num or select flags this screen has
        // already changed.
        GoodsAllDetailDao.getInstance().getGoodsAllDetailDao().detachAll();
        // The menu is built first because it sets mCurrentType for the header. Both adapters must
        // exist before ChooseGoodsVM is constructed, because it is given them.
        initMenuRecycler();
        initGoodsRecycler();
        chooseGoodsVM = new ChooseGoodsVM(this, goodsAdapter, menuAdapter);
        // The first load passes an empty menu type. goodsMoveToPos makes the same call with the
        // cart entry's name to fill the list with cart lines.
        chooseGoodsVM.getGoodsAndTypesList("", chooseList);

        binding.edtVipPaySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A code counts as complete once a newline appears in the field. The newline is
                // removed, the code is looked up and the field is cleared. Clearing calls this
                // watcher again with empty text, which has no newline, so it stops there.
                String goodsSn = s.toString();
                if (goodsSn.contains("\n")) {
                    Log.d(TAG, "goodsSn = " + goodsSn);
                    getCodeText(ChooseGoodsActivity.this, goodsSn.replace("\n", ""));
                    binding.edtVipPaySearch.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Log tag used by the scan handler.
     */
    final private static String TAG = "ChooseGoodsActivity";
    // Menu entry that shows the goods already in the cart
    final private static String CAR = "已选商品";

    /**
     * Looks goods up by goods code in the local table. Null or empty text is ignored, an unknown
     * code shows a toast, and when several goods share the code only the first is used, because
     * addGoods takes get(0).
     */
    public void getCodeText(Context context, String text) {
        if (text != null && text.length() != 0) {
            // Detached again so that the lookup returns a new bean rather than one already shown
            // and edited in the list.
            GoodsAllDetailDao.getInstance().getGoodsAllDetailDao().detachAll();
            List<GoodsAllDetailBean> beanList = GoodsAllDetailDao.getInstance().queryGoodsByGoodsSn(text);
            if (beanList != null && beanList.size() > 0) {
                addGoods(beanList);
            } else {
                CommonUtils.showToast(context, "无此商品");
            }
        }
    }

    /**
     * The back key follows the same three cases as the title's left button. In the first two,
     * super is not called, so the default back handling does not close the screen, and the dialog
     * or broadcast decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mType == 1 && mWaitGoodsList != null && mWaitGoodsList.size() > 0) {
                new AlertDialog.Builder(ChooseGoodsActivity.this)
                        .setMessage("是否需要挂单？")
                        .setPositiveButton("挂单", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addWaitOrder(mWaitGoodsList);
                                Intent intent = new Intent("FINISH");
                                sendBroadcast(intent);
                                ChooseGoodsActivity.this.finish();
                            }
                        })
                        .setNegativeButton("不需要", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent("FINISH");
                                sendBroadcast(intent);
                                ChooseGoodsActivity.this.finish();
                            }
                        }).show();
                // Returns false without calling super, so the screen stays open until a dialog
                // button is pressed.
                ret = false;
            } else if (mType == 3) {
                Intent intent = new Intent("FINISH");
                sendBroadcast(intent);
                ChooseGoodsActivity.this.finish();
                ret = false;
            } else {
                // With no wait list, or for type 2, the normal back behaviour closes the screen.
                ret = super.onKeyDown(keyCode, event);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Adds the first scanned match to the cart and, for types 1 to 3, leaves at once with the
     * whole cart. With any other type the bean is added and the screen stays open.
     */
    private void addGoods(List<GoodsAllDetailBean> beanList) {
        GoodsAllDetailBean bean = beanList.get(0);
        chooseList.add(bean);
        if (mType == 1) {
            Intent intent = new Intent(this, StorePayActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", userName);
            // ArrayList is Serializable, so the cart can travel as an extra; the cast only
            // satisfies putExtra.
            intent.putExtra("goodsList", (Serializable) chooseList);
            startActivity(intent);
            finish();
        } else if (mType == 3 || mType == 2) {
            // Types 2 and 3 hand the cart back through EventBus rather than starting a new screen.
            EventBus.getDefault().post(new EventGoods(chooseList));
            finish();
        }
    }


    private GoodsMenuAdapter menuAdapter;
    /**
     * Holds one row per category, followed by a blank row, the cart row and another blank row.
     * Each category row's num and modifyPrice hold that category's cart count and price.
     */
    private List<GoodsAllDetailBean> menuList;

    /**
     * Builds the menu from the comma-separated "catNameList" preference and leaves out the
     * all-goods entry. For example, "A,B" gives [A, B, blank, cart, blank], with the cart at index
     * 3. An empty preference splits into one empty name, which becomes an unselectable row.
     */
    public void initMenuRecycler() {
        String[] catNameList = sharedPreferences.getString("catNameList", "").split(",");
        menuList = new ArrayList<>();
        for (int i = 0; i < catNameList.length; i++) {
            GoodsAllDetailBean bean = new GoodsAllDetailBean(true);
            if (!catNameList[i].equals("全部商品")) {
                bean.setCatName(catNameList[i]);
                bean.setNum(0);
                // The header starts on the first category only if index 0 was not the skipped
                // entry; otherwise mCurrentType stays empty.
                if (i == 0) {
                    mCurrentType = bean.getCatName();
                }
                menuList.add(bean);
            }

        }
        ((TextView) binding.txt).setText(mCurrentType);
        // The blank rows have no usable name, so goodsMoveToPos returns early when they are
        // tapped, and showTotal skips them.
        GoodsAllDetailBean empty1 = new GoodsAllDetailBean(true);
        menuList.add(empty1);
        GoodsAllDetailBean chooseBean = new GoodsAllDetailBean(true);
        chooseBean.setCatName("已选商品");
        menuList.add(chooseBean);
        GoodsAllDetailBean empty2 = new GoodsAllDetailBean(true);
        empty2.setCatName("");
        menuList.add(empty2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.menuRecycler.setLayoutManager(linearLayoutManager);
        menuAdapter = new GoodsMenuAdapter(this, menuList);
        // The adapter is bound before setEmptyView, because the empty view is inflated into the
        // bound recycler.
        menuAdapter.bindToRecyclerView(binding.menuRecycler);
        menuAdapter.setEmptyView(R.layout.backgroud_white_view);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the scroll as menu-driven, so the scroll listener will not move the menu
                // selection while the goods list animates to the chosen category.
                choseFromMenu = true;
                goodsMoveToPos(position, -1);
            }
        });
    }


    /**
     * The first visible goods position the scroll listener last saw. It is compared on each scroll
     * to detect a new top row.
     */
    int mCurrentPosition = 0;
    /**
     * The category currently shown in the sticky header.
     */
    String mCurrentType = "";
    /**
     * Holds the target of a two-step scroll. The goods list is first scrolled until the row
     * appears, then aligned to the top once it stops, through mShouldScroll.
     */
    int mToPositionGoods = 0;
    boolean mShouldScroll = false;
    /**
     * True from a menu tap until the user drags the goods list by hand.
     */
    boolean choseFromMenu = false;
    /**
     * The name of the last menu row chosen. isCar compares it with CAR to tell whether the list is
     * showing cart lines.
     */
    String lastChoseMenu = "";

    /**
     * Called either with a menu position (the goods position is -1) or with a goods position (the
     * menu position is -1). It brings the first goods row of the chosen category, or the given
     * row, to the top of the list.
     */
    private void goodsMoveToPos(int positionMenu, int positionGoods) {
        Log.e("goodsMoveToPos", "positionMenu:" + positionMenu + " positionGoods:" + positionGoods);
        int position = 0;
        if (positionMenu != -1) {
            String MenuTypeSelected = menuList.get(positionMenu).getCatName();
            // Tapping the row that is already chosen, or a row with a null or empty name, does
            // nothing, not even refreshing the highlight.
            if (TextUtils.isEmpty(MenuTypeSelected) || lastChoseMenu.equals(MenuTypeSelected))
                return;
            if (!lastChoseMenu.equals(MenuTypeSelected)) {
                lastChoseMenu = MenuTypeSelected;
                // lastChoseMenu has just been set to the selected name, so this holds only when
                // the selected row is the cart. The current data is saved to goodsList before the
                // view model swaps in the cart lines.
                if (lastChoseMenu.equals(CAR) || MenuTypeSelected.equals(CAR)) {
                    goodsList = goodsAdapter.getData();
                    binding.txt.setVisibility(MenuTypeSelected.equals(CAR) ? View.GONE : View.VISIBLE);
                    chooseGoodsVM.getGoodsAndTypesList(MenuTypeSelected, chooseList);
                } else {
                    // Leaving the cart for a category restores the saved full list. If the cart
                    // was never opened, the adapter already holds the full list.
                    binding.txt.setVisibility(View.VISIBLE);
                    if (goodsList != null) {
                        goodsAdapter.setNewData(goodsList);
                    }
                }
            }
            // Takes the first goods row whose category equals the chosen name. If none matches,
            // position stays 0 and the list scrolls to the top.
            int length = goodsAdapter.getData().size();
            for (int i = 0; i < length; i++) {
                GoodsAllDetailBean goodItem = goodsAdapter.getData().get(i);
                if (goodItem.getCatName().equals(MenuTypeSelected)) {
                    position = i;
                    break;
                }
            }
        } else if (positionGoods != -1) {
            position = positionGoods;
        }
        // These are the adapter positions of the first and last attached rows, which are compared
        // with the target to choose how to scroll.
        int firstItem = binding.goodsRecycler.getChildLayoutPosition(binding.goodsRecycler.getChildAt(0));
        int lastItem = binding.goodsRecycler.getChildLayoutPosition(binding.goodsRecycler.getChildAt(binding.goodsRecycler.getChildCount() - 1));
        // When the target is above the visible rows, smoothScrollToPosition stops with it at the
        // top edge, so one step is enough.
        if (position < firstItem) {
            binding.goodsRecycler.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // When the target is visible, scrolling by its child's top offset puts it exactly at
            // the top. For example, with rows 10 to 15 visible, target 12 is child 2.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < binding.goodsRecycler.getChildCount()) {
                int top = binding.goodsRecycler.getChildAt(movePosition).getTop();
                binding.goodsRecycler.smoothScrollBy(0, top);
            }
        } else {
            // Target is below the visible range: scroll first, then align once scrolling stops
            binding.goodsRecycler.smoothScrollToPosition(position);
            // When the target is below, smoothScrollToPosition stops with it at the bottom edge.
            // For example, target 20 with rows 10 to 15 visible: once idle, the listener calls
            // goodsMoveToPos(-1, 20), which now finds 20 visible and aligns it.
            mToPositionGoods = position;
            mShouldScroll = true;
        }
        // Only menu-started moves change the highlight; the second step of a two-step scroll
        // leaves it alone.
        if (positionMenu != -1) {
            menuAdapter.setSelectPos(positionMenu);
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For goods with attributes, the popup edits a clone with num 1, so the list row's own bean is
     * not changed until the popup reports back through OnChanger. Plain goods are passed as they
     * are.
     */
    private void showArrtsPopUp(GoodsAllDetailBean goodsBean, int position) {
        GoodsAllDetailBean newBean = goodsBean;
        if (goodsBean.hasAttrs()) {
            newBean = BeanCloneUtil.cloneTo(goodsBean);
            newBean.setNum(1);
        }
        AttrPupop pupop = new AttrPupop(this, newBean);
        pupop.setiNOListener(this);
        pupop.show(binding.parent, position);
    }

    /**
     * True while the goods list holds cart lines rather than catalogue rows.
     */
    private boolean isCar() {
        return lastChoseMenu.equals(CAR);
    }

    public void initGoodsRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.goodsRecycler.setLayoutManager(linearLayoutManager);
        // Uses separate item and section header layouts. The data starts null and is filled by the
        // view model.
        goodsAdapter = new GoodsAdapter(R.layout.goods_item, R.layout.goods_item_header, null);
        goodsAdapter.bindToRecyclerView(binding.goodsRecycler);
        goodsAdapter.setEmptyView(R.layout.backgroud_white_view);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row always opens the attribute popup at that row's position.
                showArrtsPopUp((GoodsAllDetailBean) adapter.getData().get(position), position);

            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsAllDetailBean item = (GoodsAllDetailBean) adapter.getItem(position);
                Log.e("num:", "lastChoseMenu:" + lastChoseMenu);
                switch (view.getId()) {
                    case R.id.btn_add:

                        // In the catalogue view, adding goods that have attributes needs a spec
                        // choice, so it goes through the popup. In the cart view each row is
                        // already one spec line, so its count is raised directly.
                        if (item.hasAttrs() && !isCar()) {
                            showArrtsPopUp(item, position);
                            return;
                        }
                        item.numAdd();
                        goodsAdapter.notifyItemChanged(position);
                        // isCover is false for an add, so OnChanger can add the row's count onto
                        // an existing line in the catalogue case. isCar() is passed as isFromCat.
                        OnChanger(isCar(), false, item, position);
                        break;
                    case R.id.btn_subtract:
                        // A catalogue row with attributes stands for all its cart lines. attrsNum,
                        // kept by OnChanger, says how many lines exist. Only with exactly one line
                        // can the row's minus button tell which line to reduce.
                        if (item.hasAttrs() && !isCar()) {
                            if (item.attrsNum == 1) {
                                GoodsAllDetailBean carGood = findCarFirstGood(item.getGoodsId());
                                if (carGood != null) {
                                    carGood.numSub(true);
                                    // The cart line is passed, together with the catalogue row's
                                    // position. Because isFromCat is false, OnChanger then writes
                                    // the summed count back onto that row.
                                    OnChanger(isCar(), true, carGood, position);
                                }
                            } else {
                                // With several spec lines, the user is told to reduce them from
                                // the cart entry instead.
                                Toast.makeText(ChooseGoodsActivity.this, "商品下有多种规格，请到“已选商品”中进行操作！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Plain goods, or any cart line, are reduced on the bean in place and
                            // reconciled with isCover true, so the new count replaces the old one.
                            item.numSub(true);
                            goodsAdapter.notifyItemChanged(position);
                            OnChanger(isCar(), true, item, position);
                        }
                        break;
                }
            }

        });
        addChildScrollListenr(binding.goodsRecycler, linearLayoutManager);
    }

    /**
     * The listener has two jobs: finishing the second step of goodsMoveToPos, and keeping the
     * sticky header and the menu selection in line with the top visible goods row.
     */
    private void addChildScrollListenr(RecyclerView rv, LinearLayoutManager linearLayoutManager) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only after a downward menu scroll, once scrolling has stopped; it clears
                // the flag first so it runs once.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    goodsMoveToPos(-1, mToPositionGoods);
                }
                // A hand drag ends menu-driven mode, so from now on scrolling moves the menu
                // highlight.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    choseFromMenu = false;
                }
                mTxtHeaderHeight = binding.txt.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Push the sticky category header up as the next item reaches it
                View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (null != view) {
                    // Pushes the header up by the overlap. For example, with a 40px header and the
                    // next row's top at 25, the header moves to y = -15. At a top above 40 it sits
                    // at 0.
                    if (view.getTop() <= mTxtHeaderHeight) {
                        binding.txt.setY(-(mTxtHeaderHeight - view.getTop()));
                    } else {
                        binding.txt.setY(0);
                    }
                }
                // Reacts only when the first visible row changes, not on every pixel of scrolling.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // A bounds check, because findFirstVisibleItemPosition can point past the data
                    // when the list is empty or being replaced.
                    if (goodsAdapter.getData().size() > mCurrentPosition) {
                        GoodsAllDetailBean child = (GoodsAllDetailBean) goodsAdapter.getData().get(mCurrentPosition);
                        Log.e("addChildScrollListenr", "mCurrentPosition:" + mCurrentPosition + " mCurrentType:" + child.getCatName() + " ");
                        if (child.getCatName() != mCurrentType) {
                            // Finds the menu row named after the top goods row's category. If none
                            // matches, the header and menu stay as they were.
                            for (int i = 0, length = menuList.size(); i < length; i++) {
                                GoodsAllDetailBean item = menuList.get(i);
                                String type = child.getCatName();
                                if (child.getCatName().equals(item.getCatName())) {
                                    // During a menu-driven scroll the highlight already shows the
                                    // tapped row, so it is not moved to each category passed on
                                    // the way.
                                    if (!choseFromMenu) {
                                        int firstItemM =
                                                binding.menuRecycler.getChildLayoutPosition(binding.menuRecycler.getChildAt(0));
                                        int lastItemM = binding.menuRecycler.getChildLayoutPosition(binding.menuRecycler.getChildAt(binding.menuRecycler.getChildCount() - 1));
                                        // The menu is scrolled only when the matching row is
                                        // outside its visible range.
                                        if (i < firstItemM || i > lastItemM) {
                                            binding.menuRecycler.smoothScrollToPosition(i);
                                        }
                                        menuAdapter.setSelectPos(i);
                                        menuAdapter.notifyDataSetChanged();
                                    }
                                    // The header text and position are updated even when the menu
                                    // highlight was left alone.
                                    mCurrentType = type;
                                    binding.txt.setY(0);
                                    ((TextView) binding.txt).setText(type);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Handles confirm, the title's right button (lookup by goods code), the pending-order button
     * and the search icon.
     */
    @OnClick({R.id.tv_ok, R.id.titleRight, R.id.tv_waitOrder, R.id.img_vip_pay_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                goResult();
                break;
            case R.id.titleRight:
                showAddGoodPupop();
                break;
            case R.id.tv_waitOrder:
                // With an empty cart, the button lists parked orders to restore. With goods in the
                // cart, it opens a dialog that parks the cart or moves on to the list.
                if (chooseList == null || chooseList.size() <= 0) {
                    showWaitOrder(chooseList);
                } else {
                    showWaitWindow(this, findViewById(R.id.parent));
                }
                break;
            case R.id.img_vip_pay_search:
                // The search icon does the same lookup as typing a newline into the field, then
                // clears it.
                getCodeText(this, binding.edtVipPaySearch.getText().toString().replace("\n", ""));
                binding.edtVipPaySearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 取消本次点单
     */
    private void clearData() {
        // Resets the rows the adapter shows: it clears select and num and unselects every price
        // spec, so a later add starts from nothing.
        List<GoodsAllDetailBean> list = goodsAdapter.getData();
        GoodsAllDetailBean goodsBean;
        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList;
        for (int j = 0, length = list.size(); j < length; j++) {
            goodsBean = list.get(j);
            goodsBean.setSelect(false);
            goodsBean.setNum(0);
            priceList = goodsBean.getGoodsNormDetailPriceBeanForPOSList();
            if (priceList != null && priceList.size() > 0) {
                GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean attr;
                for (int i = 0, lengthAttr = priceList.size(); i < lengthAttr; i++) {
                    attr = priceList.get(i);
                    attr.setPriceSelect(false);
                }
            }
        }
        // The cart is emptied in place, so code holding this list object sees it empty too.
        chooseList.clear();
        GoodsAllDetailBean item;
        // Each menu row's count is set to 0 and its price to "0", so showTotal then shows 0.00 and
        // 0.
        List<GoodsAllDetailBean> menuData = menuAdapter.getData();
        for (int j = 0, length = menuData.size(); j < length; j++) {
            item = menuData.get(j);
            item.setNum(0);
            item.setModifyPrice("0");
        }

        // The saved full list is reset too, because it may be a different list from the adapter
        // data while the cart is shown.
        if (goodsList != null) {
            for (int j = 0, length = goodsList.size(); j < length; j++) {
                item = goodsList.get(j);
                item.setNum(0);
                item.setModifyPrice("0");
            }
        }
        menuAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
        showTotal();
    }

    public void addWaitOrder(List<GoodsAllDetailBean> data) {
        // A new order gets the current time as its id. For example, 15 March 14:30:05 gives
        // "0315143005", which Integer.valueOf turns into 315143005. The largest value, 1231235959,
        // fits in an int.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        String waitId = format.format(new Date());
        // Rows stored earlier under this order's id are deleted before inserting, so lines removed
        // from a restored order do not survive in the table.
        deleteWaitOrder(data);
        // A restored order keeps its earlier id, taken from the first bean; a new order has id 0.
        if (data != null && data.size() > 0 && data.get(0).getWaitId() > 0) {
            waitId = data.get(0).getWaitId() + "";
        }
        if (data != null && data.size() > 0) {
            List<WaitGoodsInfo> goodsInfoList = new ArrayList<>();
            for (GoodsAllDetailBean menuListBean : data) {
                WaitGoodsInfo waitGoodsInfo = new WaitGoodsInfo();
                waitGoodsInfo.setGoodsPrice(menuListBean.getShopPrice());
                waitGoodsInfo.setGoodsName(menuListBean.getGoodsName());
                waitGoodsInfo.setGoodId(menuListBean.getGoodsId());
                waitGoodsInfo.setGoodsBarcode(menuListBean.getGoodsCode());
                waitGoodsInfo.setModifyPrice(menuListBean.getModifyPrice());
                Gson gson = new Gson();
                // Spec and property lists are kept as Gson JSON text in the row and turned back
                // into lists when the order is restored.
                waitGoodsInfo.setGoodsPriceList(gson.toJson(menuListBean.getGoodsNormDetailPriceBeanForPOSList()));
                waitGoodsInfo.setGoodsTypeList(gson.toJson(menuListBean.getGoodsNormProBeanForPOSList()));
                // The leading zero of January to September times is lost here; showWaitOrder adds
                // it back for display.
                waitGoodsInfo.setWaitId(Integer.valueOf(waitId));
                waitGoodsInfo.setNum(menuListBean.getNum());
                goodsInfoList.add(waitGoodsInfo);
            }
            WaitGoodsDao.getInstance().insertOrReplaceMultiData(goodsInfoList);
        }
    }

    public void deleteWaitOrder(List<GoodsAllDetailBean> data) {
        // Only the first bean's wait id is looked at. An id of 0 or less means the goods were
        // never parked, so nothing is deleted.
        if (data != null && data.size() > 0) {
            int existWaitId = data.get(0).getWaitId();
            if (existWaitId > 0) {
                List<WaitGoodsInfo> goodsInfoList = WaitGoodsDao.getInstance().queryWaitGoodsInfoByWaitId(existWaitId);
                for (WaitGoodsInfo waitGoodsInfo : goodsInfoList) {
                    WaitGoodsDao.getInstance().deleteUserData(waitGoodsInfo);
                }
            }
        }
    }

    public Map<Integer, List<WaitGoodsInfo>> groupDataBywaitId(List<WaitGoodsInfo> waitList) {
        // Groups the parked rows into one list per wait id, keeping their order. If iteration
        // throws, for example on a null list, whatever was grouped so far is returned.
        Map<Integer, List<WaitGoodsInfo>> resultMap = new HashMap<>();
        try {
            int waitId;
            for (WaitGoodsInfo waitGoodsInfo : waitList) {
                waitId = waitGoodsInfo.getWaitId();
                if (resultMap.containsKey(waitId)) {
                    resultMap.get(waitId).add(waitGoodsInfo);
                } else {
                    List<WaitGoodsInfo> tmpList = new ArrayList<WaitGoodsInfo>();
                    tmpList.add(waitGoodsInfo);
                    resultMap.put(waitId, tmpList);
                }
            }
        } catch (Exception e) {

        }
        return resultMap;
    }


    WaitOrderAdapter waitAdapter;
    PopupWindow waitOrderWindow;
    RecyclerView waitRecycler;

    private void showWaitOrder(List<GoodsAllDetailBean> data) {
        // The popup, its recycler and adapter are built on the first call and reused afterwards.
        if (waitOrderWindow == null) {
            View contentView = View.inflate(this, R.layout.popup_wait_order, null);
            waitRecycler = ButterKnife.findById(contentView, R.id.waitRecycler);
            waitOrderWindow = PopupUtils.superPopup(this, contentView, PopupUtils.POPUP_CENTER, true, false);
            CustomLayoutManager linearLayoutManager = new CustomLayoutManager(this);
            waitRecycler.setLayoutManager(linearLayoutManager);
            waitAdapter = new WaitOrderAdapter(this, null);
            waitAdapter.bindToRecyclerView(waitRecycler);
            waitAdapter.setEmptyView(R.layout.backgroud_white_topdp4);
        }
        // Every parked row is read and grouped by order. The TreeSet orders the ids from smallest
        // to largest.
        List<WaitGoodsInfo> waitGoodsInfos = WaitGoodsDao.getInstance().queryAllData();
        Map<Integer, List<WaitGoodsInfo>> waitMap = groupDataBywaitId(waitGoodsInfos);
        Set<Integer> waitIds = new TreeSet<Integer>();
        waitIds.addAll(waitMap.keySet());
        List<WaitOrderBean> list = new ArrayList<>();
        WaitOrderBean bean;
        for (Integer waitId : waitIds) {
            bean = new WaitOrderBean();
            bean.setOrderId(waitId);
            // The wait id is a MMddHHmmss timestamp; restore a leading zero lost for months before October
            String strWaitId = waitId + "";
            if (strWaitId.length() == 9) {
                strWaitId = "0" + strWaitId;
            }
            // The ten digits are shown as month-day and time. For example, 315143005 becomes
            // "0315143005" and then "03-15    14:30:05".
            bean.setTime(strWaitId.substring(0, 2) + "-" + strWaitId.substring(2, 4) + "    " + strWaitId.substring(4, 6) + ":" + strWaitId.substring(6, 8) + ":" + strWaitId.substring(8));
            StringBuffer sb = new StringBuffer("");
            List<WaitGoodsInfo> goodsInfoList = waitMap.get(waitId);
            // Lists at most three goods names per order. Each group was created with at least one
            // row, so the buffer is never empty when its last separator is cut off.
            for (int i = 0; i < goodsInfoList.size(); i++) {
                if (i == 3) break;
                sb.append(goodsInfoList.get(i).getGoodsName() + "、");
            }
            String substring = sb.substring(0, sb.length() - 1);
            bean.setDetail(substring);
            list.add(bean);
        }
        // Reversed so that larger ids, the later times within a year, come first.
        Collections.reverse(list);
        waitAdapter.setNewData(list);
        // The popup is shown only when at least one order exists; otherwise a toast says there is
        // none.
        if (waitAdapter.getData() != null && waitAdapter.getData().size() > 0) {
            waitOrderWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.CENTER, 0, 0);
            PopupUtils.activityAlpha(this, true);
        } else {
            showToast("暂无挂单");
        }
        // Set again on every call. Tapping an order rebuilds full beans from its stored rows and
        // replaces the cart with them.
        waitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WaitOrderBean bean = (WaitOrderBean) adapter.getData().get(position);
                int orderId = bean.getOrderId();
                List<WaitGoodsInfo> goodsInfoList = WaitGoodsDao.getInstance().queryWaitGoodsInfoByWaitId(orderId);
                List<GoodsAllDetailBean> newList = new ArrayList<GoodsAllDetailBean>();
                GoodsAllDetailBean bean1;
                for (WaitGoodsInfo waitGoodsInfo : goodsInfoList) {
                    bean1 = new GoodsAllDetailBean();
                    bean1.setGoodsCode(waitGoodsInfo.getGoodsBarcode());
                    bean1.setGoodsName(waitGoodsInfo.getGoodsName());
                    bean1.setShopPrice(waitGoodsInfo.getGoodsPrice());
                    bean1.setGoodsId(waitGoodsInfo.getGoodId());
                    bean1.setModifyPrice(waitGoodsInfo.getModifyPrice());
                    Gson gson = new Gson();
                    // Rebuilds the spec list from the stored JSON, so the selected flags saved
                    // with it come back as well.
                    List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList = gson.fromJson(waitGoodsInfo.getGoodsPriceList(), new TypeToken<List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean>>() {
                    }.getType());
                    bean1.setGoodsNormDetailPriceBeanForPOSList(priceList);
                    List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean> typeList = gson.fromJson(waitGoodsInfo.getGoodsTypeList(), new TypeToken<List<GoodsAllDetailBean.GoodsNormProBeanForPOSListBean>>() {
                    }.getType());
                    bean1.setGoodsNormProBeanForPOSList(typeList);
                    bean1.setNum(waitGoodsInfo.getNum());
                    // The wait id is kept on each restored bean, so parking the order again
                    // replaces its rows.
                    bean1.setWaitId(waitGoodsInfo.getWaitId());
                    newList.add(bean1);
                }
                chooseList = newList;
                waitOrderWindow.dismiss();
                // A restored order is sent on straight away through the same route as confirm.
                goResult();
            }
        });
    }

    /**
     * Reuses the payment input layout as a two-button dialog and hides its amount field. Confirm
     * parks the current cart, and the other button opens the list of parked orders.
     */
    public void showWaitWindow(Context context, View parent) {
        View contentView = View.inflate(context, R.layout.pay_edt_window, null);
        PopupWindow popupWindow = PopupUtils.superPopup(context, contentView, PopupUtils.POPUP_CENTER, true, false);
        EditText et_noPreferentialMoney = ButterKnife.findById(contentView, R.id.et_noPreferentialMoney);
        et_noPreferentialMoney.setVisibility(View.GONE);
        TextView tv_confirm = ButterKnife.findById(contentView, R.id.tv_confirm);
        TextView tv_cancel = ButterKnife.findById(contentView, R.id.tv_cancel);
        TextView txt_title = ButterKnife.findById(contentView, R.id.txt_title);
        tv_confirm.setText("确认挂单");
        tv_cancel.setText("取单");
        txt_title.setText("取挂单");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showWaitOrder(chooseList);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Parking must happen before clearData, which empties chooseList.
                addWaitOrder(chooseList);
                clearData();
                showToast("挂单成功");
            }
        });
        et_noPreferentialMoney.setText("");
        // Shown centred and raised by 80dp; the activity is then dimmed.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, -DisplayUtils.dip2px(80));
        PopupUtils.activityAlpha((Activity) context, true);
        et_noPreferentialMoney.setFocusable(true);
        et_noPreferentialMoney.setFocusableInTouchMode(true);
        et_noPreferentialMoney.requestFocus();
        et_noPreferentialMoney.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(context, et_noPreferentialMoney);
            }
        });
    }

    /**
     * Sends the cart on: an empty cart only shows a toast. Select flags are cleared first, so the
     * receiver gets unselected beans.
     */
    private void goResult() {
        if (chooseList == null || chooseList.size() == 0) {
            showToast("您还未选择商品");
            return;
        }
        for (GoodsAllDetailBean bean : chooseList) {
            bean.setSelect(false);
        }

        // Only type 1 goes to StorePayActivity; every other type, not just 2 and 3, posts
        // EventGoods.
        if (mType == 1) {
            Intent intent = new Intent(this, StorePayActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", userName);
            intent.putExtra("goodsList", (Serializable) chooseList);
            startActivity(intent);
            finish();
        } else {
            EventBus.getDefault().post(new EventGoods(chooseList));
            finish();
        }
    }

    PopupWindow addGoodWindow;
    EditText etName;
    TextView tvOk;

    /**
     * Asks for a goods code and queries it through the view model with the store id. A progress
     * dialog stays up until getGoodsResult dismisses it.
     */
    private void showAddGoodPupop() {
        // The popup and its fields are built once. The text is cleared on each show, so an old
        // code is not sent again.
        if (addGoodWindow == null) {
            View contentView = View.inflate(this, R.layout.store_addgood_item, null);
            etName = ButterKnife.findById(contentView, R.id.et_name);
            tvOk = ButterKnife.findById(contentView, R.id.tv_ok);
            TextView tv_cancel = ButterKnife.findById(contentView, R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addGoodWindow.dismiss();
                }
            });
            addGoodWindow = PopupUtils.superPopup(this, contentView, PopupUtils.POPUP_CENTER, false, false);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = etName.getText().toString();
                    // An empty code only shows a toast and sends no query.
                    if ("".equals(name)) {
                        showToast("商品码不能为空");
                    } else {
                        showProgress(null);
                        chooseGoodsVM.upDateAllGoods(getStoreId(), name);
                    }

                }
            });
        }
        etName.setText("");
        addGoodWindow.showAtLocation(binding.parent, Gravity.CENTER, 0, -DisplayUtils.dip2px(80));
        PopupUtils.activityAlpha(this, true);
        etName.setFocusable(true);
        etName.setFocusableInTouchMode(true);
        etName.requestFocus();
        // The keyboard is opened in a posted Runnable so it runs after the popup is attached and
        // the field has focus.
        etName.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(ChooseGoodsActivity.this, etName);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", " onPause:");
        // The popup is closed when the screen pauses, for example when it opens StorePayActivity.
        if (addGoodWindow != null) {
            addGoodWindow.dismiss();
        }
    }

    @Override
    public void getGoodsResult(int resultType, GoodsAllBean.DataBean data) {
        // The progress shown by showAddGoodPupop ends here, whatever the result.
        dismissDialog();
        // Only resultType 1 is handled as success; any other value shows a failure toast.
        if (resultType == 1) {
            List<GoodsAllDetailBean> QueryChooseList = new ArrayList<>();
            // Goods from every category group and the uncategorised goods are merged into one
            // list.
            if (data.getHasCatGoodsInfos() != null && data.getHasCatGoodsInfos().size() > 0) {
                for (int i = 0; i < data.getHasCatGoodsInfos().size(); i++) {
                    QueryChooseList.addAll(((HasCatGoodsInfoBean) data.getHasCatGoodsInfos().get(i)).getHasCatGoodsBeanForPOSList());
                }
            }
            if (data.getNoCatGoodsInfos() != null && data.getNoCatGoodsInfos().getGoodsBeanForPOSList() != null && data.getNoCatGoodsInfos().getGoodsBeanForPOSList().size() > 0) {
                for (int i = 0; i < data.getNoCatGoodsInfos().getGoodsBeanForPOSList().size(); i++) {
                    QueryChooseList.add(data.getNoCatGoodsInfos().getGoodsBeanForPOSList().get(i));
                }
            }

            List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> priceList;
            // Each result is unselected, and its first price spec, if any, is selected as the
            // default spec.
            for (GoodsAllDetailBean goodsAllDetailBean : QueryChooseList) {
                goodsAllDetailBean.setSelect(false);
                priceList = goodsAllDetailBean.getGoodsNormDetailPriceBeanForPOSList();
                if (priceList != null && priceList.size() > 0) {
                    priceList.get(0).setPriceSelect(true);
                }
            }

            // With no match, the code field is cleared for another try and the screen stays.
            if (QueryChooseList.size() == 0) {
                showToast("未找到此商品");
                etName.setText("");
            } else {
                // Unlike goResult, the query result itself is sent on, not the cart.
                if (mType == 1) {
                    Intent intent = new Intent(this, StorePayActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("goodsList", (Serializable) QueryChooseList);
                    startActivity(intent);
                    finish();
                } else {

                    EventBus.getDefault().post(new EventGoods(QueryChooseList));
                    finish();
                }
            }

        } else {
            showToast("查询指定商品失败");
        }


    }


    /**
     * Sums count and price over the category rows of the menu only; blank rows and the cart row
     * are skipped. Rounding mode 1 is ROUND_DOWN, so 12.349 shows as 12.34.
     */
    private void showTotal() {

        int totalNO = 0;
        BigDecimal totalPrice = BigDecimal.ZERO;
        String price;
        GoodsAllDetailBean item;

        for (int menuPos = 0, length = menuList.size(); menuPos < length; menuPos++) {
            item = menuList.get(menuPos);

            if (!TextUtils.isEmpty(item.getCatName()) && !item.getCatName().equals(CAR)) {
                totalNO = totalNO + item.getNum();
                price = item.getModifyPrice();
                // A row with no price adds 0 instead of failing in the BigDecimal constructor.
                if (TextUtils.isEmpty(price)) price = "0";
                totalPrice = totalPrice.add(new BigDecimal(price));

            }
        }
        binding.txtCountV.setText("￥" + totalPrice.setScale(2, 1).toString());
        binding.txtNOV.setText(totalNO + "");
    }

    private void addToCar(GoodsAllDetailBean bean) {
        chooseList.add(bean);
    }

    /**
     * Mirrors a count change onto the matching entry of the saved full list; only the first entry
     * with that goods id is changed. With isCover the count is set to num; otherwise it goes up or
     * down by one and num is not used.
     */
    private void updataGoodsAdapterData(String goodsId, boolean isCover, boolean isAdd, int num) {
        if (goodsList != null) {
            GoodsAllDetailBean goodChose;
            for (int k = 0, lengthCar = goodsList.size(); k < lengthCar; k++) {
                goodChose = goodsList.get(k);
                if (!TextUtils.isEmpty(goodChose.getGoodsId()) && goodChose.getGoodsId().equals(goodsId)) {
                    if (isCover) {
                        goodChose.setNum(num);
                    } else {
                        goodChose.setNum(isAdd ? goodChose.getNum() + 1 : goodChose.getNum() - 1);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns the first cart line for the goods id, or null if there is none.
     */
    private GoodsAllDetailBean findCarFirstGood(String goodsid) {
        GoodsAllDetailBean bean;
        for (int k = 0, lengthCar = chooseList.size(); k < lengthCar; k++) {
            bean = chooseList.get(k);
            if (bean.getGoodsId().equals(goodsid)) {
                return bean;
            }
        }

        return null;
    }

    /**
     * Applies one quantity change. isFromCat is true when the change comes from the cart view.
     * isCover says whether the bean's num replaces the line's count or, for a catalogue add, is
     * added to it. position is the row in the goods adapter.
     */
    @Override
    public void OnChanger(boolean isFromCat, boolean isCover, GoodsAllDetailBean bean, int position) {
        // Every cart line of the same goods; several exist only when different specs were chosen.
        List<GoodsAllDetailBean> sameGoodBeans = new ArrayList<>();
        for (int k = 0, lengthCar = chooseList.size(); k < lengthCar; k++) {
            GoodsAllDetailBean goodChose = chooseList.get(k);
            if (goodChose.getGoodsId().equals(bean.getGoodsId())) {
                sameGoodBeans.add(goodChose);
            }
        }
        int sameGoodBeansNum = 0;
        int attrNum = 0;
        // The first time goods are picked, the bean itself becomes the cart line. The catalogue
        // row and the cart then share one object.
        if (sameGoodBeans.size() == 0) {
            bean.setSelect(true);
            attrNum = 1;
            sameGoodBeansNum = bean.getNum();
            addToCar(bean);
        } else {
            GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean attr;
            if (sameGoodBeans.get(0).hasAttrs()) {
                // The spec the user just chose is the first selected entry in the bean's spec
                // list.
                List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> attrsC = bean.getGoodsNormDetailPriceBeanForPOSList();
                GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean attrCrrent = null;
                for (int cc = 0, lengthCC = attrsC.size(); cc < lengthCC; cc++) {
                    attr = attrsC.get(cc);
                    if (attr.isPriceSelect()) {
                        attrCrrent = attr;
                        Log.e("OnChanger", "attrCrrent != null attrsName" + bean.attrsName + " attr.isPriceSelect():" + attr.isPriceSelect());
                        break;
                    }
                }
                Log.e("OnChanger", "attrCrrent != null" + (attrCrrent != null));
                boolean isAddCar = false;
                for (int sa = 0, lengthSA = sameGoodBeans.size(); sa < lengthSA; sa++) {
                    GoodsAllDetailBean sameGoodBean = sameGoodBeans.get(sa);
                    // With no selected spec in the bean, no line is matched or added. The count is
                    // only recomputed below.
                    if (attrCrrent != null) {
                        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> attrs = sameGoodBean.getGoodsNormDetailPriceBeanForPOSList();
                        for (int c = 0, lengthC = attrs.size(); c < lengthC; c++) {
                            attr = attrs.get(c);
                            if (attr.equals(attrCrrent)) {
                                // The chosen spec is selected on this line, so this line is the
                                // same spec and is updated rather than duplicated.
                                if (attr.isPriceSelect()) {
                                    // A count of 0 removes the line from the cart. In the cart
                                    // view its row is removed from the adapter as well.
                                    if (bean.getNum() == 0) {
                                        chooseList.remove(sameGoodBean);
                                        if (isFromCat) {
                                            goodsAdapter.notifyItemRemoved(position);
                                            boolean isAdd;
                                            // Here the bean's count is 0, so the line's count
                                            // decides the direction. Any positive count steps the
                                            // full list down by one.
                                            if (sameGoodBean.getNum() > bean.getNum()) {
                                                isAdd = true;
                                            } else {
                                                isAdd = false;
                                            }
                                            updataGoodsAdapterData(bean.getGoodsId(), false, isAdd, bean.getNum());
                                        }
                                    } else {
                                        if (isFromCat) {
                                            // When the line is the bean itself, its count has
                                            // already changed, so the direction comes from
                                            // isCover: add passes false and subtract passes true.
                                            // For other lines the old and new counts are compared.
                                            boolean isAdd = sameGoodBean == bean ? !isCover : sameGoodBean.getNum() > bean.getNum();
                                            sameGoodBean.setNum(bean.getNum());
                                            updataGoodsAdapterData(bean.getGoodsId(), false, isAdd, bean.getNum());
                                            goodsAdapter.notifyItemChanged(position);
                                        } else {
                                            if (isCover) {
                                                sameGoodBean.setNum(bean.getNum());
                                            } else {
                                                // A catalogue add without isCover adds the popup's
                                                // count onto the line. For example, a line of 2 plus
                                                // a popup count of 1 becomes 3.
                                                sameGoodBean.setNum(sameGoodBean.getNum() + bean.getNum());
                                            }
                                        }
                                    }
                                    isAddCar = true;
                                } else if (sa == lengthSA - 1) {
                                    // The spec was not selected on any line up to the last, so the
                                    // bean becomes a new line for this spec.
                                    addToCar(bean);
                                    isAddCar = true;
                                }
                                break;
                            }
                        }
                    }

                    if (isAddCar) break;
                }

                // Afterwards, all lines of this goods are counted again: their counts are summed
                // and the lines counted, which sets attrsNum.
                for (int k = 0, lengthCar = chooseList.size(); k < lengthCar; k++) {
                    GoodsAllDetailBean goodChose = chooseList.get(k);
                    if (goodChose.getGoodsId().equals(bean.getGoodsId())) {
                        sameGoodBeansNum = sameGoodBeansNum + goodChose.getNum();
                        attrNum = attrNum + 1;
                    }
                }

            } else {
                // Goods without specs have one line. Its count is set to the new value, or the
                // line is removed at 0.
                if (bean.getNum() == 0) {
                    chooseList.remove(sameGoodBeans.get(0));
                    if (isFromCat) {
                        goodsAdapter.notifyItemRemoved(position);
                    }
                    sameGoodBeansNum = 0;
                } else {
                    sameGoodBeansNum = bean.getNum();
                    sameGoodBeans.get(0).setNum(sameGoodBeansNum);
                    if (isFromCat) {
                        goodsAdapter.notifyItemChanged(position);
                        updataGoodsAdapterData(bean.getGoodsId(), true, false, sameGoodBeansNum);
                    }
                }
                // Plain goods always count as one line.
                attrNum = 1;
            }
        }

        Log.e("OnChanger", "goodsAdapter.getData().size() " + goodsAdapter.getData().size() + " position:" + position + " attrNum:" + attrNum);
        // In the catalogue view, the row shows the total over all spec lines and how many lines
        // there are. The subtract button reads the line count from attrsNum.
        if (goodsAdapter.getData().size() > position && !isFromCat) {
            GoodsAllDetailBean superShop = (GoodsAllDetailBean) goodsAdapter.getData().get(position);
            superShop.setNum(sameGoodBeansNum);
            superShop.attrsNum = attrNum;
            goodsAdapter.notifyItemChanged(position);
        }

        // In the cart view, the line count is copied to every entry of the saved full list with
        // this goods id, ready for when the catalogue is shown again.
        if (isFromCat && (goodsList != null || !TextUtils.isEmpty(bean.getGoodsId()))) {
            for (int k = 0, lengthCar = goodsList.size(); k < lengthCar; k++) {
                GoodsAllDetailBean goodChose = goodsList.get(k);
                if (!TextUtils.isEmpty(goodChose.getGoodsId()) && goodChose.getGoodsId().equals(bean.getGoodsId())) {
                    goodChose.attrsNum = attrNum;
                }
            }
        }

        GoodsAllDetailBean item;
        String type = bean.getCatName();
        GoodsAllDetailBean menuItem = null;
        int menuPos = 0;
        // Looks up the menu row of the bean's category so that its count and price can be rebuilt.
        for (int k = 0, length = menuList.size(); k < length; k++) {
            item = menuList.get(k);
            if (type.equals(item.getCatName())) {
                menuItem = item;
                menuPos = k;
                break;
            }
        }
        int menuItemCount = 0;
        BigDecimal menuItemPrice = BigDecimal.ZERO;
        GoodsAllDetailBean good;

        List<GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean> attrs;
        List<GoodsAllDetailBean> goods = chooseList;
        // Rebuilds the category's count and price from every cart line in it, not just from the
        // line that changed.
        for (int k = 0, length = goods.size(); k < length; k++) {
            good = goods.get(k);
            GoodsAllDetailBean.GoodsNormDetailPriceBeanForPOSListBean attr;
            if (good.getCatName().equals(menuItem.getCatName())) {
                attrs = good.getGoodsNormDetailPriceBeanForPOSList();
                // Plain goods are priced by shopPrice times count, cut to two decimals. For
                // example, "3.50" times 3 gives 10.50.
                if (attrs == null || attrs.size() == 0) {
                    menuItemCount = menuItemCount + good.getNum();
                    String price = good.getShopPrice();
                    Log.e("OnChanger", "menuItemCount price " + price);
                    if (TextUtils.isEmpty(price)) price = "0";
                    BigDecimal temp = new BigDecimal(price);
                    menuItemPrice = menuItemPrice.add(temp.multiply(new BigDecimal(good.getNum())).setScale(2, 1));
                } else {
                    // Goods with specs are priced by modifyPrice times count for each selected
                    // spec on the line, cut to two decimals.
                    for (int c = 0, lengthC = attrs.size(); c < lengthC; c++) {
                        attr = attrs.get(c);
                        if (attr.isPriceSelect()) {
                            menuItemCount = menuItemCount + good.getNum();
                            String price = good.getModifyPrice();
                            BigDecimal temp = new BigDecimal(TextUtils.isEmpty(price) ? "0" : price);
                            temp = temp.multiply(new BigDecimal(good.getNum())).setScale(2, 1);
                            Log.e("OnChanger", "menuItemCount price " + attr.getShopPrice() + "menuItem.getNum() " + good.getModifyPrice() + " good.getNum()： " + good.getNum() + "price :" + price + "  temp:" + temp.toString());
                            menuItemPrice = menuItemPrice.add(temp);
                        }
                    }
                }

            }
        }

        Log.e("OnChanger", "menuItemCount 2 " + menuItemCount + "menuItem.getNum() " + menuItem.getNum() + " ");
        // The menu row, including its price, is rewritten only when its count has changed.
        if (menuItem.getNum() != menuItemCount) {
            menuItem.setNum(menuItemCount);
            menuItem.setModifyPrice(menuItemPrice.toString());
            menuAdapter.notifyItemChanged(menuPos);
        }
        // The footer is then summed again from the menu rows, and the changed goods row is
        // redrawn.
        showTotal();
        goodsAdapter.notifyItemChanged(position);

    }


}
