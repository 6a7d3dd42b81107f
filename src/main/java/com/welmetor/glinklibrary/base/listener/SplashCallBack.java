/*
 * Wraps one SplashListener and forwards each splash event to it unchanged; it has no onReady but
 * adds onTimeOut. A null listener fails, with NullPointerException, only at the first forwarded
 * event.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * Passes the adapters' splash events on to the app's SplashListener.
 */
public class SplashCallBack {
    private final SplashListener listener;

    public SplashCallBack(SplashListener listener) {
        this.listener = listener;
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

    public void onTimeOut() {
        listener.onTimeOut();
    }

    public void onFail(String code, String msg) {
        listener.onFail(code, msg);
    }
}
