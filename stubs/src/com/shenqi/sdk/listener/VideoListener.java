/*
 * Stand-in for the SQ ad SDK: the reward video's events.
 */
package com.shenqi.sdk.listener;

public interface VideoListener {
    void onVideoAdReady();

    void onVideoAdFailed(String error);

    void onVideoAdPlayFailed(String error);

    void onVideoAdPlayComplete();

    void onVideoAdClose();
}
