/*
 * The SQ SDK reports its init result through this InitListener: a success calls the app's
 * ADListener Success, while a failure is only written to the error log.
 */
package com.welmetor.glinklibrary.adchannel.shenqi;

import com.shenqi.sdk.listener.InitListener;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.utils.ADLog;

/**
 * The SQ SDK's init callback: success reaches the app's ADListener, a failure is logged.
 */
public class ShenqiInitListener implements InitListener {
    public final ShenqiAdManager manager;
    public final ADListener listener;

    public ShenqiInitListener(ShenqiAdManager manager, ADListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onInitSuccess() {
        listener.Success();
    }

    @Override
    public void onInitFailed(String error) {
        // ADListener has no failure method, so on a failed init the app's listener gets no call at
        // all.
        ADLog.log_E("SQ init failed : " + error);
    }
}
