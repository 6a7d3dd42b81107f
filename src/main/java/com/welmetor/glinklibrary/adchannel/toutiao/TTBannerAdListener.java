/*
 * Forwards a loaded TouTiao express banner's interaction and render events to the manager's banner
 * callback, reaching the manager through the owning load listener's outer field. A successful
 * render is the step that puts the banner on screen: the shared ad container is emptied and the
 * rendered view is added.
 */
package com.welmetor.glinklibrary.adchannel.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welmetor.glinklibrary.utils.ADLog;

public class TTBannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        public final TouTiaoAdManager.TTBannerLoadListener owner;
        public TTBannerAdListener(TouTiaoAdManager.TTBannerLoadListener owner) {
            this.owner = owner;
        }

        @Override
        public void onAdClicked(View view, int type) {
            owner.outer.bannerCallBack.onClicked();
        }

        @Override
        public void onAdShow(View view, int type) {
            owner.outer.bannerCallBack.onShow();
        }

        @Override
        public void onRenderFail(View view, String msg, int errorCode) {
            // Appending "" turns a null message into the text "null" rather than passing null on.
            owner.outer.bannerCallBack.onFail(errorCode + "", msg + "");
            ADLog.log_E("TT banner fialed : " + errorCode + "  msg:" + msg);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            owner.outer.adContainer.removeAllViews();
            owner.outer.adContainer.addView(view);
        }
    }
