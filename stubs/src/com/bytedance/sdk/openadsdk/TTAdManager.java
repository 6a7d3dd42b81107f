/*
 * Stand-in for the TT ad SDK: hands out the loader of ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Offers only createAdNative, unlike the real manager.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
