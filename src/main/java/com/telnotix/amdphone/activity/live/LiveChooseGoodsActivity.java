/*
 * A screen for picking goods for a live room, with one tab per goods category, that hands the
 * chosen goods IDs back to the caller. launch passes the room ID, any already chosen IDs and a
 * flag as extras; initData reads them and asks the view model for categories, and
 * getGoodsTypeResult builds the tabs from the reply. This activity is set as the
 * ILiveGoodsCallback of every tab fragment, and through it one shared chooseIDs list is read and
 * changed. Sort buttons keep a sort field and a click count for each tab in two maps. The OK
 * button returns the list and the flag as the result.
 */
package com.telnotix.amdphone.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.live.fragment.LiveShopsChooseFragment;
import com.telnotix.amdphone.activity.live.utils.ILiveGoodsCallback;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.base.SupperBean;
import com.telnotix.amdphone.bean.live.LiveGoods;
import com.telnotix.amdphone.bean.live.LiveType;
import com.telnotix.amdphone.databinding.ActivityLiveChooseGoodsBinding;
import com.telnotix.amdphone.utils.AMDLoger;
import com.telnotix.amdphone.viewbase.live.LiveChooseGoodsTypeView;
import com.telnotix.amdphone.viewmodel.live.LiveChooseGoodsTypeVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveChooseGoodsActivity extends BaseActivity implements LiveChooseGoodsTypeView,ILiveGoodsCallback,View.OnClickListener {
    public static final String TAG = "LiveChooseGoodsActivity";

    private ActivityLiveChooseGoodsBinding binding;
    private LiveChooseGoodsTypeVM vm;
    String roomID;
    List<LiveType> types;
    /**
     * The one selection list shared by all tabs; initData makes sure it is not null, and the same
     * list object is put into the result intent.
     */
    ArrayList<String> chooseIDs;
    FragmentAdapter fragmentAdapter;
    boolean fromSelect;

    /**
     * The extra keys K1 to K3 must match what initData reads; the result comes back to the caller
     * under ReqNo.
     */
    public static void launch(Activity cnt, String rommID,ArrayList<String> chooseIDs, boolean fromSelect,int ReqNo) {
        Intent i = new Intent(cnt, LiveChooseGoodsActivity.class);
        i.putExtra("K1", rommID);
        i.putExtra("K2",chooseIDs);
        i.putExtra("K3",fromSelect);
        cnt.startActivityForResult(i,ReqNo);
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_choose_goods);
    }

    @Override
    public void initData() {
        AMDLoger.e("init :"+TAG);
        roomID = getIntent().getStringExtra("K1");
        chooseIDs = getIntent().getStringArrayListExtra("K2");
        // The caller may pass no list, so an empty one is made and later size() calls on it do not
        // throw.
        if (chooseIDs == null) {
            chooseIDs = new ArrayList<>();
        }
        fromSelect = getIntent().getBooleanExtra("K3",false);
        binding.titleLayout.title.setText("添加商品");

        binding.checkAll.setOnClickListener(this);
        binding.checkAllTxt.setOnClickListener(this);

        binding.btnOk.setOnClickListener(this);

        vm = new LiveChooseGoodsTypeVM(this);
        // The progress dialog stays up until getGoodsTypeResult dismisses it.
        showProgress(null);
        vm.loadGoodTypes(getToken());
    }

    //region LiveChooseGoodsTypeView
    @Override
    public void getGoodsTypeResult(int resultType, SupperBean<List<LiveType>> info) {
        AMDLoger.e("initGoodsManageFragmentAdapter length 2:" + info.getData().size());
        // Only resultType 1 builds the tabs; any other value just closes the dialog.
        if (resultType == 1) {
            types = info.getData();
            if (types.size() == 0) {
                showToast("未设置分类");
            } else {
                // A tab named 全部 with an empty id goes in at index 0, so pager position i matches
                // types.get(i); for example three server categories give four tabs, with 全部 first.
                LiveType allType = new LiveType();
                allType.setCatName("全部");
                allType.setId("");
                types.add(0, allType);
                // The adapter is built on the UI queue 50 ms later, after the dialog has already
                // been dismissed on the next line.
                binding.checkAll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initGoodsManageFragmentAdapter();
                    }
                }, 50);
                dismissDialog();
            }
        } else {
            dismissDialog();
        }
    }
    //endregion

    //region Fragment
    public class FragmentAdapter extends FragmentPagerAdapter {
        public Fragment[] list = null;

        public FragmentAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public int getCount() {

            return list.length;
        }

        @Override
        public Fragment getItem(int position) {

            return list[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may hand back a fragment the manager already holds instead of the one
            // made in advance, so the array slot is replaced and the callback set again;
            // list[position] then points at the fragment actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list[position] = fragment;
            ((LiveShopsChooseFragment) fragment).setCallback(LiveChooseGoodsActivity.this);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles come from types at the same index as the fragment array.
            return types.get(position).getCatName();
        }
    }

    @Override
    public void changedChooseIDs(LiveGoods goods) {
        if (chooseIDs != null) {
            int findIndex = -1;
            int length = chooseIDs.size();
            for (int i = 0; i < length; i++) {
                if (chooseIDs.get(i).equals(goods.getId())) {
                    findIndex = i;
                    break;
                }
            }

            if (goods.isSelected()) {
                if (findIndex == -1) {//增加，去重
                    chooseIDs.add(goods.getId());
                }
            } else {
                if (findIndex != -1) {//删除
                    AMDLoger.e("chooseIDs: remove"+findIndex + " goods id:" + goods.getId()+" goodsName:"+goods.getName());
                    // findIndex is an int, so this is the remove-by-position overload, not
                    // remove-by-object.
                    chooseIDs.remove(findIndex);
                }
            }
        }

        AMDLoger.e("chooseIDs: changedChooseIDs"+chooseIDs.size());
    }

    @Override
    public boolean isSelected(String goodsID) {

        AMDLoger.e(" isSelected  isSelected  size："+chooseIDs.size());
        if (chooseIDs != null && chooseIDs.size() > 0) {
            int findIndex = -1;
            int length = chooseIDs.size();
            for (int i = 0; i < length; i++) {
                if (chooseIDs.get(i).equals(goodsID)) {
                    findIndex = i;
                    break;
                }
            }
            AMDLoger.e(" isSelected  isSelected ："+findIndex);
            return findIndex != -1 ? true : false;
        }
        return false;
    }

    @Override
    public void setChooseAllTag(boolean isChooseAll) {
        showChoseAllUI(isChooseAll);
    }

    @Override
    public void reflashChooseCounter() {
        AMDLoger.e("chooseIDs.size()："+chooseIDs.size());
        // The list is shared by all tabs, so the counter shows the total across every category.
        binding.txtChose2.setText(""+chooseIDs.size());
    }

    //endregion

    //region 分类切换
    private static final String ORDER_BY_CONDI_NEW = "NEW_PRODUCT";
    private static final String ORDER_BY_CONDI_SEAL = "SALES_VOLUME";
    private static final String ORDER_BY_CONDI_PRICE = "PRICE";
    private static final String ORDER_BY_CONDI_STOCK = "RAPERTORY";

    /**
     * Keyed by tab index: orderByCondi holds the tab's current sort field, and orderByAds counts
     * clicks on the directional sort buttons. An odd count shows the ads icon and an even count
     * shows the desc icon.
     */
    HashMap<Integer, String> orderByCondi;
    HashMap<Integer, Integer> orderByAds;

    /**
     * Makes one fragment per category with the room ID, category id, store ID and token, then
     * wires the pager, tabs, sort buttons and page listener.
     */
    private void initGoodsManageFragmentAdapter() {

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        int length = types.size();
        AMDLoger.e("initGoodsManageFragmentAdapter length:" + length);
        orderByCondi = new HashMap<>(length);
        orderByAds = new HashMap<>(length);

        for (int i = 0; i < length; i++) {
            LiveType item = types.get(i);
            LiveShopsChooseFragment fragment = LiveShopsChooseFragment.getInstance(roomID,item.getId(), getStoreId(), getToken());
            fragment.setCallback(this);

            // types always holds at least the 全部 entry here, so the array is allocated on the
            // first pass.
            if (fragmentAdapter.list == null) {
                fragmentAdapter.list = new Fragment[length];
            }
            fragmentAdapter.list[i] = fragment;
        }

        binding.viewpager.setAdapter(fragmentAdapter);
        binding.viewpager.setCurrentItem(0);
        // Keeping length minus one pages off screen keeps every tab's fragment alive, so the array
        // entries and each tab's state stay valid; with four tabs the limit is 3.
        binding.viewpager.setOffscreenPageLimit(length - 1);

        binding.tablayout.setupWithViewPager(binding.viewpager);

        binding.btnNew.setOnClickListener(this);
        binding.btnPrice.setOnClickListener(this);
        binding.btnSales.setOnClickListener(this);
        binding.btnStock.setOnClickListener(this);

        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AMDLoger.e("LiveChooseGoodsActivity onPageSelected ");
                LiveShopsChooseFragment fragment = (LiveShopsChooseFragment) fragmentAdapter.list[position];
               // Sort buttons and the choose-all header are redrawn from the stored state of the
               // newly shown tab.
               restoreOrderBy(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 清空状态
     */
    private void restoreAll() {
        binding.btnNew.setSelected(false);
        Drawable drawable = getResources().getDrawable(R.mipmap.order_by_no);
        binding.btnSales.setSelected(false);
        binding.btnSales.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        binding.btnPrice.setSelected(false);
        binding.btnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        binding.btnStock.setSelected(false);
        binding.btnStock.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 切换界面
     *
     * @param index
     */
    private void restoreOrderBy(int index) {
        String cond = orderByCondi.get(index);
        Integer ads = orderByAds.get(index);
        AMDLoger.e("LiveChooseGoodsActivityrestoreOrderBy cond " + (cond == null ? "null" : cond) + " ads:" + (ads == null ? "null" : ads));

        restoreAll();

        if (cond != null) {
            if (ORDER_BY_CONDI_NEW.equals(cond)) {
                binding.btnNew.setSelected(true);
            } else if (ads != null) {
                // Click count parity picks the icon; for example three clicks give 3, which is
                // odd, so the ads icon.
                Drawable drawable = getResources().getDrawable(ads % 2 == 1 ? R.mipmap.ads : R.mipmap.desc);
                if (ORDER_BY_CONDI_SEAL.equals(cond)) {
                    binding.btnSales.setSelected(true);
                    binding.btnSales.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (ORDER_BY_CONDI_PRICE.equals(cond)) {
                    binding.btnPrice.setSelected(true);
                    binding.btnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (ORDER_BY_CONDI_STOCK.equals(cond)) {
                    binding.btnStock.setSelected(true);
                    binding.btnStock.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
        }

        LiveShopsChooseFragment frag = (LiveShopsChooseFragment) fragmentAdapter.list[index];
        showChoseAllUI(frag.isChooseAll());
    }

    /**
     * Passes the tab's sort field and a direction to its fragment, then reloads it. The direction
     * is the click count mod 2, so 1 for odd and 0 for even, or -1 when the tab has no count yet.
     */
    private void fragmentLoadData(int index) {
        String cond = orderByCondi.get(index);
        Integer ads = orderByAds.get(index);
        LiveShopsChooseFragment frag = (LiveShopsChooseFragment) fragmentAdapter.list[index];
        frag.setOrderBy(cond, ads != null ? ads % 2 : -1);
        frag.reflashData();
    }

    /**
     * Handles a sort button press on the current tab: stores the field, clears the button of the
     * previous field, steps the direction count for directional fields and reloads the fragment.
     */
    private void setOrderBy(String orderByCond, Button btn) {
        AMDLoger.e("LiveChooseGoodsActivity setOrderBy " + orderByCond);
        int index = binding.viewpager.getCurrentItem();
        String orderByCondLast = orderByCondi.get(index);
        AMDLoger.e("LiveChooseGoodsActivity orderByCondLast " + (orderByCondLast == null ? "null" : orderByCondLast));
        AMDLoger.e("LiveChooseGoodsActivity index " + index);

        //清空旧的状态
        btn.setSelected(true);
        // Only a change of field needs the old button cleared; pressing the same button again
        // keeps its highlight.
        if (!orderByCond.equals(orderByCondLast)) {
            orderByCondi.put(index, orderByCond);
            if (orderByCondLast != null) {
                if (ORDER_BY_CONDI_NEW.equals(orderByCondLast)) {
                    binding.btnNew.setSelected(false);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.order_by_no);
                    if (ORDER_BY_CONDI_SEAL.equals(orderByCondLast)) {
                        binding.btnSales.setSelected(false);
                        binding.btnSales.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else if (ORDER_BY_CONDI_PRICE.equals(orderByCondLast)) {
                        binding.btnPrice.setSelected(false);
                        binding.btnPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else if (ORDER_BY_CONDI_STOCK.equals(orderByCondLast)) {
                        binding.btnStock.setSelected(false);
                        binding.btnStock.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
            }
        }

        // The count is kept per tab, not per field. On a fresh tab, pressing price gives 1, shown
        // with the ads icon, and pressing it again gives 2, shown with desc. Pressing sales after
        // a single price press gives 2, so desc.
        if (ORDER_BY_CONDI_SEAL.equals(orderByCond) || ORDER_BY_CONDI_PRICE.equals(orderByCond) || ORDER_BY_CONDI_STOCK.equals(orderByCond)) {
            int cur = 0;
            if (orderByAds.containsKey(index)) {
                cur = orderByAds.get(index);//方向变化
            }
            cur++;
            AMDLoger.e("LiveChooseGoodsActivity cur " + cur);
            Drawable drawable = getResources().getDrawable(cur % 2 == 1 ? R.mipmap.ads : R.mipmap.desc);
            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            orderByAds.put(index, cur);

        }

        // The fragment reloads with the new field and direction.
        fragmentLoadData(index);
    }

    //endregion

    private void switchChoseAll() {
        if (fragmentAdapter != null && fragmentAdapter.list != null) {
            int selectedIndex = binding.viewpager.getCurrentItem();
            LiveShopsChooseFragment frag = (LiveShopsChooseFragment) fragmentAdapter.list[selectedIndex];
            boolean isChooseAll = frag.isChooseAll();

            if (!isChooseAll) {
                isChooseAll = true;
            } else {
                isChooseAll = false;
            }

            frag.setChooseAll(isChooseAll);
            showChoseAllUI(isChooseAll);
        }
    }

    private void showChoseAllUI(boolean isChooseAll) {
        binding.checkAll.setImageResource(isChooseAll ? R.mipmap.btn_check_true : R.mipmap.btn_check_false);
        binding.checkAllTxt.setText(isChooseAll ? "取消全选" : "全选");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_new:
            case R.id.btn_sales:
            case R.id.btn_price:
            case R.id.btn_stock:
                // The outer cases only let these four button ids through, so the inner switch
                // always sets a field.
                String orderByConi = "";
                switch (view.getId()) {
                    case R.id.btn_new:
                        orderByConi = ORDER_BY_CONDI_NEW;
                        break;
                    case R.id.btn_sales:
                        orderByConi = ORDER_BY_CONDI_SEAL;
                        break;
                    case R.id.btn_price:
                        orderByConi = ORDER_BY_CONDI_PRICE;
                        break;
                    case R.id.btn_stock:
                        orderByConi = ORDER_BY_CONDI_STOCK;
                        break;
                }

                setOrderBy(orderByConi, (Button) view);
                break;

            case R.id.check_all:
            case R.id.check_all_txt:
                switchChoseAll();
                break;

            case R.id.btn_ok:
               AMDLoger.e("chooseIDs:"+chooseIDs.size());
                Intent result = new Intent();
                // The result reuses K1 for the ID list and K2 for the flag, unlike the keys launch
                // uses; the caller must read these keys.
                result.putStringArrayListExtra("K1",chooseIDs);
                result.putExtra("K2",fromSelect);
                setResult(RESULT_OK,result);
                finish();

                break;
        }
    }
}
