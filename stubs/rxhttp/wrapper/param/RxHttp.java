package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's RxHttp class, which no registry here serves: {@link
 * #init(OkHttpClient)} hands over the client every request uses, {@link #setDebug(boolean, boolean)} sets
 * the debug log.
 */
public final class RxHttp {
    private static OkHttpClient client;
    private static boolean debug;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * Ignores segmentPrint, unlike RxHttp.
     */
    public static void setDebug(boolean debugLog, boolean segmentPrint) {
        debug = debugLog;
    }
}
