/*
 * Base for fragments. onCreateView inflates the root view once through initBinding and keeps it
 * across view recreation, then rebinds ButterKnife, loads SharedPreferences and calls initData
 * each time the view is created. It also provides a lazily created loading dialog, activity-start
 * shortcuts and short toasts.
 */
package com.telnotix.amdphone.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnotix.amdphone.utils.SPUtils;
import com.telnotix.amdphone.view.BottomDialogFragment;
import com.telnotix.amdphone.view.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Unbinder unbinder;
    protected SharedPreferences mSharedPreferences;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives onDestroyView, so a fragment returning from the back stack reuses the
        // same view without calling initBinding again. initData still runs on every pass.
        if (rootView == null) {
            rootView = initBinding(inflater, container);
        }
        // Binding is redone on every onCreateView because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, rootView);
        // getActivity() is dereferenced here, so the fragment must be attached.
        mSharedPreferences = SPUtils.getSharedPreferences(getActivity().getApplication());
        initData();
        return rootView;
    }

    public abstract View initBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private LoadingDialog loadingDialog;
    private BottomDialogFragment bottomFragemnt;

    private final LoadingDialog getInstanceLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        return loadingDialog;
    }

    public void showProgress() {
        showProgress(null);
    }

    public void showProgress(final String msg) {
        // Must be called while attached, since getActivity() is used directly.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                // Skips the dialog when the host is finishing or no view exists yet. Otherwise the
                // dialog uses the root view's context.
                if (!getActivity().isFinishing() && rootView != null) {
                    getInstanceLoadingDialog().show(rootView.getContext(), msg, true, false, false);
                }
            }
        });
    }

    public void dismissDialog() {
        getInstanceLoadingDialog().dismiss();
    }

    public void startActivity(Class<?> pClass) {
        // Sends an empty string as the "intent" extra.
        startActivity(pClass, "");
    }

    /**
     * Uses the same "intent" extra key as BaseActivity.startActivity(Class, String, boolean).
     */
    public void startActivity(Class<?> pClass, String parameter) {
        Intent i = new Intent(getActivity(), pClass);
        i.putExtra("intent", parameter);
        startActivity(i);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void ToastShort(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
