/*
 * Stand-in for the SQ ad SDK: the full-screen (splash) ad's events.
 */
package com.shenqi.sdk.listener;

public interface FullScreenListener {
    void onFullScreenAdShow();

    void onFullScreenAdDismiss();

    void onFullScreenAdFailed(String error);
}
