/*
 * Relays a TouTiao express interstitial's events to the manager's interstitial callback through
 * the owning load listener. Readiness comes from a successful render, not from the load, so an
 * interstitial counts as showable only after onRenderSuccess.
 */
package com.welmetor.glinklibrary.adchannel.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welmetor.glinklibrary.utils.ADLog;

public class TTInterstitialAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        public final TouTiaoAdManager.TTInterstitialLoadListener owner;
        public TTInterstitialAdListener(TouTiaoAdManager.TTInterstitialLoadListener owner) {
            this.owner = owner;
        }

        @Override
        public void onAdClicked(View view, int type) {
            owner.outer.interstitialCallBack.onClicked();
        }

        @Override
        public void onAdShow(View view, int type) {
            owner.outer.interstitialCallBack.onShow();
        }

        @Override
        public void onRenderFail(View view, String msg, int errorCode) {
            owner.outer.interstitialCallBack.onFail(errorCode + "", msg);

            ADLog.log_E("TT interstitial fialed : " + errorCode + "  msg:" + msg);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            // The flag is set before onReady fires, so code that reacts to onReady already sees
            // interstitialReady as true.
            owner.outer.interstitialReady = true;
            owner.outer.interstitialCallBack.onReady();
        }
    }
