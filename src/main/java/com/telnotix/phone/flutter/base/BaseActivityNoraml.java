/*
 * Activity base that inflates a data-binding layout from getLayoutId, ties the binding to this
 * activity's lifecycle, and then calls initView. It also reads the store id and name from the
 * app's shared preferences, returning an empty string when a key is absent.
 */
package com.telnotix.phone.flutter.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnotix.phone.flutter.utils.SpUtils;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

public abstract class BaseActivityNoraml<VDB extends ViewDataBinding> extends RxFragmentActivity {


    protected abstract int getLayoutId();

    protected abstract void initView();

    public SharedPreferences getAppPreferences() {
        return SpUtils.getSharedPreferences(getApplication());
    }


    public String getStoreId() {
        return getAppPreferences().getString("STORE_STOREID", "");
    }

    public String getStoreName() {
        return getAppPreferences().getString("STORE_STORENAME", "");
    }

    public Context getContext() {
        return this;
    }

    public VDB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned here, after the superclass onCreate. Subclasses can use it from
        // initView onward, but not before this line runs.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        initView();
    }

}
