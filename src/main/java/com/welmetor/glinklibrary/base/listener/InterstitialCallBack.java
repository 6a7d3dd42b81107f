/*
 * Wraps one InterstitialListener and forwards every interstitial event to it as is, with code and
 * message unchanged. A null listener is accepted at construction and fails, with
 * NullPointerException, only when the first event is forwarded.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * Passes the adapters' interstitial events on to the app's InterstitialListener.
 */
public class InterstitialCallBack {
    private final InterstitialListener listener;

    public InterstitialCallBack(InterstitialListener listener) {
        this.listener = listener;
    }

    public void onReady() {
        listener.onReady();
    }

    public void onShow() {
        listener.onShow();
    }

    public void onClicked() {
        listener.onClicked();
    }

    public void onClose() {
        listener.onClose();
    }

    public void onFail(String code, String msg) {
        listener.onFail(code, msg);
    }
}
