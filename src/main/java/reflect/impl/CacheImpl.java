/*
 * Pairs a resolver with an empty concurrent map keyed by Class, so per-class values can be read
 * and stored from several threads.
 */
package reflect.impl;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheImpl extends CacheBase {
    public final ConcurrentHashMap<Class<?>, Object> cache;
    public final m8.b_2 resolver;

    public CacheImpl(s0.a_2 resolver) {
        this.resolver = resolver;
        this.cache = new ConcurrentHashMap<>();
    }
}
