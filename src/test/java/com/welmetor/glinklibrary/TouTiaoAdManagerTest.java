/*
 * Drives the TT adapter through each ad type and checks event order and what the container or
 * dialog holds. Unlike SQ, init here sets adNative and calls Success before initSdk returns.
 * TTNativeExpressAd.filterWords is static and the tests flip it, so @Before sets it back to true
 * for every test.
 */
package com.welmetor.glinklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welmetor.glinklibrary.adchannel.toutiao.TouTiaoAdManager;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class TouTiaoAdManagerTest extends AdTestBase {
    private TouTiaoAdManager tt;

    @Before
    public void initSdk() {
        tt = TouTiaoAdManager.getInstance();
        tt.initApplication(activity.getApplication());
        tt.initSdk(activity, () -> { });
        TTNativeExpressAd.filterWords = true;
    }

    @Test
    public void initCreatesAdNativeAndTellsSuccess() {
        tt.initSdk(activity, events);
        assertNotNull(tt.adNative);
        assertEquals(List.of("Success"), events.list);
    }

    @Test
    public void splashShowsInContainerUntilSkipOrCountdownEnd() {
        tt.loadSplash(activity, adInfo, "TT_splash", events);
        run(0);
        assertEquals(1, container.getChildCount());
        tap(container, "Ad");
        // The skip gives onClose, and the 5000 ms after it add no onTimeOut; the second splash,
        // left alone, ends with onTimeOut instead.
        tap(container, "Skip");
        run(5000);
        assertEquals(List.of("onShow", "onClicked", "onClose"), events.list);

        events.list.clear();
        tt.loadSplash(activity, adInfo, "TT_splash", events);
        run(5000);
        assertEquals(List.of("onShow", "onTimeOut"), events.list);
    }

    @Test
    public void bannerRendersIntoContainer() {
        tt.setBannerListener(events);
        tt.prepareBanner(activity, adInfo, "TT_banner");
        tt.showBanner();
        run(0);
        assertEquals(1, container.getChildCount());
        tap(container, "Ad");
        assertEquals(List.of("onReady", "onShow", "onClicked"), events.list);

        events.list.clear();
        // With the switch off, a second showBanner is still expected to give onReady and onShow.
        TTNativeExpressAd.filterWords = false;
        tt.showBanner();
        run(0);
        assertEquals(List.of("onReady", "onShow"), events.list);
    }

    @Test
    public void interstitialShowsInDialogWhenReady() {
        // Shows from inside onReady, so showInterstitial runs only once the ad is ready.
        tt.setInterstitialListener(new Events() {
            @Override
            protected void on(String event) {
                events.on(event);
                if (event.equals("onReady"))
                    tt.showInterstitial();
            }
        });
        tt.initInterstitial(activity, "TT_interstitial");
        tt.loadInterstitial();
        run(0);
        tap(dialogView(), "Ad");
        assertEquals(List.of("onReady", "onShow", "onClicked"), events.list);
    }

    @Test
    public void rewardVideoPlaysToRewardThenCloses() {
        tt.setRewardVideoListener(events);
        tt.initRewardVideo(activity, "TT_rewardVideo");
        tt.loadRewardVideo();
        run(0);
        tt.showRewardVideo();
        run(0);
        // The Download tap gives onClicked; the 10000 ms after it let the video reach onReward
        // before x closes it.
        tap(dialogView(), "Download");
        run(10000);
        tap(dialogView(), "x");
        assertEquals(List.of("onReady", "onShow", "onClicked", "onReward", "onClose"), events.list);
    }

    @Test
    public void destroyTakesBannerAway() {
        tt.setBannerListener(events);
        tt.prepareBanner(activity, adInfo, "TT_banner");
        tt.showBanner();
        run(0);
        tt.onDestroy(activity);
        // onDestroy removes the banner view at once, with no looper run needed.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void codeIdNameMissingFromConfigFails() {
        // A view placed beforehand checks that the failed loads leave the container empty.
        container.addView(new View(activity));
        loadEveryAdType(tt, "none");
        assertEquals(List.of("onFail", "onFail", "onFail", "onFail"), events.list);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerFailsWithoutWidthAndClosesOnDislike() {
        tt.setBannerListener(events);
        // This Activity's getSystemService returns null, so no system service is available to give
        // a width; the banner then gives onReady and onFail, and no onShow.
        tt.prepareBanner(new Activity() {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }, adInfo, "TT_banner");
        tt.showBanner();
        run(0);
        assertEquals(List.of("onReady", "onFail"), events.list);

        events.list.clear();
        tt.prepareBanner(activity, adInfo, "TT_banner");
        tt.showBanner();
        run(0);
        // Tapping x on the rendered banner counts as a dislike, giving onClose and an empty
        // container.
        tap(container, "x");
        assertEquals(List.of("onReady", "onShow", "onClose"), events.list);
        assertEquals(0, container.getChildCount());
    }
}
