/*
 * Five interstitial callbacks, the same set as BannerListener; onFail carries a code and a
 * message.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * The app's interstitial events.
 */
public interface InterstitialListener {
    void onReady();

    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String msg);
}
