/*
 * Adapts the Shenqi ad SDK to the library's BaseAdManager contract for splash, banner,
 * interstitial and reward-video ads. One shared instance holds one SDK object per format, along
 * with the code ids, the ADInfo and the callback wrappers the host supplies. Private inner
 * listener classes turn each SDK event into the matching callback call and set the inherited ready
 * flags. Each format's listener must be set before that format is created or loaded, because the
 * inner listeners call the callback fields without null checks. The lifecycle hooks pass pause,
 * resume and destroy on to whichever SDK objects exist.
 */
package com.welmetor.glinklibrary.adchannel.shenqi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerCallBack;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialCallBack;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoCallBack;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashCallBack;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.BaseAdManager;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.CodeIdUtils;
import com.welmetor.glinklibrary.utils.ConfigUtils;
import com.shenqi.sdk.listener.FullScreenListener;
import com.shenqi.sdk.listener.VideoListener;
import com.shenqi.sqsdk.SQBanner;
import com.shenqi.sqsdk.SQFullScreen;
import com.shenqi.sqsdk.SQInit;
import com.shenqi.sqsdk.SQInterstitial;
import com.shenqi.sqsdk.SQVideo;

public class ShenqiAdManager extends BaseAdManager {

    /**
     * Static, and overwritten by getInstance, prepareBanner, initInterstitial and initRewardVideo,
     * so the most recent context wins. showInterstitial and showRewardVideo cast it to Activity,
     * so the last one passed in must be an Activity when an ad is shown.
     */
    public static Context appContext;
    /**
     * Created lazily by getInstance. Every caller gets this same object, so all per-format state
     * below is shared.
     */
    public static ShenqiAdManager instance;

    /**
     * These are keys rather than final unit ids. They pass through CodeIdUtils.getCodeId with
     * appContext at the moment each SDK object is built.
     */
    public String splashCodeId;
    public String bannerCodeId;
    public String interstitialCodeId;
    public String rewardVideoCodeId;

    public SplashCallBack splashCallBack;
    public BannerCallBack bannerCallBack;
    public InterstitialCallBack interstitialCallBack;
    /**
     * Set only by prepareBanner, and its view is the banner container. loadSplash uses its own
     * ADInfo argument instead.
     */
    public ADInfo adInfo;
    public RewardVideoCallBack rewardVideoCallBack;

    /**
     * The full-screen SDK object serves as the splash ad. It is released only in onDestroy.
     */
    public SQFullScreen fullScreenAd = null;

    public SQBanner bannerAd = null;

    public SQInterstitial interstitialAd = null;

    public SQVideo videoAd = null;

    /**
     * Only logs. The Shenqi SDK itself is started in initSdk.
     */
    @Override
    public void initApplication(Application application) {
        ADLog.log_D("ADManger initApplication");
    }

    /**
     * Only the interstitial gets pause and resume forwarded. The other SDK objects are not told
     * about lifecycle changes.
     */
    @Override
    public void onPause(Activity activity) {
        if (interstitialAd != null)
            interstitialAd.onPause();
        ADLog.log_D("ADManger onPause");
    }

    @Override
    public void onResume(Activity activity) {
        if (interstitialAd != null)
            interstitialAd.onResume();
        ADLog.log_D("ADManger onResume");
    }

    /**
     * The context is replaced on every call, even once the instance exists. The check, lock and
     * second check make concurrent first calls create only one instance.
     */
    public static ShenqiAdManager getInstance(Context mContext) {
        appContext = mContext;
        if (instance == null) {
            synchronized (ShenqiAdManager.class) {//同步锁
                if (instance == null) {//以免多线程重复创建
                    instance = new ShenqiAdManager();
                }
            }
        }

        return instance;
    }

    /**
     * The SDK reports errors as a message only, so onFail receives an empty code.
     */
    private class ShenqiBannerAdListener implements com.shenqi.sdk.listener.BannerListener {
        @Override
        public void onAdClose() {
            bannerCallBack.onClose();
        }

