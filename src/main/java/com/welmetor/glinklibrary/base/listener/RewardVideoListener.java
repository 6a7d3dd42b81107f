/*
 * The interstitial callbacks plus onReward; the tests expect onReward to arrive before onClose.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * The app's reward video events.
 */
public interface RewardVideoListener {
    void onReady();

    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String msg);

    void onReward();
}
