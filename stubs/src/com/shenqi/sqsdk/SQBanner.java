/*
 * Stand-in for the SQ ad SDK: the banner. Its placeholder goes into the container; its "x" takes it
 * out and closes it.
 */
package com.shenqi.sqsdk;

import static stub.Placeholder.MAIN;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.BannerListener;

import stub.Placeholder;

public class SQBanner {
    private View view;

    public SQBanner(Context context, String codeId, ViewGroup container, BannerListener listener) {
        view = Placeholder.make(context, Color.rgb(30, 130, 40), listener::onAdShow, listener::onAdClick, "x",
                () -> {
                    onDestory();
                    listener.onAdClose();
                });
        String refusal = SQInit.refusal(codeId);
        MAIN.post(() -> {
            if (refusal != null)
                listener.onAdError(refusal);
            else
                container.addView(view);
        });
    }

    public void onDestory() {
        Placeholder.remove(view);
    }
}
