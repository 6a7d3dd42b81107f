/*
 * Builds one report URL from the configured base plus five query parameters and sends it as a GET
 * on a new thread, so the caller never waits; the outcome is only logged.
 */
package com.welmetor.glinklibrary.net;

import android.net.Uri;

import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.ConfigUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends ad events to the report server at the config's report_url.
 */
public class EventReporter {

    /**
     * One GET request off the main thread; a failure is only logged.
     */
    public static void report(String appId, String channel, String deviceId, ADType type, Action action) {
        // appendQueryParameter percent-encodes each value; a config without report_url makes
        // Uri.parse throw NullPointerException here, on the caller's thread, before any thread
        // starts.
        String url = Uri.parse(ConfigUtils.getInstance().getValue("report_url")).buildUpon()
                .appendQueryParameter("appId", appId)
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("deviceId", deviceId)
                .appendQueryParameter("type", type.name())
                .appendQueryParameter("action", action.name())
                .build().toString();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // getResponseCode is the call that sends the request and waits for the reply;
                // HttpURLConnection uses GET by default.
                ADLog.log_D("report " + type + " " + action + " : " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                ADLog.log_E("report failed : " + e);
            }
        }).start();
    }
}
