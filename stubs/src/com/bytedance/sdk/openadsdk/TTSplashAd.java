/*
 * Stand-in for the TT ad SDK: a splash ad. Its placeholder tells onAdShow when it first reaches a
 * window, then counts down 5 s to onAdTimeOver; its Skip ends it earlier with onAdSkip.
 */
package com.bytedance.sdk.openadsdk;

import static stub.Placeholder.MAIN;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import stub.Placeholder;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 5000;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();
    private View view;

    TTSplashAd(Context context) {
        view = Placeholder.make(context, Color.rgb(0, 90, 160), this::shown,
                () -> listener.onAdClicked(view, 0), "Skip", this::skip);
    }

    private void shown() {
        listener.onAdShow(view, 0);
        MAIN.postDelayed(timeOver, COUNTDOWN_MS);
    }

    /** Skip counts only while the countdown runs. */
    private void skip() {
        if (MAIN.hasCallbacks(timeOver)) {
            MAIN.removeCallbacks(timeOver);
            listener.onAdSkip();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
