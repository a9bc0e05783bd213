package com.telnotix.amdphone.view.banner.listener;

/**
 * Told which page of a CMBBanner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
