/*
 * Stand-in for the TT ad SDK: what one load asks for. Deep links, image sizes, ad count, user,
 * orientation and media extra are taken and have no effect on a placeholder.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    float expressWidth;
    float expressHeight;
    String rewardName;
    int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** The size in dp that an express ad renders at. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        /**
         * Unlike the SDK's builder, which keeps the count for the load request, this one drops it.
         */
        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