        @Override
        public void onAdError(String error) {
            bannerCallBack.onFail("", error);
            ADLog.log_E("SQ banner Failed : " + error);
        }

        @Override
        public void onAdShow() {
            bannerCallBack.onShow();
        }

        @Override
        public void onAdClick() {
            bannerCallBack.onClicked();
        }
    }

    /**
     * Maps full-screen events onto the splash callback. Failures use the code "0", whereas the
     * other Shenqi formats pass an empty code. No click event is forwarded.
     */
    class ShenqiFullScreenAdListener implements FullScreenListener {

        @Override
        public void onFullScreenAdShow() {
            splashCallBack.onShow();
        }

        @Override
        public void onFullScreenAdDismiss() {
            splashCallBack.onClose();
        }

        @Override
        public void onFullScreenAdFailed(String error) {
            splashCallBack.onFail("0",error);
            ADLog.log_E("SQ onFullScreenAdFailed : " + error);
        }
    }


    private class ShenqiInterstitialAdListener implements com.shenqi.sdk.listener.InterstitialListener {

        @Override
        public void onInterstitialAdShow() {
            interstitialCallBack.onShow();
        }

        /**
         * onReady runs before interstitialReady is set, so code inside onReady still sees the flag
         * as false.
         */
        @Override
        public void onInterstitialAdReady() {
            interstitialCallBack.onReady();
            interstitialReady = true;
        }

        @Override
        public void onInterstitialAdFailed(String error) {
            interstitialCallBack.onFail("", error);
            ADLog.log_E("SQ interstitial Failed : " + error);
        }

        @Override
        public void onInterstitialAdClose() {
            interstitialCallBack.onClose();
        }

        @Override
        public void onInterstitialAdClick() {
            interstitialCallBack.onClicked();
        }
    }

    /**
     * Two failure kinds reach the same onFail and are told apart by the code string:
     * "onVideoAdFailed" for loading and "onVideoAdPlayFailed" for playback. Only playback failures
     * are logged. The reward is granted when playback completes.
     */
    private class ShenqiVideoAdListener implements VideoListener {

        @Override
        public void onVideoAdReady() {
            rewardVideoCallBack.onReady();
            videoReady = true;
            ADLog.log_D("SQ video ready");
        }

        @Override
        public void onVideoAdFailed(String error) {
            rewardVideoCallBack.onFail("onVideoAdFailed", error);
        }

        @Override
        public void onVideoAdPlayFailed(String error) {
            rewardVideoCallBack.onFail("onVideoAdPlayFailed", error);
            ADLog.log_E("SQ video Failed : " + error);
        }

        @Override
        public void onVideoAdPlayComplete() {
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onVideoAdClose() {
            rewardVideoCallBack.onClose();
        }
    }

    /**
     * No separate load call follows: the splash request is made only by constructing SQFullScreen
     * with the ADInfo's view as its container. appContext must already be set by getInstance,
     * because it is used to resolve the code id.
     */
    @Override
    public void loadSplash(Activity activity, ADInfo adInfo, String codeID, SplashListener listener) {
        super.loadSplash(activity, adInfo, codeID, listener);
        splashCodeId = codeID;
        splashCallBack = new SplashCallBack(listener);
        fullScreenAd = new SQFullScreen(activity, adInfo.getAdView(), CodeIdUtils.getCodeId(appContext, splashCodeId), new ShenqiFullScreenAdListener(), 3000L);
    }

    /**
     * Releases each SDK object that exists before the base cleanup. The fields keep their
     * references afterwards.
     */
    @Override
    public void onDestroy(Activity activity) {
        ADLog.log_D("SQ onDestroy ");
        if (fullScreenAd != null)
            fullScreenAd.onDestory();
        if (bannerAd != null)
            bannerAd.onDestory();
        if (videoAd != null)
            videoAd.onDestory();
        if (interstitialAd != null)
            interstitialAd.onDestory();
        super.onDestroy(activity);
    }

