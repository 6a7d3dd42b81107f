/*
 * Wraps one RewardVideoListener and forwards each event to it unchanged, including onReward, which
 * the other callback wrappers lack. A null listener is accepted here and fails, with
 * NullPointerException, only at the first forwarded event.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * Passes the adapters' reward video events on to the app's RewardVideoListener.
 */
public class RewardVideoCallBack {
    private final RewardVideoListener listener;

    public RewardVideoCallBack(RewardVideoListener listener) {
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

    public void onReward() {
        listener.onReward();
    }
}
