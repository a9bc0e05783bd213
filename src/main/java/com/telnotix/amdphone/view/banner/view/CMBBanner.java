/*
 * Hosts a ViewPager it creates itself and feeds it one ImageView per entry in urls through an
 * inline PagerAdapter. setCMBBannerData replaces the list and the listener and then notifies the
 * adapter. Because getItemPosition returns POSITION_NONE, each notify destroys and rebuilds every
 * page, so new addresses replace old pictures. Glide loads each picture, showing rect_noweb until
 * it arrives.
 */
package com.telnotix.amdphone.view.banner.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.view.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pictures loaded from their addresses, one page each; a tap reports the page.
 */
public class CMBBanner extends RelativeLayout {

    private final ViewPager pager;
    /**
     * The caller's entries are copied in, so later changes to the caller's list have no effect
     * until the next setCMBBannerData.
     */
    private final List<String> urls = new ArrayList<>();
    private OnBannerListener listener;

    public CMBBanner(Context context) {
        this(context, null);
    }

    public CMBBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new ImageView is built for each page instantiation; destroyed pages are not
                // reused.
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(urls.get(position)).placeholder(R.drawable.rect_noweb).into(image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the page's index in urls, captured when the page was built;
                            // the current listener field is read at tap time.
                            listener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public int getItemPosition(Object object) {
                // Treating every page as gone makes notifyDataSetChanged rebuild them all, so a
                // page never keeps an image from the old list.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object returned by instantiateItem is the ImageView itself, which
                // isViewFromObject compares against.
                container.removeView((View) object);
            }
        });
    }

    public void setCMBBannerData(List<String> list, OnBannerListener listener) {
        this.listener = listener;
        urls.clear();
        urls.addAll(list);
        // The adapter must be notified after urls changes, because the ViewPager compares its
        // cached count with getCount.
        pager.getAdapter().notifyDataSetChanged();
    }
}
