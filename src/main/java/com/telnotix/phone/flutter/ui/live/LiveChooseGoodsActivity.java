/*
 * Lets the user pick goods for a live stream from a tabbed pager that has one
 * LiveShopsChooseFragment per live type, and returns the picked ids to the caller. initView reads
 * the launch extras and asks viewModel for the live types, handing each resource to a
 * GoodsResourceHandler; initFragments builds the pages from liveTypes. The fragments report
 * through the GoodsChooseListener methods, which maintain chosenIds, the one list shared by all
 * pages and returned by btn_ok. Sort buttons act on the current page only: orderConditions and
 * orderCounts, keyed by page index, keep each page's condition and click count so restoreOrderBy
 * can redraw the buttons for any page.
 */
package com.telnotix.phone.flutter.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.telnotix.amdphone.R;
import com.telnotix.phone.flutter.base.BaseActivity;
import com.telnotix.phone.flutter.bean.base.ParamsBuilder;
import com.telnotix.phone.flutter.bean.live.LiveGoods;
import com.telnotix.phone.flutter.bean.live.LiveType;
import com.telnotix.phone.flutter.listener.GoodsChooseListener;
import com.telnotix.phone.flutter.utils.AppLog;
import com.telnotix.phone.flutter.utils.ResponseCallback;
import com.telnotix.phone.flutter.viewmodel.LiveChooseViewModel;
import com.telnotix.phone.flutter.ui.live.fragment.LiveShopsChooseFragment;
import com.example.amd_phone_flutter.databinding.ActivityLiveChooseGoodsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//选择直播商品
public class LiveChooseGoodsActivity extends BaseActivity<LiveChooseViewModel, ActivityLiveChooseGoodsBinding> implements GoodsChooseListener, View.OnClickListener {
    // chosenIds : 存放已选择的商品id集合

    String liveId;
    /**
     * Filled from the k2 launch extra or left empty, so it is non-null after initView;
     * onGoodsSelectChanged keeps each id in it at most once.
     */
    ArrayList<String> chosenIds;
    /**
     * Plays no part in choosing here; it is only handed back as k2 of the result.
     */
    boolean isMultiChoose;

    List<LiveType> liveTypes;
    FragmentAdapter fragmentAdapter;

    /**
     * The caller gets the result in onActivityResult under code, where k1 holds the chosen ids and
     * k2 echoes isMultiChoose.
     */
    public static void start(Activity activity, String liveId, ArrayList<String> choose, boolean isMultiChoose, int code) {
        Intent intent = new Intent(activity, LiveChooseGoodsActivity.class);
        intent.putExtra("k1", liveId);
        intent.putExtra("k2", choose);
        intent.putExtra("k3", isMultiChoose);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void initView() {
        AppLog.log("init :LiveChooseGoodsActivity");
        liveId = getIntent().getStringExtra("k1");
        // This is null when the caller passed no list, hence the empty fallback.
        chosenIds = getIntent().getStringArrayListExtra("k2");
        if (chosenIds == null) {
            chosenIds = new ArrayList<>();
        }

        isMultiChoose = getIntent().getBooleanExtra("k3", false);
        binding.titleBar.tvTitle.setText("添加商品");
        binding.checkAll.setOnClickListener(this);
        binding.checkAllTxt.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);

        ResponseCallback callback = new GoodsResourceHandler(this, this);
        viewModel.loadLiveTypes(ParamsBuilder.build().isShowDialog(true)).a(this, resource -> resource.handler(callback));

    }


    /**
     * Requires liveTypes to be set. Page i is built from liveTypes.get(i), so page indexes, tab
     * titles and both order maps share the same positions. Both maps are replaced here, which
     * drops any earlier sort state.
     */
    final void initFragments() {
        fragmentAdapter = new FragmentAdapter(v());
        int length = liveTypes.size();
        AppLog.log("initGoodsManageFragmentAdapter length:" + length);
        orderConditions = new HashMap<>(length);
        orderCounts = new HashMap<>(length);
        for (int i = 0; i < length; i++) {
            LiveType catAndGoodsBean = liveTypes.get(i);
            LiveShopsChooseFragment fragment = LiveShopsChooseFragment.newInstance(liveId, catAndGoodsBean.getId(), getStoreId());
            fragment.setChooseListener(LiveChooseGoodsActivity.this);
            // The array is created on the first pass only, so with no live types it stays null and
            // the adapter reports zero pages.
            if (fragmentAdapter.fragments == null) {
                fragmentAdapter.fragments = new Fragment[length];
            }
            fragmentAdapter.fragments[i] = fragment;

        }
        binding.viewPager.setAdapter(fragmentAdapter);

        binding.viewPager.setCurrentItem(0);
        // Keeps all the other pages loaded, so 4 types give a limit of 3 and no page is dropped
        // while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(length - 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.btnNew.setOnClickListener(this);
        binding.btnPrice.setOnClickListener(this);
        binding.btnSales.setOnClickListener(this);
        binding.btnStock.setOnClickListener(this);

        binding.viewPager.setOnPageChangeListener(new PageChangeListener(this));


    }

