/*
 * Sets out what every ad channel adapter provides: SDK start, splash, banner, interstitial and
 * reward video, plus Activity lifecycle hooks. Subclasses must supply the abstract methods; splash
 * and the hooks default to doing nothing. The show methods here only clear their ready flag, so an
 * override that skips super leaves the flag set. For interstitial and reward video the tests
 * follow this order: set the listener, init with a code id, load, wait for onReady, then show.
 */
package com.welmetor.glinklibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;

/**
 * What the app calls on an ad channel's adapter. The ready flags are set by each adapter when its
 * ad is ready and used up here when it is shown.
 */
public abstract class BaseAdManager {
    /**
     * Set only by prepareBanner and never cleared here, so it keeps the last container given.
     */
    public ViewGroup adContainer;
    public boolean bannerReady;
    public boolean interstitialReady;
    public boolean videoReady;

    public abstract void initApplication(Application application);

    public abstract void initSdk(Context mContext, ADListener listener);

    /**
     * Empty by default, so a channel without splash support calls none of the listener's methods,
     * not even onFail.
     */
    public void loadSplash(Activity activity, ADInfo adInfo, String codeID, SplashListener listener) {
    }

    /**
     * Keeps adInfo's view as the banner container; a null adInfo keeps the last one.
     */
    public void prepareBanner(Context mContext, ADInfo adInfo, String codeID) {
        if (adInfo != null)
            adContainer = adInfo.getAdView();
    }

    public void showBanner() {
        bannerReady = false;
    }

    public abstract void setBannerListener(BannerListener listener);

    public abstract void setInterstitialListener(InterstitialListener listener);

    public abstract void initInterstitial(Context mContext, String codeID);

    public abstract void loadInterstitial();

    public void showInterstitial() {
        interstitialReady = false;
    }

    public abstract void setRewardVideoListener(RewardVideoListener listener);

    public abstract void initRewardVideo(Context mContext, String codeID);

    public abstract void loadRewardVideo();

    public void showRewardVideo() {
        videoReady = false;
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
