/*
 * Full-screen image viewer: it reads the "uri" extra, loads that image through GlideUtils into the
 * image view, and closes when either the image or its surrounding layout is tapped.
 */
package com.telnotix.amdphone.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import butterknife.OnClick;

import com.telnotix.amdphone.R;
import com.telnotix.amdphone.base.BaseActivity;
import com.telnotix.amdphone.databinding.ShowPictureActivityBinding;
import com.telnotix.amdphone.utils.GlideUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ShowPictureActivity extends BaseActivity {

    private ShowPictureActivityBinding mBinding;

    @Override
    public void initBinding() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.show_picture_activity);
    }

    @Override
    public void initData() {
        String uri=getIntent().getStringExtra("uri");
        // Both listener methods return false, which tells Glide the event was not consumed, so it
        // performs its default failure handling and sets the loaded image on the target itself.
        GlideUtils.loadImage(this, uri,mBinding.imgShowPicture, new RequestListener(){
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        });

    }

    @OnClick({R.id.img_show_picture, R.id.lly_show_picture})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // The two cases fall through, so a tap on either the container or the image finishes
            // the activity.
            case R.id.lly_show_picture:
            case R.id.img_show_picture:
                finish();
                break;
        }
    }
}
