/*
 * Stand-in for the SQ ad SDK: the banner's events.
 */
package com.shenqi.sdk.listener;

public interface BannerListener {
    void onAdClose();

    void onAdError(String error);

    void onAdShow();

    void onAdClick();
}
