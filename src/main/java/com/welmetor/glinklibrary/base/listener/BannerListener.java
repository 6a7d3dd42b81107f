/*
 * Five banner callbacks; only onFail carries data, a code and a message, both strings.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * The app's banner events.
 */
public interface BannerListener {
    void onReady();

    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String msg);
}
