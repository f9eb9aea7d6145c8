// Stand-in for GDT ad SDK: data bound to an express ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
