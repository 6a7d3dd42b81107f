/*
 * Relays a TouTiao reward video's playback events to the manager's reward-video callback through
 * the owning load listener. The reward is granted when the video completes. onRewardVerify and
 * onSkippedVideo are empty, so neither reward verification nor a skip triggers any callback here.
 */
package com.welmetor.glinklibrary.adchannel.toutiao;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welmetor.glinklibrary.utils.ADLog;

public class TTRewardVideoAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
        public final TouTiaoAdManager.TTRewardVideoLoadListener owner;
        public TTRewardVideoAdListener(TouTiaoAdManager.TTRewardVideoLoadListener owner) {
            this.owner = owner;
        }

        @Override
        public void onAdShow() {
            owner.outer.rewardVideoCallBack.onShow();
        }

        @Override
        public void onAdVideoBarClick() {
            owner.outer.rewardVideoCallBack.onClicked();
        }

        @Override
        public void onAdClose() {
            owner.outer.rewardVideoCallBack.onClose();
        }

        @Override
        public void onVideoComplete() {
            owner.outer.rewardVideoCallBack.onReward();
        }

        @Override
        public void onVideoError() {
            // The SDK gives no code or message for video errors, so both arguments are empty
            // strings.
            owner.outer.rewardVideoCallBack.onFail("", "");
            ADLog.log_E("TT video fialed ");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        }

        @Override
        public void onSkippedVideo() {
        }
    }
