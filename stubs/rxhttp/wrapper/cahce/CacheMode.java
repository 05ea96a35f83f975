package rxhttp.wrapper.cahce;

/**
 * Stand-in for RxHttp's CacheMode, which no registry here serves: how a request uses
 * the response cache.
 */
public enum CacheMode {
    /**
     * Fewer modes than RxHttp's.
     */
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
