/*
 * Consent screen shown before the splash screen. If the agreement flag is already stored, it goes
 * straight to SplashActivity. Otherwise it shows a text whose end holds two coloured, tappable
 * titles that open the service agreement and the privacy policy in ActivityWeb. Agree stores the
 * flag and opens the splash screen, and cancel just closes.
 */
package com.telnotix.amdphone.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.ActivityAgreeBinding;
import com.telnotix.amdphone.utils.SPUtils;

public class AgreeActivity extends BaseActivity {

    private static final String USER_AGREEMENT_TEXT = "悦购宝用户服务协议";
    private static final String PRIVACY_POLICY_TEXT = "悦购宝隐私政策";
    private static final String AGREE_PREF_KEY = "AgreeActivity";
    private ActivityAgreeBinding mBinding;

    @Override
    public void initBinding() {
        // The flag is read through SPUtils here but written through the inherited
        // sharedPreferences in onViewClicked, so both must refer to the same preference file.
        boolean first = SPUtils.getSharedPreferences(getApplication()).getBoolean(AGREE_PREF_KEY, false);
        if (first) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_agree);
    }

    @Override
    public void initData() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        String txt = getString(R.string.user_interface_agree);
        style.append(txt);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityWeb.launch(AgreeActivity.this, "用户服务协议", "http://mall.shop.example" + "/message/3/2?isContinue=true");
            }
        };

        // Ranges are counted back from the end, so the string resource must end with the agreement
        // title, one separator character, then the policy title. For a 30-character text and
        // titles of 9 and 7 characters, the agreement spans 13 to 22 and the policy 23 to 30.
        int begin = txt.length() - USER_AGREEMENT_TEXT.length() - PRIVACY_POLICY_TEXT.length() - 1;
        int end = txt.length() - PRIVACY_POLICY_TEXT.length() - 1;
        style.setSpan(clickableSpan, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#cf6900"));
        style.setSpan(foregroundColorSpan, begin, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityWeb.launch(AgreeActivity.this, "隐私政策", "http://mall.shop.example" + "/message2/3/2?isContinue=true");
            }
        };

        begin = txt.length() - PRIVACY_POLICY_TEXT.length();
        end = txt.length();
        style.setSpan(clickableSpan2, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // a span object can only cover one range, so the second link gets its own color span
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#cf6900")), begin, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mBinding.txtUserInterface.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.txtUserInterface.setText(style);
    }

    @OnClick({R.id.btn_agree, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // apply writes in the background, so the flag is already visible in memory when
                // the splash screen starts.
                sharedPreferences.edit().putBoolean(AGREE_PREF_KEY, true).apply();
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
}
