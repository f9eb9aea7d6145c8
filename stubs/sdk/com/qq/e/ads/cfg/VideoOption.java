// Stand-in for GDT ad SDK: video options (the placeholder ads have no video).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int p) { return this; }
        public Builder setAutoPlayMuted(boolean b) { return this; }
        public Builder setDetailPageMuted(boolean b) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
