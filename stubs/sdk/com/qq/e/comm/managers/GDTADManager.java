// Stand-in for GDT ad SDK: remembers that it was initialised.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private boolean initialised;

    public static GDTADManager getInstance() { return INSTANCE; }

    public boolean initWith(Context c, String appId) { initialised = true; return true; }
}
