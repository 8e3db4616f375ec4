/*
 * Shows one video cell as a thumbnail with a centered play icon and a duration label along the
 * bottom. setVideo clears the view and adds children in a fixed order: thumbnail, play icon,
 * duration text, then the duration's outline copy. onLayout finds the first three by that index,
 * so the order must stay. StrokeTextView keeps a second TextView drawn with a stroke paint and
 * copies its text, size, gravity, layout params and bounds onto it, so the outline overlays the
 * black label.
 */
package main.com.mapzone_utils_camera.photo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvetec_utils_camera.R;

import media.VideoItem;

import wb.ImageLoader;

/**
 * 显示视频的文件布局
 */
public class VideoItemView extends RelativeLayout {

    private int iconHeight, textSize,playIconSize;

    public VideoItemView(Context context) {
        super(context);

        iconHeight =
                getResources().getDimensionPixelSize(R.dimen.size20dp);
        textSize =
                getResources().getDimensionPixelSize(R.dimen.text_size_normal);
        playIconSize =
                getResources().getDimensionPixelSize(R.dimen.size60dp);
    }

    public void setVideo(VideoItem videoItem,
                            ImageLoader bitmapLoader) {
        this.removeAllViews();

        // 视频缩略图
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(this
                .getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        // 播放时长
        StrokeTextView textTime = new StrokeTextView(
                this.getContext());
        // For a zero duration the label is left empty and stored as the thumbnail's tag instead of
        // being filled here.
        if (videoItem.getDuration() == 0) {
            imageView.setTag(textTime);
        } else {
            textTime.setText(videoItem.getDurationText());
        }
        bitmapLoader.loadImage(videoItem, imageView);
        this.addView(imageView, layoutParams);

        // 播放图标
        layoutParams = new LayoutParams(
                playIconSize, playIconSize);
        imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.ic_play);
        this.addView(imageView, layoutParams);

        // 添加播放时间文本标签
        layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, iconHeight);
        textTime.setGravity(Gravity.RIGHT
                | Gravity.CENTER_VERTICAL);
        textTime.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, textSize);
        textTime.setTextColor(Color.BLACK);
        this.addView(textTime, layoutParams);

        // The outline is the fourth child. This view's onLayout does not place it;
        // StrokeTextView.onLayout gives it the label's own bounds. Because it is added after the
        // label, it is drawn over it.
        this.addView(textTime.getOutlineTextView());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 计算控件宽高
        int width = r - l;
        int height = b - t;

        // Needs setVideo to have run first, because without children getChildAt returns null.
        View view = this.getChildAt(0);
        // 缩略图
        view.layout(0, 0, width, height);
        // 播放图标居中
        view = this.getChildAt(1);
        // Centers the icon. Example: a 300 by 300 cell with a 180 pixel icon gives bounds 60, 60,
        // 240, 240.
        view.layout((width - playIconSize) / 2,
                (height - playIconSize) / 2,
                (width - playIconSize) / 2
                        + playIconSize, (height - playIconSize) / 2
                        + playIconSize);
        // 播放时长文本
        view = this.getChildAt(2);
        // The label is two text sizes tall at the bottom and stops half a text size short of the
        // right edge. With width 300, height 300 and textSize 42 it spans 0, 216, 279, 300.
        view.layout(0, height - textSize * 2,
                width - textSize / 2, height);
    }

    public class StrokeTextView extends TextView {

        private TextView outlineView = null;

        public StrokeTextView(Context context) {
            super(context);

            outlineView = new TextView(context);
            outlineView.setBackgroundColor(Color.TRANSPARENT); // 透明背景
            configureOutline();
        }

        public void configureOutline() {
            Paint outlinePaint = outlineView.getPaint();
            outlinePaint.setStrokeWidth(1f);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setAntiAlias(true);

            outlineView.setTextColor(Color.parseColor("#F0F8FF"));
        }

        public TextView getOutlineTextView() {
            return outlineView;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right,
                                int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            outlineView.layout(left, top, right, bottom);
        }

        @Override
        public void setTextSize(float size) {
            super.setTextSize(size);
            // getTextSize returns pixels, which is the unit Paint.setTextSize takes, so both
            // overrides keep the outline the same size whatever unit the label was set in.
            outlineView.getPaint().setTextSize(getTextSize());
        }

        @Override
        public void setTextSize(int unit, float size) {
            super.setTextSize(unit, size);
            outlineView.getPaint().setTextSize(getTextSize());
        }

        @Override
        public void setGravity(int gravity) {
            super.setGravity(gravity);
            outlineView.setGravity(getGravity());
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            super.setLayoutParams(params);
            outlineView.setLayoutParams(params);
        }

        @Override
        public void setText(CharSequence text, BufferType type) {
            super.setText(text, type);
            // Guards calls made from TextView's own constructor, which run before the field
            // initializer assigns outlineView.
            if (outlineView != null) {
                outlineView.setText(getText());
            }
        }
    }
}
