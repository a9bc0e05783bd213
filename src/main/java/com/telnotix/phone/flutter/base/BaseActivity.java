/*
 * Activity base that adds a view model and one reused toast. The view model class comes from the
 * subclass's first generic type argument, falling back to BaseViewModel. onCreate builds the view
 * model before calling the parent onCreate, which inflates the layout and runs initView. So
 * initView already sees a non-null viewModel.
 */
package com.telnotix.phone.flutter.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends
        BaseActivityNoraml<VDB> {

    public VM viewModel;
    private Toast toast;

    public void initViewModel() {
        // The null check turns repeat calls into no-ops, so the view model is looked up and
        // attached only once per activity instance.
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // getGenericSuperclass reads only the direct superclass. Index 0 is the VM
                // argument when the concrete activity extends BaseActivity<SomeViewModel,
                // SomeBinding> itself.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) ViewModelProviders.of((FragmentActivity) getContext()).get(modelClass);
            viewModel.attach(A());
        }
    }


    public void showToast(Context ctx, String msg) {
        // The first call creates the toast from the application context of the ctx passed. Later
        // calls only replace its text and show it again, so one toast is reused.
        if (toast == null) {
            toast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initViewModel();
        super.onCreate(savedInstanceState);
    }


}
