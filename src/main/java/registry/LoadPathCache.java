/*
 * Caches load paths by data, resource and transcode class under a lock. A null path is stored as
 * EMPTY_PATH, so get returning null means "not cached" while isEmptyPath means "cached with no
 * path".
 */
package registry;

import androidx.collection.ArrayMap;

import keys.LoadPathKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import engine.DecodePath;
import engine.LoadPath;

import decode.ResourceDecoder;

public class LoadPathCache {
    private static final LoadPath EMPTY_PATH = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new ResourceDecoder(), null)), null);
    private final ArrayMap cache = new ArrayMap();
    private final AtomicReference keyHolder = new AtomicReference();

    // Reuses one lookup key instead of allocating a new one per call.
    private LoadPathKey takeKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet(null) hands the shared key to one caller only; a concurrent caller finds null
        // and allocates its own key.
        LoadPathKey loadPathKey = (LoadPathKey) this.keyHolder.getAndSet(null);
        if (loadPathKey == null) {
            loadPathKey = new LoadPathKey();
        }
        loadPathKey.set(dataClass, resourceClass, transcodeClass);
        return loadPathKey;
    }

    public LoadPath get(Class dataClass, Class resourceClass, Class transcodeClass) {
        LoadPathKey loadPathKey = takeKey(dataClass, resourceClass, transcodeClass);
        LoadPath loadPath;
        synchronized (this.cache) {
            loadPath = (LoadPath) this.cache.get(loadPathKey);
        }
        // The key goes back into the holder only after the lookup has finished with it.
        this.keyHolder.set(loadPathKey);
        return loadPath;
    }

    public boolean isEmptyPath(LoadPath loadPath) {
        return EMPTY_PATH.equals(loadPath);
    }

    public void put(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath loadPath) {
        synchronized (this.cache) {
            // Stored keys get a new instance, because the reused lookup key is changed by later
            // calls.
            LoadPathKey loadPathKey = new LoadPathKey(dataClass, resourceClass, transcodeClass);
            if (loadPath == null) {
                loadPath = EMPTY_PATH;
            }
            this.cache.put(loadPathKey, loadPath);
        }
    }
}
