/*
 * Every test gets a fresh Robolectric Activity whose content is an empty FrameLayout wrapped in
 * adInfo, cleared adapter singletons, and AdSdkManager filled from the config with ANDROID_ID set
 * to device-1. The helpers act as user and clock: run advances the main looper, tap clicks a view
 * found by its text, and dialogView reaches the newest Dialog. Events records each callback's
 * name, in arrival order, in one list that tests compare with assertEquals.
 */
package com.welmetor.glinklibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.welmetor.glinklibrary.adchannel.shenqi.ShenqiAdManager;
import com.welmetor.glinklibrary.adchannel.toutiao.TouTiaoAdManager;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.AdSdkManager;
import com.welmetor.glinklibrary.manager.BaseAdManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the app's part: an Activity whose content is the ad container, AdSdkManager filled at
 * start, and listeners that keep each event they get.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected Activity activity;
    protected FrameLayout container;
    protected ADInfo adInfo;
    protected final Events events = new Events();

    @Before
    public void startApp() {
        // Both adapters keep a static instance; clearing it keeps one test's adapter, with its
        // listeners and ready flags, from leaking into the next test.
        TouTiaoAdManager.instance = null;
        ShenqiAdManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        adInfo = new ADInfo(container);
        // Written before init below, which copies it into deviceId; ReportTest expects device-1 in
        // every report.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AdSdkManager.getInstance().init(activity);
    }

    /** Loads every ad type of ads under the code id names channel + "_splash" and so on. */
    protected void loadEveryAdType(BaseAdManager ads, String channel) {
        // The looper runs only at the end, so all four loads are queued first and their callbacks
        // then arrive together in one run(0).
        ads.loadSplash(activity, adInfo, channel + "_splash", events);
        ads.setBannerListener(events);
        ads.prepareBanner(activity, adInfo, channel + "_banner");
        ads.showBanner();
        ads.setInterstitialListener(events);
        ads.initInterstitial(activity, channel + "_interstitial");
        ads.loadInterstitial();
        ads.setRewardVideoListener(events);
        ads.initRewardVideo(activity, channel + "_rewardVideo");
        ads.loadRewardVideo();
        run(0);
    }

    /** Lets the main looper run what is due now, then ms of its clock. */
    protected static void run(long ms) {
        // idle runs what is already due; idleFor then moves the clock ms ahead and runs what falls
        // due, so run(0) only drains the queue while run(5000) also fires 5-second timers.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps, as a user does, the first view in root whose text holds text. */
    protected static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is case-insensitive and on contained text, so "x" hits the first view whose
        // text holds an x or X anywhere.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // With no match, get(0) throws IndexOutOfBoundsException and the test fails at the tap.
        found.get(0).performClick();
        run(0);
    }

    /** What the newest Dialog shows. */
    protected static View dialogView() {
        // Throws NullPointerException when no Dialog has been created yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The app's listener of every ad type. */
    public static class Events implements ADListener, SplashListener, BannerListener, InterstitialListener,
            RewardVideoListener {
        public final List<String> list = new ArrayList<>();

        /**
         * Every callback goes through on, so a subclass such as Printer can react to an event by
         * its name.
         */
        protected void on(String event) {
            list.add(event);
        }

        @Override
        public void Success() {
            on("Success");
        }

        @Override
        public void onReady() {
            on("onReady");
        }

        @Override
        public void onShow() {
            on("onShow");
        }

        @Override
        public void onClicked() {
            on("onClicked");
        }

        @Override
        public void onClose() {
            on("onClose");
        }

        @Override
        public void onTimeOut() {
            on("onTimeOut");
        }

        @Override
        public void onFail(String code, String msg) {
            on("onFail");
        }

        @Override
        public void onReward() {
            on("onReward");
        }
    }
}
