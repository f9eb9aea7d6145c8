package app.core.stats;

import android.content.Context;

import app.core.net.NetworkClient;
import app.core.util.AppUtils;

/**
 * Usage events, each recorded on the server under its kind.
 */
public class EventTracker {

    public static void track(Context context, int type) {
        NetworkClient.postEvent("track", type, null);
    }

    /** App opened, with the device brand and app version. */
    public static void report(Context context) {
        NetworkClient.postEvent("open", AppUtils.getBrand(), AppUtils.getVersion());
    }

    public static void trackGuide(Context context, int action) {
        NetworkClient.postEvent("guide", action, null);
    }

    public static void trackPopup(Context context, int action) {
        NetworkClient.postEvent("popup", action, null);
    }

    /** Ad events: the ad kind (0 splash, 1 express, 2 reward video, 11 QQ express), then 0 shown or 1 clicked. */
    public static void trackAdEvent(Context context, int adType, int action) {
        NetworkClient.postEvent("ad", adType, action);
    }
}
