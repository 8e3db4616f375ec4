package wb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import media.AttachmentInfo;
import media.VideoItem;

/**
 * Shows photo and video thumbnails of the photo screens in image views, at the grid's item size,
 * through a memory cache; the placeholder stands in while nothing could be decoded.
 */
public class ImageLoader {

    /** 1 decodes the whole picture; 2 decodes a thumbnail subsampled to the item size. */
    public int decodeMode = 1;

    private final Context context;
    private int imageSize;
    private int placeholderId;
    private ImageCache cache;

    public ImageLoader(Context context, int imageSize) {
        this.context = context;
        this.imageSize = imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setPlaceholderImage(int resId) {
        placeholderId = resId;
    }

    public void initImageCache(FragmentManager fragmentManager, ImageCache.LoaderOptions options) {
        cache = new ImageCache(options);
    }

    public void loadImage(String path, ImageView imageView) {
        show(path, false, imageView);
    }

    public void loadImage(AttachmentInfo item, ImageView imageView) {
        show(item.getPath(), item instanceof VideoItem, imageView);
    }

    private void show(String path, boolean video, ImageView imageView) {
        Bitmap bitmap = cache == null || path == null ? null : cache.get(path);
        if (bitmap == null && path != null) {
            bitmap = video ? ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND) : decode(path);
            if (cache != null) {
                cache.put(path, bitmap);
            }
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
        }
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (decodeMode == 2 && imageSize > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= imageSize && options.outHeight / (sample * 2) >= imageSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** Drops the cached thumbnails (when the screen goes). */
    public void release() {
        if (cache != null) {
            cache.clear();
        }
    }
}
