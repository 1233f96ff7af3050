/*
 * Holds one shared MapCache, built from CacheDefaults.entries, as an interface constant.
 */
package app.media;

public interface CacheHolder {
    public static final MapCache cache = new MapCache(CacheDefaults.entries);
}
