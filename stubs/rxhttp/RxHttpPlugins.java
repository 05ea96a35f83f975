package l;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import l.f.b.b;
import okhttp3.Cache;

/**
 * Stand-in for RxHttp's cache settings (alias e_2), which no registry here serves:
 * {@link #h(File, long, b)} sets the response cache and its mode, {@link #j(String...)} the query
 * keys left out of a cache key.
 */
public final class e_2 {
    private static Cache cache;
    private static b cacheMode = b.ONLY_NETWORK;
    private static List<String> excludedCacheKeys = Arrays.asList();

    public static void h(File directory, long maxSize, b mode) {
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedCacheKeys = Arrays.asList(keys);
    }
}
