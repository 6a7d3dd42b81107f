/*
 * Stand-in for the SQ ad SDK: the reward video. It loads on fetcgedVideo and plays, once per load,
 * in a Dialog for 10 s to onVideoAdPlayComplete; its "x" or the user's dismissal closes it.
 * Playing when not ready fails.
 */
package com.shenqi.sqsdk;

import static stub.Placeholder.MAIN;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.shenqi.sdk.listener.VideoListener;

import stub.Placeholder;

public class SQVideo {
    static final long VIDEO_MS = 10000;

    private final String codeId;
    private final VideoListener listener;
    private final Runnable complete;
    private boolean ready;
    private Dialog dialog;

    public SQVideo(Context context, String codeId, VideoListener listener) {
        this.codeId = codeId;
        this.listener = listener;
        complete = listener::onVideoAdPlayComplete;
    }

    public void fetcgedVideo() {
        String refusal = SQInit.refusal(codeId);
        MAIN.post(() -> {
            if (refusal != null) {
                listener.onVideoAdFailed(refusal);
            } else {
                ready = true;
                listener.onVideoAdReady();
            }
        });
    }

    public boolean isVideoReady() {
        return ready;
    }

    public void playVideoAd(Activity activity) {
        if (!ready) {
            MAIN.post(() -> listener.onVideoAdPlayFailed("video not ready"));
            return;
        }
        ready = false;
        dialog = Placeholder.dialog(activity, Placeholder.make(activity, Color.rgb(180, 110, 0),
                () -> MAIN.postDelayed(complete, VIDEO_MS), () -> { }, "x", () -> dialog.dismiss()), () -> {
            MAIN.removeCallbacks(complete);
            listener.onVideoAdClose();
        });
    }

    public void onDestory() {
        MAIN.removeCallbacks(complete);
        Placeholder.close(dialog);
    }
}
