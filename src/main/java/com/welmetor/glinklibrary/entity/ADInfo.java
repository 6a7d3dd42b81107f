/*
 * Holds one ViewGroup, fixed at construction; BaseAdManager.prepareBanner keeps it as the banner's
 * adContainer.
 */
package com.welmetor.glinklibrary.entity;

import android.view.ViewGroup;

/**
 * What the app hands an adapter for an ad that shows in its layout: the container to place it in.
 */
public class ADInfo {
    private final ViewGroup adView;

    public ADInfo(ViewGroup adView) {
        this.adView = adView;
    }

    public ViewGroup getAdView() {
        return adView;
    }
}
