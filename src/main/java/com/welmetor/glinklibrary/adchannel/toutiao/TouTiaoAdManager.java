/*
 * Adapts the TouTiao ad SDK to the BaseAdManager contract for splash, banner, interstitial and
 * reward-video ads. initApplication initialises the SDK, and initSdk then obtains the TTAdNative
 * that every request goes through. Each format builds an AdSlot in its prepare or init method and
 * sends it in its load or show method. Results arrive on inner load listeners, which store the
 * returned ad, attach one of the separate interaction listener classes and report readiness
 * through the callback fields. The context field is overwritten by each init call and cast to
 * Activity when an ad is shown.
 */
package com.welmetor.glinklibrary.adchannel.toutiao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerCallBack;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialCallBack;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoCallBack;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashCallBack;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.constant.AppConstants;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.manager.AdSdkManager;
import com.welmetor.glinklibrary.manager.BaseAdManager;
import com.welmetor.glinklibrary.net.EventReporter;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.CodeIdUtils;
import com.welmetor.glinklibrary.utils.ConfigUtils;

import java.util.List;

public class TouTiaoAdManager extends BaseAdManager {
    /**
     * Created without a context. The context arrives later through the init and prepare methods.
     */
    public static TouTiaoAdManager instance;

    public TTAdManager adManager;
    public TTAdNative adNative;

    public Context context;

    /**
     * Request descriptions built ahead of the load calls. The interstitial and reward slots are
     * reused by every load, so a new code id needs another init call. The banner slot is rebuilt
     * on each showBanner.
     */
    public AdSlot bannerSlot;
    public AdSlot splashSlot;
    public AdSlot interstitialSlot;
    public AdSlot rewardVideoSlot;

    public String splashCodeId;
    public String bannerCodeId;
    public String interstitialCodeId;
    public String rewardVideoCodeId;

    /**
     * Set by loadSplash. Its view receives the splash once the load listener gets it.
     */
    public ADInfo adInfo;

    /**
     * Each field holds the ad from the most recent successful load. Only the banner's previous ad
     * is destroyed when it is replaced.
     */
    public TTNativeExpressAd bannerAd;
    public TTNativeExpressAd interstitialAd;
    public TTRewardVideoAd rewardVideoAd;

    public SplashCallBack splashCallBack;
    public BannerCallBack bannerCallBack;
    public InterstitialCallBack interstitialCallBack;
    public RewardVideoCallBack rewardVideoCallBack;

