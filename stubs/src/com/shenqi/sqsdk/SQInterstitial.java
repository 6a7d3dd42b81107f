/*
 * Stand-in for the SQ ad SDK: the interstitial. It loads on loadInterstitialAd and is shown, once
 * per load, in a Dialog that its "x" or the user dismisses.
 */
package com.shenqi.sqsdk;

import static stub.Placeholder.MAIN;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.shenqi.sdk.listener.InterstitialListener;

import stub.Placeholder;

public class SQInterstitial {
    private final String codeId;
    private final InterstitialListener listener;
    private boolean ready;
    private Dialog dialog;

    /** The extra is taken and has no effect on a placeholder. */
    public SQInterstitial(Context context, String codeId, String extra, InterstitialListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        String refusal = SQInit.refusal(codeId);
        MAIN.post(() -> {
            if (refusal != null) {
                listener.onInterstitialAdFailed(refusal);
            } else {
                ready = true;
                listener.onInterstitialAdReady();
            }
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        ready = false;
        dialog = Placeholder.dialog(activity, Placeholder.make(activity, Color.rgb(160, 30, 60),
                listener::onInterstitialAdShow, listener::onInterstitialAdClick, "x", () -> dialog.dismiss()),
                listener::onInterstitialAdClose);
    }

    /** A placeholder has nothing to pause. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
        Placeholder.close(dialog);
    }
}
