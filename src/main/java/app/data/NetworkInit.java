/*
 * Configures RxHttp for the app with an OkHttpClient that keeps its cookies under the external
 * cache directory. It also turns on debug logging and sets up a disk response cache.
 */
package app.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class NetworkInit {
    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Must run before any request goes through RxHttp, since the client with the cookie jar and
     * 10-second timeouts is handed to it here.
     */
    public static void initNetwork(Application application) {
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        RxHttp.init(okHttpClient);

        RxHttp.setDebug(true, true);

        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache is capped at 100000 bytes; the mode tries the network first and reads a cached
        // response only when the request fails.
        RxHttpPlugins.setCache(cacheFile, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaving the time parameter out of the cache key lets requests that differ only in time
        // share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
