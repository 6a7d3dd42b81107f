/*
 * Stand-in for the SQ ad SDK: told whether SQInit.Init started the SDK.
 */
package com.shenqi.sdk.listener;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(String error);
}
