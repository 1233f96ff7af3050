/*
 * Caches, per d_2 key, the name from wj.a_2.l(key).getName() in one static ConcurrentHashMap
 * shared by all callers.
 */
package ek;

import j$.util.concurrent.ConcurrentHashMap;

import collections.m_2;

import pd.d_2;

public abstract class ClassNames {

    public static final ConcurrentHashMap<d_2, String> nameCache = new ConcurrentHashMap<>();

    public static final String cachedSimpleName(d_2 $this$cachedSimpleName) {
        m_2.e($this$cachedSimpleName, "<this>");
        ConcurrentHashMap<d_2, String> concurrentHashMap = nameCache;
        String satisfying = concurrentHashMap.get($this$cachedSimpleName);
        // A null from get means there is no cached entry, so the name is computed and stored;
        // later calls return the stored string.
        if (satisfying == null) {
            satisfying = wj.a_2.l($this$cachedSimpleName).getName();
            concurrentHashMap.put($this$cachedSimpleName, satisfying);
        }
        return satisfying;
    }

}