    /**
     * Serves the fragments array that initFragments fills; getPageTitle indexes liveTypes, so the
     * two must keep the same order and length.
     */
    public class FragmentAdapter extends androidx.fragment.app.v {

        public Fragment[] fragments = null;

        public FragmentAdapter(androidx.fragment.app.l fm) {
            super(fm);
        }


        @Override
        public Fragment a(int position) {
            return fragments[position];

        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return liveTypes.get(position).getCatName();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_sales:
                setOrderBy("SALES_VOLUME", (Button) v);
                break;
            case R.id.btn_new:
                setOrderBy("NEW_PRODUCT", (Button) v);
                break;
            case R.id.btn_price:
                setOrderBy("PRICE", (Button) v);
                break;
            case R.id.btn_stock:
                setOrderBy("RAPERTORY", (Button) v);
                break;
            case R.id.check_all:
            case R.id.check_all_txt:
                toggleCheckAll();
                break;
            // The result holds every chosen id from all pages, not just from the current one.
            case R.id.btn_ok:
                AppLog.log("chooseIDs:" + chosenIds.size());
                Intent intent = new Intent();
                intent.putStringArrayListExtra("k1", chosenIds);
                intent.putExtra("k2", isMultiChoose);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Flips select-all on the current page only and redraws the header to match; it does nothing
     * before the pages exist.
     */
    private void toggleCheckAll() {
        if (fragmentAdapter == null || fragmentAdapter.fragments == null) {
            return;
        }

        int cur = binding.viewPager.getCurrentItem();
        LiveShopsChooseFragment fragment = (LiveShopsChooseFragment) fragmentAdapter.fragments[cur];

        boolean isChooseAll = !fragment.isChooseAll();
        fragment.setChooseAll(isChooseAll);
        updateCheckAllView(isChooseAll);
    }


    private void updateCheckAllView(boolean check) {
        binding.checkAll.setImageResource(check ? R.mipmap.btn_check_true : R.mipmap.btn_check_false);
        binding.checkAllTxt.setText(check ? "取消全选" : "全选");
    }

    @Override
    public void refreshChosenCount() {
        AppLog.log("chooseIDs.size()：" + chosenIds.size());
        binding.tvChosenCount.setText(chosenIds.size() + "");
    }

    HashMap<Integer, String> orderConditions;

    HashMap<Integer, Integer> orderCounts;

    /**
     * Records the clicked condition for the current page and refreshes that page. For example, on
     * page 0 the first PRICE click finds no earlier condition, stores PRICE, raises the count from
     * 0 to 1 and, because 1 is odd, shows the ads icon. A second PRICE click keeps the condition,
     * reaches 2 and shows desc. A SALES_VOLUME click next deselects PRICE and resets its icon,
     * then reaches 3 and shows ads, because the count is kept per page rather than per condition.
     * NEW_PRODUCT changes neither the count nor any icon.
     */
    private void setOrderBy(String condition, Button view) {

        AppLog.log("LiveChooseGoodsActivity setOrderBy " + condition);
        int index = binding.viewPager.getCurrentItem();
        String last = orderConditions.get(index);
        AppLog.log("LiveChooseGoodsActivity orderByCondLast " + (last == null ? "null" : last));

        AppLog.log("LiveChooseGoodsActivity index " + index);

        // The button is marked selected first; when the same condition is clicked again, nothing
        // below unselects it.
        view.setSelected(true);
        if (!condition.equals(last)) { //重置上一次条件
            orderConditions.put(index, condition);
            if (last != null) {
                if ("NEW_PRODUCT".equals(last)) {
                    binding.btnNew.setSelected(false);
                } else {
                    Drawable right = getResources().getDrawable(R.mipmap.order_by_no);
                    if ("SALES_VOLUME".equals(last)) {
                        binding.btnSales.setSelected(false);
                        binding.btnSales.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);

                    } else if ("PRICE".equals(last)) {
                        binding.btnPrice.setSelected(false);
                        binding.btnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                    } else if ("RAPERTORY".equals(last)) {
                        binding.btnStock.setSelected(false);
                        binding.btnStock.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                    }
                }
            }
        }


        if ("SALES_VOLUME".equals(condition) || "PRICE".equals(condition) || "RAPERTORY".equals(condition)) {
            int cur = orderCounts.containsKey(index) ? orderCounts.get(index) : 0;
            cur += 1;
            AppLog.log("LiveChooseGoodsActivity cur " + cur);
            Drawable right = cur % 2 == 1 ? getResources().getDrawable(R.mipmap.ads) : getResources().getDrawable(R.mipmap.desc);
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            orderCounts.put(index, cur);
        }

        refreshFragment(index);

    }

