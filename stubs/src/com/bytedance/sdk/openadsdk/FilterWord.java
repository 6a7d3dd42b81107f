/*
 * Stand-in for the TT ad SDK: a reason the user may give for disliking an ad.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    /**
     * The SDK's FilterWord exposes this through getName; this stub has no getter.
     */
    final String name;

    FilterWord(String name) {
        this.name = name;
    }
}
