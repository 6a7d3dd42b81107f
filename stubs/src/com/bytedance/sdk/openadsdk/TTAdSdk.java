/*
 * Stand-in for the TT ad SDK: keeps the config that init gives; loads made before it, or with an
 * empty app id, end in their error callback. Fetches no ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    /**
     * The context is ignored here, where the real init starts the SDK with it.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
