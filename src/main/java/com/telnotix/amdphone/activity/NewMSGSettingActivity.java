/*
 * Lets the user turn the pushVoice preference on or off with one switch, starting from the stored
 * value, which defaults to on. Turning it on saves at once, while turning it off waits for a
 * bottom confirm dialog.
 */
package com.telnotix.amdphone.activity;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.widget.CompoundButton;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.NewMsgSettingActivityBinding;
import com.telnotix.amdphone.listener.BottomDialogListener;

//新消息提醒设置
public class NewMSGSettingActivity extends BaseActivity {

    private NewMsgSettingActivityBinding mBinding;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.new_msg_setting_activity);
    }

    @Override
    public void initData() {
        mBinding.titleLayout.title.setText("新消息提醒");

        boolean pushVoice = sharedPreferences.getBoolean("pushVoice", true);
        if (pushVoice) {
            mBinding.switchSettting.setChecked(true);
        } else {
            mBinding.switchSettting.setChecked(false);
        }
        // One editor is shared by every toggle and by both dialog callbacks, and each put is
        // followed by a commit.
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        mBinding.switchSettting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    editor.putBoolean("pushVoice", true);
                } else {
                    // Switching off stores nothing yet. The commit at the end of this method
                    // writes no new value until the user confirms.
                    showBottom2BtnDialog("关闭后，手机将不再接收语音通知", "确认关闭",
                            "取消", false, new BottomDialogListener() {
                                @Override
                                public void clickListener() {
                                    mBinding.switchSettting.setChecked(false);
                                    editor.putBoolean("pushVoice", false);
                                    editor.commit();
                                }

                                @Override
                                public void cancelListener() {
                                    // Cancel flips the switch back on, which fires this listener
                                    // again with true and stores true.
                                    mBinding.switchSettting.setChecked(true);
                                }
                            });
                }
                editor.commit();
            }
        });
    }
}
