// Stand-in for CSJ ad SDK: init settings; none of them change the stand-in.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String id) { return this; }
        public Builder appName(String name) { return this; }
        public Builder supportMultiProcess(boolean b) { return this; }
        public Builder allowShowNotify(boolean b) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean b) { return this; }
        public Builder debug(boolean b) { return this; }
        public Builder useTextureView(boolean b) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        /**
         * Every setting is dropped; the SDK's config carries the app id and the rest.
         */
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