    /**
     * If SQInit throws, the error is only logged and the listener is not called from here. The app
     * id is read from the "SQ_appid" config key.
     */
    @Override
    public void initSdk(Context mContext, ADListener listener) {
        //SQ
        try {
            SQInit.Init(mContext, ConfigUtils.getInstance().getValue("SQ_appid"), new ShenqiInitListener(this, listener));
        } catch (Exception e) {
            ADLog.log_E("init SQ exception");
        }
    }

    /**
     * A null adInfo keeps the previously stored one, so showBanner reuses the last container it
     * was given.
     */
    @Override
    public void prepareBanner(Context mContext, ADInfo adInfo, String codeID) {
        super.prepareBanner(mContext, adInfo, codeID);
        bannerCodeId = codeID;
        appContext = mContext;
        if (null != adInfo)
            this.adInfo = adInfo;
    }

    @Override
    public void showBanner() {
        super.showBanner();
        // The shared container is cleared and the previous banner destroyed before each new
        // banner. bannerReady is set on creation, not on an SDK ready event.
        adContainer.removeAllViews();
        if (bannerAd != null)
            bannerAd.onDestory();
        // prepareBanner and setBannerListener must both have run first, since adInfo.getAdView()
        // and the banner callback are used without checks.
        bannerAd = new SQBanner(appContext, CodeIdUtils.getCodeId(appContext, bannerCodeId), adInfo.getAdView(), new ShenqiBannerAdListener());
        bannerReady = true;
    }

    /**
     * Only builds the SDK object and does not request an ad; loadInterstitial or showInterstitial
     * does that. An extra string is read from the "SQ_interstitial_extra" config key.
     */
    @Override
    public void initInterstitial(Context mContext, String codeID) {
        appContext = mContext;
        interstitialCodeId = codeID;
        interstitialAd = new SQInterstitial(appContext, CodeIdUtils.getCodeId(appContext, interstitialCodeId), ConfigUtils.getInstance().getValue("SQ_interstitial_extra"), new ShenqiInterstitialAdListener());
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        bannerCallBack = new BannerCallBack(listener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        interstitialCallBack = new InterstitialCallBack(listener);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener listener) {
        rewardVideoCallBack = new RewardVideoCallBack(listener);
    }

    /**
     * initInterstitial must have run first, because interstitialAd is used without a null check.
     */
    @Override
    public void loadInterstitial() {
        interstitialAd.loadInterstitialAd();
    }

    @Override
    public void initRewardVideo(Context mContext, String codeID) {
        appContext = mContext;
        rewardVideoCodeId = codeID;
        videoAd = new SQVideo(appContext, CodeIdUtils.getCodeId(appContext, rewardVideoCodeId), new ShenqiVideoAdListener());
    }

    /**
     * Does nothing until initRewardVideo has created videoAd.
     */
    @Override
    public void loadRewardVideo() {
        if (videoAd != null)
            videoAd.fetcgedVideo();
    }

    /**
     * If the ad is not ready, this call starts a load instead of showing anything. For example, a
     * first call starts the load, the host waits for onReady, and a second call shows the ad.
     * super.showInterstitial runs only on the show path. The method does nothing before
     * initInterstitial.
     */
    @Override
    public void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isInterstitialAdReady()) {
                super.showInterstitial();
                interstitialAd.showInterstitialAd((Activity) appContext);
            } else {
                interstitialAd.loadInterstitialAd();
            }
        }
    }

    /**
     * When the video is not ready, nothing happens and no callback fires. Unlike showInterstitial,
     * no new load is started. initRewardVideo must have run, because videoAd is used without a
     * null check.
     */
    @Override
    public void showRewardVideo() {
        if (videoAd.isVideoReady()) {
            super.showRewardVideo();
            ADLog.log_D("SQ show video");
            videoAd.playVideoAd((Activity) appContext);
        }
    }

}
