/*
 * Holds one mutable static flag, false until some code sets it; every reader sees the same value.
 */
package com.welmetor.glinklibrary.constant;

public class AppConstants {
    /**
     * Puts the ad SDKs in their debug mode.
     */
    public static boolean isDebug = false;
}
