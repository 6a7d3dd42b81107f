/*
 * Has no onReady: loadSplash has no separate show step, so the tests see onShow or onFail first.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * The app's splash events. onClose follows a skip, onTimeOut the end of the countdown.
 */
public interface SplashListener {
    void onShow();

    void onClicked();

    void onClose();

    void onTimeOut();

    void onFail(String code, String msg);
}
