/*
 * Relays a shown TouTiao splash's events to the manager's splash callback. A skip maps to onClose
 * and running out the display time maps to onTimeOut, so both end the splash through different
 * callbacks.
 */
package com.welmetor.glinklibrary.adchannel.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class TTSplashAdListener implements TTSplashAd.AdInteractionListener {
        public final TouTiaoAdManager.TTSplashLoadListener owner;
        public TTSplashAdListener(TouTiaoAdManager.TTSplashLoadListener owner) {
            this.owner = owner;
        }
        @Override
        public void onAdClicked(View view, int type) {
            owner.outer.splashCallBack.onClicked();
        }

        @Override
        public void onAdShow(View view, int type) {
            owner.outer.splashCallBack.onShow();
        }

        @Override
        public void onAdSkip() {
            owner.outer.splashCallBack.onClose();
        }

        @Override
        public void onAdTimeOver() {
            owner.outer.splashCallBack.onTimeOut();
        }
    }
