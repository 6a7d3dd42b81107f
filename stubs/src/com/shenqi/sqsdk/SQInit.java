/*
 * Stand-in for the SQ ad SDK: starts it with an app id. Every callback comes later on the main
 * looper; an ad asked for with no code id, or before a start with an app id, fails.
 */
package com.shenqi.sqsdk;

import static stub.Placeholder.MAIN;

import android.content.Context;
import android.text.TextUtils;

import com.shenqi.sdk.listener.InitListener;

public class SQInit {
    static String appId;

    public static void Init(Context context, String appId, InitListener listener) {
        SQInit.appId = appId;
        MAIN.post(() -> {
            if (TextUtils.isEmpty(appId))
                listener.onInitFailed("empty app id");
            else
                listener.onInitSuccess();
        });
    }

    /** Why an ad with this code id fails, or null when it can be had. */
    static String refusal(String codeId) {
        if (TextUtils.isEmpty(appId))
            return "SDK not started with an app id";
        return TextUtils.isEmpty(codeId) ? "no code id" : null;
    }
}
