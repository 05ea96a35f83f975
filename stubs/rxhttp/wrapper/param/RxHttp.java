package l.f.i;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's RxHttpPlugins (alias o), which no registry here serves: {@link
 * #m(OkHttpClient)} hands over the client every request uses, {@link #p(boolean, boolean)} sets
 * the debug log.
 */
public final class o {
    private static OkHttpClient client;
    private static boolean debug;

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugLog, boolean segmentPrint) {
        debug = debugLog;
    }
}
