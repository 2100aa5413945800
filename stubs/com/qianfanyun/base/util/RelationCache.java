// Stand-in for the maker's com.qianfanyun.base.util.RelationCache: a small in-memory cache of relation answers by user id.
package com.qianfanyun.base.util;

import java.util.HashMap;
import java.util.Map;

public class RelationCache<T> {
    private final Map<String, T> cache = new HashMap<>();

    public T get(String uid) {
        return cache.get(uid);
    }

    public void put(String uid, T value) {
        cache.put(uid, value);
    }

    public void clear() {
        cache.clear();
    }
}
