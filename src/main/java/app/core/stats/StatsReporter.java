package app.core.stats;

import app.core.net.NetworkClient;

/**
 * Counts of what users open, recorded on the server.
 */
public class StatsReporter {

    public static void report(int type) {
        report(type, "");
    }

    public static void report(int type, String value) {
        NetworkClient.postEvent("stats", type, value);
    }
}
