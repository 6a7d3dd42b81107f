/*
 * One callback with no failure counterpart; ShenqiInitListener calls it only when init succeeds.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * Told when an adapter's SDK has started.
 */
public interface ADListener {
    void Success();
}
