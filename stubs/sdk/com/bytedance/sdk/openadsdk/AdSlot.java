// Stand-in for CSJ ad SDK: an ad request; keeps what the placeholder ads use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, rewardName;
    int rewardAmount;
    float width, height;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String id) { s.codeId = id; return this; }
        /**
         * Deep link, ad count, image size, user id and orientation are dropped here; the SDK's
         * slot keeps them.
         */
        public Builder setSupportDeepLink(boolean b) { return this; }
        public Builder setAdCount(int n) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.width = w; s.height = h; return this; }
        public Builder setRewardName(String name) { s.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { s.rewardAmount = amount; return this; }
        public Builder setUserID(String id) { return this; }
        public Builder setOrientation(int o) { return this; }
        public AdSlot build() { return s; }
    }
}
