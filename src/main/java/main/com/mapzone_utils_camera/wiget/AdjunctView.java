package main.com.mapzone_utils_camera.wiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import media.AttachmentInfo;

/**
 * One page of the attachment pager: a photo fitted to the page, or a video that plays while its
 * page is the selected one.
 */
public class AdjunctView extends FrameLayout {

    private final ImageView imageView;
    private final VideoView videoView;
    private boolean video;

    public AdjunctView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setData(AttachmentInfo item) {
        show(item.getPath(), item.getFileType() == 2);
    }

    protected void show(String path, boolean isVideo) {
        video = isVideo;
        if (isVideo) {
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(path);
        } else {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(decode(path));
        }
    }

    private Bitmap decode(String path) {
        int target = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (target > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public void onSelected() {
        if (video) {
            videoView.start();
        }
    }

    public void onUnselected() {
        if (video && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /** Lets go of the page's picture and video before the view is reused. */
    public void recycle() {
        videoView.stopPlayback();
        imageView.setImageDrawable(null);
    }
}
