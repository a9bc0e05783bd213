// Stand-in for PhotoFactory (com.anlia.photofactory.factory.PhotoFactory): picks an image with the system picker.
package com.anlia.photofactory.factory;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import com.anlia.photofactory.result.ResultData;

/**
 * FromGallery().StartForResult(listener) opens the system picker (ACTION_PICK on the image media
 * store, else ACTION_GET_CONTENT for image/*) from a headless fragment of the activity, which
 * receives the result and hands it to the listener.
 */
public class PhotoFactory {
    static final int REQUEST_GALLERY = 0x5046;
    private static final String FRAGMENT_TAG = "com.anlia.photofactory.PhotoFragment";

    private final Activity activity;

    public PhotoFactory(Activity activity) {
        this.activity = activity;
    }

    /** Picks from the gallery. */
    public PhotoFactory FromGallery() {
        return this;
    }

    public void StartForResult(OnResultListener listener) {
        FragmentManager manager = activity.getFragmentManager();
        PhotoFragment fragment = (PhotoFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PhotoFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.listener = listener;
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            fragment.startActivityForResult(pick, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                fragment.startActivityForResult(content, REQUEST_GALLERY);
            } catch (ActivityNotFoundException e2) {
                fragment.listener = null;
                listener.onError("没有可用的相册");
            }
        }
    }

    /** Result of one pick. */
    public interface OnResultListener {
        void onCancel();

        void onSuccess(ResultData resultData);

        void onError(String error);
    }

    /** Headless fragment that receives the picker's result. */
    public static class PhotoFragment extends android.app.Fragment {
        OnResultListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_GALLERY || listener == null) {
                return;
            }
            OnResultListener l = listener;
            listener = null;
            if (resultCode != Activity.RESULT_OK) {
                l.onCancel();
            } else if (data == null || data.getData() == null) {
                l.onError("未选择图片");
            } else {
                l.onSuccess(new ResultData(data));
            }
        }
    }
}
