package app.data;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.e_2;
import l.f.i.o;

import okhttp3.OkHttpClient;

public class NetworkInit {
    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * Must run before any request goes through o, since the client with the cookie jar and
     * 10-second timeouts is handed to it here.
     */
    public static void initNetwork(Application application) {
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        o.m(okHttpClient);

        o.p(true, true);

        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache lives in the external cache dir, with a size limit of 100000 bytes.
        e_2.h(cacheFile, 100000L, l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
