/*
 * Inflates a ViewPager page's layout only once and keeps it for later view creations, binds its
 * ButterKnife fields, and defers loadData until the page both has a view and is visible to the
 * user. onCreateView sets isViewCreated, and onActivityCreated and setUserVisibleHint both call
 * lazyLoad, so whichever of them comes last starts the load. isDataLoaded then blocks every later
 * call.
 */
package com.telnotix.amdphone.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载的Fragment（ViewPager 的页）：布局由 getContentViewLayoutID 给出，视图建好后调用一次
 * bindChildView，页面第一次对用户可见时才调用 loadData。
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * 日志标签：子类的类名
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Kept for the fragment's lifetime, so the layout is inflated and bindChildView runs only on
     * the first onCreateView.
     */
    protected View rootView;
    protected Unbinder unbinder;
    /**
     * 视图是否已创建
     */
    private boolean isViewCreated = false;
    /**
     * 是否已经加载过数据
     */
    private boolean isDataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later call the cached view may still be attached to its old container, and a view
        // cannot have two parents, so it is detached before being returned again.
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewLayoutID(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            bindChildView();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 视图已建好且页面可见时，第一次加载数据
     */
    private void lazyLoad() {
        // The flag is set before loadData runs, so a visibility change fired during loading cannot
        // start a second load.
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy rather than on view destruction because the same rootView
        // and its bound fields are reused across view recreations.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 第一次对用户可见时加载数据
     */
    public abstract void loadData();

    /**
     * 页面布局
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 视图创建后初始化控件
     */
    protected abstract void bindChildView();
}
