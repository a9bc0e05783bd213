/*
 * Shows a market goods picker as tabbed pages, one GoodThirdListFragment per category returned by
 * AddGoodsThirdVM. initData asks the view model for categories, and getTypeResult passes them to
 * initTypes, which fills the pager adapter and tab titles. The search button, or the keyboard's
 * search action, runs the query on the visible page and only copies the text into the other pages.
 */
package com.telnotix.amdphone.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.bean.goods.ThirdGoodsType;
import com.telnotix.amdphone.databinding.ActivityOtherMarketGoodListBinding;
import com.telnotix.amdphone.fragment.GoodThirdListFragment;
import com.telnotix.amdphone.utils.KeyboardUtil;
import com.telnotix.amdphone.viewbase.goods.AddGoodsThirdView;
import com.telnotix.amdphone.viewmodel.goods.AddGoodsThirdVM;

import java.util.List;

public class AddGoodsThirdActivity extends BaseActivity implements AddGoodsThirdView {
    private ActivityOtherMarketGoodListBinding mBinding;
    AddGoodsThirdVM vm;
    String[] tabItem = null;
    FragmentAdapter fragmentAdapter;

    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void launch(Context cnt) {
        cnt.startActivity(new Intent(cnt, AddGoodsThirdActivity.class));
    }

    @Override
    public void initBinding() {
        // Must run before initData, which uses mBinding straight away.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_market_good_list);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("市场选货");
        vm = new AddGoodsThirdVM(this);
        showProgress(null);
        vm.getCatTypeInfo(getStoreId(), getToken());
        mBinding.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends the keyboard's search action to the same handler as the button after
                // hiding the keyboard. Other actions return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(AddGoodsThirdActivity.this, v);
                    mBinding.btnSearch.callOnClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void getTypeResult(int resultType, List<ThirdGoodsType> data) {
        dismissDialog();
        // Only code 1 builds the tabs; other codes just close the dialog, leaving the pager empty.
        switch (resultType) {
            case 1:
                initTypes(data);
                break;
        }
    }

    /**
     * Does nothing until initTypes has built the adapter and its page array.
     */
    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                if (fragmentAdapter == null || fragmentAdapter.list == null)
                    break;
                String input = mBinding.input.getText().toString();
                int selected = mBinding.viewpager.getCurrentItem();
                ((GoodThirdListFragment) fragmentAdapter.list[selected]).onSearch(input);
                int length = fragmentAdapter.list.length;
                for (int i = 0; i < length; i++) {
                    if (i != selected)
                        ((GoodThirdListFragment) fragmentAdapter.list[i]).setText(input);
                }
                break;
        }
    }

    private void initTypes(List<ThirdGoodsType> list) {
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // If the list is null or empty, the adapter's array stays null and the pager gets no
        // adapter, so the search button does nothing.
        if (list != null && list.size() > 0) {
            tabItem = new String[list.size()];
            fragmentAdapter.list = new Fragment[list.size()];
            ThirdGoodsType itemT;
            GoodThirdListFragment fragment;
            for (int i = 0, length = list.size(); i < length; i++) {
                itemT = list.get(i);
                // Fragments are created from category ids, and tab titles are the trimmed category
                // names at the same index.
                fragment = GoodThirdListFragment.getInstance(itemT.getId());
                fragmentAdapter.list[i] = fragment;
                tabItem[i] = itemT.getCatName().trim();
            }
            mBinding.viewpager.setAdapter(fragmentAdapter);
            mBinding.viewpager.setCurrentItem(0);
            // Keeps up to two pages on each side of the current one alive.
            mBinding.viewpager.setOffscreenPageLimit(2);
            mBinding.tablayout.setupWithViewPager(mBinding.viewpager);
        }
    }

    public class FragmentAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return list.length;
        }

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment[] list = null;

        @Override
        public Fragment getItem(int position) {
            return list[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may hand back a fragment it already holds instead of calling
            // getItem, for example after recreation. Storing that instance keeps list pointing at
            // the fragments actually on screen, which the search handler casts and calls.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list[position] = fragment;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // tabItem was filled in the same loop as list, so both arrays share indices and
            // length.
            return tabItem[position];
        }
    }

}
