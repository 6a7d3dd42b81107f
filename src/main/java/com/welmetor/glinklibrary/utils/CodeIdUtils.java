/*
 * Code ids are plain config entries, looked up by name in the same ConfigUtils store as appId and
 * report_url.
 */
package com.welmetor.glinklibrary.utils;

import android.content.Context;

public class CodeIdUtils {

    /**
     * The SDK code id that the config holds under name, or null for a name it lacks.
     */
    public static String getCodeId(Context context, String name) {
        return ConfigUtils.getInstance().getValue(name);
    }
}
