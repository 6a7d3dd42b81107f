/*
 * Stand-in for the SQ ad SDK: the full-screen (splash) ad. Its placeholder goes into the container;
 * when shown, it dismisses itself after the given time, or earlier on its Skip.
 */
package com.shenqi.sqsdk;

import static stub.Placeholder.MAIN;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.FullScreenListener;

import stub.Placeholder;

public class SQFullScreen {
    private final FullScreenListener listener;
    private final Runnable dismiss = this::dismiss;
    private View view;

    public SQFullScreen(Activity activity, ViewGroup container, String codeId, FullScreenListener listener, long time) {
        this.listener = listener;
        view = Placeholder.make(activity, Color.rgb(110, 40, 140), () -> {
            listener.onFullScreenAdShow();
            MAIN.postDelayed(dismiss, time);
        }, () -> { }, "Skip", dismiss);
        String refusal = SQInit.refusal(codeId);
        MAIN.post(() -> {
            if (refusal != null)
                listener.onFullScreenAdFailed(refusal);
            else
                container.addView(view);
        });
    }

    private void dismiss() {
        if (view.getParent() != null) {
            onDestory();
            listener.onFullScreenAdDismiss();
        }
    }

    public void onDestory() {
        MAIN.removeCallbacks(dismiss);
        Placeholder.remove(view);
    }
}
