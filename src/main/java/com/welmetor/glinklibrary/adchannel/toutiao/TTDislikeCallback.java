/*
 * When the user chooses a dislike reason on a TouTiao banner, reports the banner as closed and
 * empties the shared ad container. Cancelling the dislike dialog does nothing.
 */
package com.welmetor.glinklibrary.adchannel.toutiao;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class TTDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
        public final TouTiaoAdManager.TTBannerLoadListener owner;

        public TTDislikeCallback(TouTiaoAdManager.TTBannerLoadListener owner) {
            this.owner = owner;
        }

        @Override
        public void onSelected(int position, String value) {

            owner.outer.bannerCallBack.onClose();
            owner.outer.adContainer.removeAllViews();

        }

        @Override
        public void onCancel() {

        }
    }
