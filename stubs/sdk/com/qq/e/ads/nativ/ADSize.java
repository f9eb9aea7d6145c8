// Stand-in for GDT ad SDK: requested express ad size (the placeholder box ignores it).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2, FULL_WIDTH = -1;

    public ADSize(int width, int height) { }
}
