package wb;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The thumbnails already decoded, kept in memory up to a share of the process's memory.
 */
public class ImageCache {

    /** How much memory the cache may take, as a share of the process maximum (0.05 to 0.8). */
    public static class LoaderOptions {
        float memoryCachePercent = 0.1f;

        public void setMemoryCachePercent(float percent) {
            if (percent < 0.05f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemoryCachePercent - percent must be between 0.05 and 0.8 (inclusive)");
            }
            memoryCachePercent = percent;
        }
    }

    private final LruCache<String, Bitmap> memory;

    public ImageCache(LoaderOptions options) {
        int kilobytes = Math.round(options.memoryCachePercent * Runtime.getRuntime().maxMemory() / 1024);
        memory = new LruCache<String, Bitmap>(Math.max(kilobytes, 1)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return Math.max(bitmap.getByteCount() / 1024, 1);
            }
        };
    }

    public Bitmap get(String key) {
        return memory.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            memory.put(key, bitmap);
        }
    }

    public void clear() {
        memory.evictAll();
    }
}
