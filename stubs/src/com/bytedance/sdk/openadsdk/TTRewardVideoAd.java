/*
 * Stand-in for the TT ad SDK: a reward video. It plays once, in a Dialog, for 10 s, then tells
 * onVideoComplete and onRewardVerify; its bar button is the bar click; its "x" or the Dialog's
 * dismissal closes it, with onSkippedVideo first when it had not ended. A second show gives
 * onVideoError.
 */
package com.bytedance.sdk.openadsdk;

import static stub.Placeholder.MAIN;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import stub.Placeholder;

public class TTRewardVideoAd {
    static final long VIDEO_MS = 10000;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private Dialog dialog;
    private boolean complete;
    private final Runnable end = this::ended;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    private void ended() {
        complete = true;
        listener.onVideoComplete();
        listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shown in a Dialog over the activity, where the real SDK opens its own full-screen Activity
     * for the video.
     */
    public void showRewardVideoAd(Activity activity) {
        if (dialog != null) {
            MAIN.post(() -> listener.onVideoError());
            return;
        }
        FrameLayout video = Placeholder.make(activity, Color.rgb(150, 60, 0), () -> {
            listener.onAdShow();
            MAIN.postDelayed(end, VIDEO_MS);
        }, () -> { }, "x", () -> dialog.dismiss());
        video.addView(Placeholder.label(activity, "Download", () -> listener.onAdVideoBarClick()),
                new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        dialog = Placeholder.dialog(activity, video, () -> {
            MAIN.removeCallbacks(end);
            if (!complete)
                listener.onSkippedVideo();
            listener.onAdClose();
        });
    }
}
