/*
 * Wraps one BannerListener and forwards every banner event to it as is, passing code and message
 * through unchanged. A null listener is accepted here and fails, with NullPointerException, only
 * at the first forwarded event.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * Passes the adapters' banner events on to the app's BannerListener.
 */
public class BannerCallBack {
    private final BannerListener listener;

    public BannerCallBack(BannerListener listener) {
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
