/*
 * A single, eagerly created instance holds the identity that every report carries. Its fields stay
 * null until init runs, and they stay null for any key the config lacks; calling init again
 * rereads all three.
 */
package com.welmetor.glinklibrary.manager;

import android.content.Context;
import android.provider.Settings;

import com.welmetor.glinklibrary.utils.ConfigUtils;

/**
 * Who the reports come from: the app id and channel from the config, and the device's ANDROID_ID.
 */
public class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();

    public String appId;
    public String channel;
    public String deviceId;

    public static AdSdkManager getInstance() {
        return instance;
    }

    /**
     * Called once by the app at start, before any adapter.
     */
    public void init(Context context) {
        appId = ConfigUtils.getInstance().getValue("appId");
        channel = ConfigUtils.getInstance().getValue("channel");
        // Reading ANDROID_ID needs a ContentResolver, which is why init takes a Context.
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
