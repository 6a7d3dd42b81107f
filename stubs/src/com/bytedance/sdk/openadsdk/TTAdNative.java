/*
 * Stand-in for the TT ad SDK: loads placeholder ads. Every callback comes later on the main looper;
 * a load with no code id, or before an init with an app id, ends in onError.
 */
package com.bytedance.sdk.openadsdk;

import static stub.Placeholder.MAIN;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final int NO_AD = 20001;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    /** Why a load gets no ad, or null when it gets one. */
    private static String refusal(AdSlot slot) {
        if (TTAdSdk.config == null || TextUtils.isEmpty(TTAdSdk.config.appId))
            return "SDK not started with an app id";
        return TextUtils.isEmpty(slot.codeId) ? "no code id" : null;
    }

    /** A placeholder loads at once, so only a timeout that is not above 0 runs out first. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        String refusal = refusal(slot);
        MAIN.post(() -> {
            if (refusal != null)
                listener.onError(NO_AD, refusal);
            else if (timeout <= 0)
                listener.onTimeout();
            else
                listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    /**
     * Banner loads give the same placeholder as interstitial loads, where the real SDK serves them
     * as distinct ad types.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadInteractionExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String refusal = refusal(slot);
        MAIN.post(() -> {
            if (refusal != null)
                listener.onError(NO_AD, refusal);
            else
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
        });
    }

    /** The video's material loads, then it is cached. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String refusal = refusal(slot);
        MAIN.post(() -> {
            if (refusal != null) {
                listener.onError(NO_AD, refusal);
            } else {
                // Both calls come in the same post, so no time passes between load and cache,
                // unlike a real video download.
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                listener.onRewardVideoCached();
            }
        });
    }
}
