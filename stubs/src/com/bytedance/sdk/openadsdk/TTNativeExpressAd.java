/*
 * Stand-in for the TT ad SDK: an express ad, a banner or an interstitial. render() sizes its
 * placeholder to the slot's accepted size, or fails when the width is not above 0; it shows only
 * once rendered. Its "x" is the dislike, or closes the interstitial's Dialog where no dislike is set.
 */
package com.bytedance.sdk.openadsdk;

import static stub.Placeholder.MAIN;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import stub.Placeholder;

public class TTNativeExpressAd {
    static final int RENDER_FAILED = 20002;
    /** Whether the ads carry a dislike reason; many real ads carry none. */
    public static boolean filterWords = true;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final AdSlot slot;
    private final FilterWord word = new FilterWord("Not interested");
    private FrameLayout view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private Dialog dialog;
    private boolean rendered;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = Placeholder.make(context, Color.rgb(0, 120, 90), () -> listener.onAdShow(view, 0),
                () -> listener.onAdClicked(view, 0), "x", this::closeTapped);
    }

    /**
     * With a dislike callback set, the "x" reports choice 0 straight away, where the real SDK
     * first shows its own dialog of reasons to pick from.
     */
    private void closeTapped() {
        if (dislike != null)
            dislike.onSelected(0, word.name);
        else if (dialog != null)
            dialog.dismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords ? Collections.singletonList(word) : Collections.emptyList();
    }

    /**
     * The activity is ignored, since no dislike dialog is shown.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void render() {
        MAIN.post(() -> {
            if (slot.expressWidth <= 0) {
                listener.onRenderFail(view, "accepted width is not above 0", RENDER_FAILED);
                return;
            }
            float density = view.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams size = view.getLayoutParams() != null ? view.getLayoutParams()
                    : new ViewGroup.LayoutParams(0, 0);
            size.width = (int) (slot.expressWidth * density);
            size.height = (int) (slot.expressHeight * density);
            view.setLayoutParams(size);
            rendered = true;
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (rendered)
            dialog = Placeholder.dialog(activity, view, () -> { });
    }

    public void destroy() {
        Placeholder.remove(view);
        Placeholder.close(dialog);
    }
}
