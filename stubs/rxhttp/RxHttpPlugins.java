package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.cahce.CacheMode;
import okhttp3.Cache;

/**
 * Stand-in for RxHttp's RxHttpPlugins cache settings, which no registry here serves:
 * {@link #setCache(File, long, CacheMode)} sets the response cache and its mode, {@link #setExcludeCacheKeys(String...)} the query
 * keys left out of a cache key.
 */
public final class RxHttpPlugins {
    private static Cache cache;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static List<String> excludedCacheKeys = Arrays.asList();

    /**
     * Only stored here; RxHttp uses it to cache.
     */
    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedCacheKeys = Arrays.asList(keys);
    }
}
