/*
 * Holds one HashMap in a lazily created shared instance, which getInstance hands out to every
 * caller.
 */
package app.cache;

import java.util.HashMap;

public class ObjectCache {
    private static volatile ObjectCache instance;
    private HashMap cache;

    public ObjectCache() {
        cache = new HashMap();
    }

    public static ObjectCache getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops a thread that waited on the lock from building another instance.
        if (instance == null) {
            synchronized (ObjectCache.class) {
                if (instance == null) {
                    instance = new ObjectCache();
                }
            }
        }
        return instance;
    }
}
