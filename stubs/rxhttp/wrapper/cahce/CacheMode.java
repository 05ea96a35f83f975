package l.f.b;

/**
 * Stand-in for RxHttp's CacheMode (alias b), which no registry here serves: how a request uses
 * the response cache.
 */
public enum b {
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
