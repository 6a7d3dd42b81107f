/*
 * Drives the SQ adapter through each ad type and checks the exact event order and what is left in
 * the container or the dialog. JUnit runs AdTestBase's @Before first, so initSdk here always gets
 * a fresh adapter. Its Success goes to a throwaway listener, which keeps events empty when each
 * test starts.
 */
package com.welmetor.glinklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.welmetor.glinklibrary.adchannel.shenqi.ShenqiAdManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ShenqiAdManagerTest extends AdTestBase {
    private ShenqiAdManager sq;

    @Before
    public void initSdk() {
        sq = ShenqiAdManager.getInstance(activity);
        sq.initSdk(activity, () -> { });
        run(0);
    }

    @Test
    public void initTellsSuccess() {
        sq.initSdk(activity, events);
        // Still empty right after initSdk: Success arrives only when the main looper runs.
        assertEquals(List.of(), events.list);
        run(0);
        assertEquals(List.of("Success"), events.list);
    }

    @Test
    public void splashFillsContainerUntilItsTimeRunsOut() {
        sq.loadSplash(activity, adInfo, "SQ_splash", events);
        run(0);
        assertEquals(1, container.getChildCount());
        // No tap: after 3000 ms the splash ends by itself, giving onClose and removing its view.
        run(3000);
        assertEquals(List.of("onShow", "onClose"), events.list);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerShowsInContainerUntilClosed() {
        sq.setBannerListener(events);
        sq.prepareBanner(activity, adInfo, "SQ_banner");
        sq.showBanner();
        run(0);
        assertEquals(1, container.getChildCount());
        tap(container, "Ad");
        tap(container, "x");
        assertEquals(List.of("onShow", "onClicked", "onClose"), events.list);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsInDialogUntilClosed() {
        sq.setInterstitialListener(events);
        sq.initInterstitial(activity, "SQ_interstitial");
        sq.loadInterstitial();
        run(0);
        // Shown only after run(0) has delivered onReady; showing earlier opens nothing, as
        // showsWhenNotReadyAndLoadBeforeInitDoNothing checks.
        sq.showInterstitial();
        run(0);
        tap(dialogView(), "Ad");
        tap(dialogView(), "x");
        assertEquals(List.of("onReady", "onShow", "onClicked", "onClose"), events.list);
    }

    @Test
    public void rewardVideoPlaysToRewardThenCloses() {
        sq.setRewardVideoListener(events);
        sq.initRewardVideo(activity, "SQ_rewardVideo");
        sq.loadRewardVideo();
        run(0);
        sq.showRewardVideo();
        run(10000);
        tap(dialogView(), "x");
        // Unlike the TT reward video test, no onShow or onClicked is expected here.
        assertEquals(List.of("onReady", "onReward", "onClose"), events.list);
    }

    @Test
    public void destroyReleasesEachAd() {
        sq.setBannerListener(events);
        sq.prepareBanner(activity, adInfo, "SQ_banner");
        sq.showBanner();
        sq.setInterstitialListener(events);
        sq.initInterstitial(activity, "SQ_interstitial");
        sq.loadInterstitial();
        run(0);
        // Pause and resume between load and show must not stop the interstitial from showing.
        sq.onPause(activity);
        sq.onResume(activity);
        sq.showInterstitial();
        run(0);
        // By now events hold onReady plus the banner's and the interstitial's onShow; destroy must
        // empty the container and dismiss the dialog without adding onClose.
        sq.onDestroy(activity);
        run(0);
        assertEquals(0, container.getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("onReady", "onShow", "onShow"), events.list);
    }

    @Test
    public void codeIdNameMissingFromConfigFails() {
        // Each none_ code id is absent from the config, so all four ad types are expected to fail,
        // with one onFail each and no onReady.
        loadEveryAdType(sq, "none");
        assertEquals(List.of("onFail", "onFail", "onFail", "onFail"), events.list);
    }

    @Test
    public void showsWhenNotReadyAndLoadBeforeInitDoNothing() {
        sq.loadRewardVideo();
        sq.setInterstitialListener(events);
        sq.initInterstitial(activity, "SQ_interstitial");
        // No show opens a Dialog, yet one onReady is still expected during run(0).
        sq.showInterstitial();
        sq.setRewardVideoListener(events);
        sq.initRewardVideo(activity, "SQ_rewardVideo");
        sq.showRewardVideo();
        run(0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of("onReady"), events.list);
    }

    @Test
    public void bannerWithoutAdInfoKeepsLastContainer() {
        sq.setBannerListener(events);
        sq.prepareBanner(activity, adInfo, "SQ_banner");
        // A null ADInfo keeps the container from the call before, so the banner still lands there.
        sq.prepareBanner(activity, null, "SQ_banner");
        sq.showBanner();
        run(0);
        assertEquals(1, container.getChildCount());
    }
}