    public static TouTiaoAdManager getInstance() {
        if (instance == null) { //不加锁来判断（因为单例对象一旦创建成功，就不可能再变为null）
            synchronized (TouTiaoAdManager.class) {//同步锁
                if (instance == null) {//以免多线程重复创建
                    instance = new TouTiaoAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Depends on TTAdSdk.init from initApplication having run already. Success is reported at
     * once, without checking the objects obtained, and listener must not be null.
     */
    @Override
    public void initSdk(Context mContext, ADListener listener) {
        ADLog.log_D("ADManger init");
        adManager = TTAdSdk.getAdManager();
        adNative = adManager.createAdNative(mContext);
        listener.Success();
    }

    /**
     * The splash view is placed into adInfo's view only later, when TTSplashLoadListener receives
     * the ad. Failures reach onFail, but the load listener's onTimeout reports nothing.
     */
    @Override
    public void loadSplash(Activity activity, ADInfo adInfo, String codeID, SplashListener listener) {
        super.loadSplash(activity, adInfo, codeID, listener);
        context = activity;
        splashCodeId = codeID;
        this.adInfo = adInfo;
        splashCallBack = new SplashCallBack(listener);
        splashSlot = new AdSlot.Builder()
                .setCodeId(CodeIdUtils.getCodeId(context, splashCodeId))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(splashSlot, new TTSplashLoadListener(), 5000);
    }

    /**
     * The app id and app name come from the "TT_appid" and "TT_appName" config keys, and debug
     * mode follows AppConstants.isDebug.
     */
    @Override
    public void initApplication(Application application) {
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                        .appId(ConfigUtils.getInstance().getValue("TT_appid"))
                        .useTextureView(false)
                        .appName(ConfigUtils.getInstance().getValue("TT_appName"))
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        .debug(AppConstants.isDebug)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(true)
                        .build());
    }


    /**
     * Only stores the code id and context. The request itself is built and sent in showBanner.
     */
    @Override
    public void prepareBanner(Context mContext, ADInfo adInfo, String codeID) {
        super.prepareBanner(mContext, adInfo, codeID);
        bannerCodeId = codeID;
        context = mContext;
    }

    /**
     * Builds a fresh slot on every call, so the banner width follows the current screen.
     * super.showBanner runs after the slot is built and before the request is sent.
     */
    @Override
    public void showBanner() {
        //加载
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(CodeIdUtils.getCodeId(context, bannerCodeId)) //广告位id
                .setSupportDeepLink(true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }

        // Converts the pixel width to dp, rounded by adding 0.5 before the int cast. For example,
        // 1080 px at density 3.0 gives 360 + 0.5 = 360.5, which becomes 360 dp; the height stays
        // fixed at 80. If wm is null, the width is 0 px and ends up as 0 dp.
        float widthPixels  = dm.widthPixels;

        try {
            widthPixels = widthPixels / context.getResources().getDisplayMetrics().density + 0.5f;
        } catch (Exception e) {
            // keeps the pixel width when the density is unavailable
        }

        bannerSlot = builder
                .setExpressViewAcceptedSize((int) widthPixels, 80) //期望模板渲染view的大小，单位dp
                .build();
        super.showBanner();
        adNative.loadBannerExpressAd(bannerSlot, new TTBannerLoadListener());
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        ADLog.log_D("ADManger setBannerListener");
        bannerCallBack = new BannerCallBack(listener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        interstitialCallBack = new InterstitialCallBack(listener);
    }

    /**
     * Only prepares the slot. The express size comes from the "TT_interstitial_w" and
     * "TT_interstitial_h" config keys, which must hold integer strings, because Integer.parseInt
     * throws NumberFormatException on anything else, including null.
     */
    @Override
    public void initInterstitial(Context mContext, String codeID) {
        ADLog.log_D("ADManger initInstitial");
        interstitialCodeId = codeID;
        context = mContext;
        interstitialSlot = new AdSlot.Builder()
                .setCodeId(CodeIdUtils.getCodeId(context, interstitialCodeId))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(600, 600)
                .setExpressViewAcceptedSize(Integer.parseInt(ConfigUtils.getInstance().getValue("TT_interstitial_w")), Integer.parseInt(ConfigUtils.getInstance().getValue("TT_interstitial_h")))
                .build();
    }

    /**
     * A LOAD event is reported before every request, whatever its outcome. initSdk and
     * initInterstitial must have run, so that adNative and interstitialSlot exist.
     */
    @Override
    public void loadInterstitial() {
        ADLog.log_D("ADManger loadInterstitial");
        EventReporter.report(AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channel, AdSdkManager.getInstance().deviceId, ADType.INTERSTITIAL, Action.LOAD);
        adNative.loadInteractionExpressAd(interstitialSlot, new TTInterstitialLoadListener());
    }

    /**
     * Shows whatever interstitialAd the last load stored, so callers should wait for onReady,
     * which arrives after rendering.
     */
    @Override
    public void showInterstitial() {
        super.showInterstitial();
        interstitialAd.showInteractionExpressAd((Activity) context);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener listener) {
        ADLog.log_D("ADManger setVideoListener");
        rewardVideoCallBack = new RewardVideoCallBack(listener);
    }

    /**
     * Asks for two ads per request. The orientation is read once here, so a later rotation keeps
     * the old value until this method runs again.
     */
    @Override
    public void initRewardVideo(Context mContext, String codeID) {
        rewardVideoCodeId = codeID;
        context = mContext;
        rewardVideoSlot = new AdSlot.Builder()
                .setCodeId(CodeIdUtils.getCodeId(context, rewardVideoCodeId))
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量为1到3条
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("") //奖励的名称
                .setRewardAmount(0)//奖励的数量
                .setUserID("")//用户id,必传参数
                .setOrientation(mContext.getResources().getConfiguration().orientation)
                .setMediaExtra("")
                .build();
    }

    /**
     * As with interstitials, a LOAD event is reported before each request. The slot from
     * initRewardVideo is reused.
     */
    @Override
    public void loadRewardVideo() {
        ADLog.log_D("ADManger loadRewardedVideoAd");
        EventReporter.report(AdSdkManager.getInstance().appId, AdSdkManager.getInstance().channel, AdSdkManager.getInstance().deviceId, ADType.VIDEO, Action.LOAD);
        adNative.loadRewardVideoAd(rewardVideoSlot, new TTRewardVideoLoadListener());
    }

    /**
     * Plays the ad stored by the last onRewardVideoAdLoad. onReady is sent only after
     * onRewardVideoCached.
     */
    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        rewardVideoAd.showRewardVideoAd((Activity) context);
    }

    @Override
    public void onDestroy(Activity activity) {
        // The banner and the interstitial are destroyed here.
        if (bannerAd != null)
            bannerAd.destroy();
        if (interstitialAd != null)
            interstitialAd.destroy();
        super.onDestroy(activity);
    }

    class TTSplashLoadListener implements TTAdNative.SplashAdListener {
        // lets the separate interaction listener reach the manager
        final TouTiaoAdManager outer = TouTiaoAdManager.this;

        @Override
        public void onError(int code, String message) {
            splashCallBack.onFail(code + "", message);
            ADLog.log_E("TT spalsh fialed : " + code + "  " + message);
        }

        /**
         * A null ad returns without any callback. Otherwise the container is emptied before the
         * splash view is added, and passing this gives TTSplashAdListener its route back to the
         * manager.
         */
        @Override
        public void onSplashAdLoad(TTSplashAd splashAd) {
            if (splashAd == null) {
                return;
            }
            View view = splashAd.getSplashView();
            adInfo.getAdView().removeAllViews();
            adInfo.getAdView().addView(view);
            splashAd.setSplashInteractionListener(new TTSplashAdListener(this));
        }

        @Override
        public void onTimeout() {
        }
    }

    class TTBannerLoadListener implements TTAdNative.NativeExpressAdListener {
        // lets the separate interaction and dislike listeners reach the manager
        final TouTiaoAdManager outer = TouTiaoAdManager.this;

        /**
         * Emptying the container on error means a failed reload also removes a previously shown
         * banner.
         */
        @Override
        public void onError(int code, String message) {
            adContainer.removeAllViews();
            bannerCallBack.onFail(code + "", message);
        }

        //广告请求成功回调
        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.size() == 0) {
                return;
            }
            // Readiness is reported at load time, before render. The banner view appears only when
            // TTBannerAdListener receives onRenderSuccess.
            bannerReady = true;
            bannerCallBack.onReady();
            // A banner shown again replaces the previous ad, which is destroyed first.
            if (bannerAd != null)
                bannerAd.destroy();
            // Only the first returned ad is used, and any further ads in the list are ignored.
            bannerAd = ads.get(0);
            bannerAd.setExpressInteractionListener(new TTBannerAdListener(this));
//            获取广告的点评信息
            List<FilterWord> words = bannerAd.getFilterWords();
            // The dislike is set only when filter words exist. render runs either way.
            if (words != null && !words.isEmpty()) {
//      广告dislike
                bannerAd.setDislikeCallback((Activity) context, new TTDislikeCallback(this));
            }

            bannerAd.render(); //调用render开始渲染广告
        }
    }

    class TTInterstitialLoadListener implements TTAdNative.NativeExpressAdListener {
        // lets the separate interaction listener reach the manager
        final TouTiaoAdManager outer = TouTiaoAdManager.this;

        @Override
        public void onError(int code, String message) {
            interstitialCallBack.onFail(code + "", message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.size() == 0) {
                return;
            }
            // As with banners, only the first returned ad is kept. It replaces the previous
            // interstitialAd without destroying it.
            interstitialAd = ads.get(0);
            // Readiness is reported by TTInterstitialAdListener once rendering succeeds.
            interstitialAd.render();
            interstitialAd.setExpressInteractionListener(new TTInterstitialAdListener(this));
        }
    }

    class TTRewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
        // lets the separate interaction listener reach the manager
        final TouTiaoAdManager outer = TouTiaoAdManager.this;

        @Override
        public void onError(int code, String message) {
            rewardVideoCallBack.onFail(code + "", message);
        }

        //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
        @Override
        public void onRewardVideoCached() {
            // Readiness waits for the local cache, which per the comment above comes after
            // onRewardVideoAdLoad, so rewardVideoAd has normally been stored by the time onReady
            // fires.
            videoReady = true;
            rewardVideoCallBack.onReady();
        }

        //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            // Stores the ad and attaches its interaction listener, but does not mark it ready.
            // That happens in onRewardVideoCached.
            rewardVideoAd = ad;
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAdListener(this));
        }
    }


}
