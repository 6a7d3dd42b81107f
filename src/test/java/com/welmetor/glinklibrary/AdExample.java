/*
 * Robolectric's main looper only moves when run is called, so each step is followed by run with
 * enough simulated time for its callbacks. Taps on dialogView close the interstitial and the
 * video. Printer shows an ad from inside its own onReady, because the SQ tests check that a show
 * before onReady opens nothing.
 */
package com.welmetor.glinklibrary;

import com.welmetor.glinklibrary.adchannel.shenqi.ShenqiAdManager;
import com.welmetor.glinklibrary.adchannel.toutiao.TouTiaoAdManager;
import com.welmetor.glinklibrary.manager.BaseAdManager;

import org.junit.Test;

/**
 * The app's part, as an app calls the library: AdSdkManager filled at start (AdTestBase), then one
 * channel's adapter through init, splash, banner, interstitial and reward video, printing each
 * listener event. Run it with mvn -B test -Dtest=AdExample -Dchannel=TT (or SQ).
 */
public class AdExample extends AdTestBase {

    @Test
    public void showEveryAdType() {
        // Any value other than SQ, including a mistyped one, selects TT.
        String channel = System.getProperty("channel", "TT");
        BaseAdManager ads = channel.equals("SQ") ? ShenqiAdManager.getInstance(activity) : TouTiaoAdManager.getInstance();
        ads.initApplication(activity.getApplication());
        ads.initSdk(activity, new Printer("init", null));
        // Init callbacks may be posted to the main looper, so run(0) lets Success print before the
        // splash starts.
        run(0);

        ads.loadSplash(activity, adInfo, channel + "_splash", new Printer("splash", null));
        // 5000 ms of simulated time lets the splash run out on its own.
        run(5000);

        ads.setBannerListener(new Printer("banner", null));
        ads.prepareBanner(activity, adInfo, channel + "_banner");
        ads.showBanner();
        run(0);

        ads.setInterstitialListener(new Printer("interstitial", ads::showInterstitial));
        ads.initInterstitial(activity, channel + "_interstitial");
        ads.loadInterstitial();
        run(1000);
        // Must come after run(1000), once the interstitial's dialog is open.
        tap(dialogView(), "x");

        ads.setRewardVideoListener(new Printer("reward video", ads::showRewardVideo));
        ads.initRewardVideo(activity, channel + "_rewardVideo");
        ads.loadRewardVideo();
        // 10000 ms lets the video play through to onReward before x closes it.
        run(10000);
        tap(dialogView(), "x");
        ads.onDestroy(activity);
    }

    /** Prints each event of one ad type; shows the ad on onReady when given how. */
    static class Printer extends Events {
        private final String type;
        private final Runnable show;

        Printer(String type, Runnable show) {
            this.type = type;
            this.show = show;
        }

        @Override
        protected void on(String event) {
            System.out.println(type + ": " + event);
            if (show != null && event.equals("onReady"))
                show.run();
        }
    }
}
