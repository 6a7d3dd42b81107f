/*
 * Stand-in for the TT ad SDK: the dislike of an express ad.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Lacks the real interface's showDislikeDialog.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