    /**
     * Passes the page's condition and the parity of its count (1 for odd, 0 for even), or -1 when
     * the page has no count, as after only NEW_PRODUCT clicks.
     */
    private void refreshFragment(int index) {

        String cond = orderConditions.get(index);
        Integer ads = orderCounts.get(index);


        LiveShopsChooseFragment fragment = (LiveShopsChooseFragment) fragmentAdapter.fragments[index];
        fragment.setOrderByCondition(cond, ads != null ? ads % 2 : -1);
        fragment.refreshGoods();
    }


    /**
     * Redraws the sort buttons and the select-all header for page position from its saved state:
     * every icon is reset first, then only the saved condition is marked again.
     */
    final void restoreOrderBy(int position) {

        String cond = orderConditions.get(position);
        Integer ads = orderCounts.get(position);

        AppLog.log("LiveChooseGoodsActivity" + "restoreOrderBy cond " + (cond == null ? "null" : cond) + " ads:" + (ads == null ? "null" : ads));
        resetOrderByIcons();
        if (cond != null) {
            if ("NEW_PRODUCT".equals(cond)) {
                binding.btnNew.setSelected(true);
            } else if (ads != null) {
                Drawable right = ads % 2 == 1 ? getResources().getDrawable(R.mipmap.ads) : getResources().getDrawable(R.mipmap.desc);
                if ("SALES_VOLUME".equals(cond)) {
                    binding.btnSales.setSelected(true);
                    binding.btnSales.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);

                } else if ("PRICE".equals(cond)) {
                    binding.btnPrice.setSelected(true);
                    binding.btnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                } else if ("RAPERTORY".equals(cond)) {
                    binding.btnStock.setSelected(true);
                    binding.btnStock.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                }
            }
        }

        updateCheckAllView(((LiveShopsChooseFragment) fragmentAdapter.fragments[position]).isChooseAll());


    }

    private void resetOrderByIcons() {
        Drawable right = getResources().getDrawable(R.mipmap.order_by_no);

        binding.btnNew.setSelected(false);
        binding.btnSales.setSelected(false);
        binding.btnPrice.setSelected(false);
        binding.btnStock.setSelected(false);

        binding.btnSales.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        binding.btnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        binding.btnStock.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
    }


    /**
     * Finds the goods in chosenIds by a linear search on its id, then adds it only when absent and
     * removes it only when present, so repeated callbacks leave the list unchanged.
     */
    @Override
    public void onGoodsSelectChanged(LiveGoods goods) {
        if (chosenIds != null) {
            int index = -1;
            for (int i = 0, length = chosenIds.size(); i < length; i++) {
                if (chosenIds.get(i).equals(goods.getId())) {
                    index = i;
                    break;
                }
            }
            if (goods.isSelected()) {
                if (index == -1) {
                    chosenIds.add(goods.getId());
                }
            } else {
                if (index != -1) {
                    AppLog.log("chooseIDs: remove" + index + " goods id:" + goods.getId() + " goodsName:" + goods.getName());

                    // remove(int) deletes by position, which is why the found index is passed
                    // rather than the id.
                    chosenIds.remove(index);
                }
            }
        }
        AppLog.log("chooseIDs: changedChooseIDs" + chosenIds.size());
    }

    @Override
    public boolean isSelected(String id) {

        AppLog.log(" isSelected  isSelected  size：" + chosenIds.size());

        boolean isSelected = false;
        if (chosenIds != null && chosenIds.size() > 0) {

            int index = -1;
            for (int i = 0, length = chosenIds.size(); i < length; i++) {
                if (chosenIds.get(i).equals(id)) {
                    index = i;
                    break;
                }
            }

            AppLog.log(" isSelected  isSelected ：" + index);
            isSelected = index != -1;
        }

        return isSelected;
    }

    @Override
    public void onChooseAllChanged(boolean check) {
        updateCheckAllView(check);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_choose_goods;
    }

}
