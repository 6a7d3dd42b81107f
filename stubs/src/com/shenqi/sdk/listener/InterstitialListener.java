/*
 * Stand-in for the SQ ad SDK: the interstitial's events.
 */
package com.shenqi.sdk.listener;

public interface InterstitialListener {
    void onInterstitialAdShow();

    void onInterstitialAdReady();

    void onInterstitialAdFailed(String error);

    void onInterstitialAdClose();

    void onInterstitialAdClick();
}
