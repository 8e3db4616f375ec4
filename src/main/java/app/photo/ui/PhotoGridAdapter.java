/*
 * Adapts a list of attachments to equal-height grid cells. getView inflates a cell only when no
 * recycled view is given, fixes its height and caches its child views in a ViewHolder stored as
 * the view's tag; bindView then fills the holder for the current position. Video items show a play
 * icon and duration and load a thumbnail from the video item, while image items hide both and load
 * by path. Each bind stores the item's index in the holder so the shared click listener can find
 * the attachment. The click listener must be set before cells are inflated, and callers must call
 * notifyDataSetChanged after setItems.
 */
package app.photo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetec_utils_camera.R;

import java.util.ArrayList;

import app.callback2.DebouncedViewClickListener;
import app.photo.DialogUtils;
import media.AttachmentInfo;
import media.ImageItem;
import media.VideoItem;
import photo.PhotoAdapter;
import wb.ImageLoader;

public class PhotoGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Raw list taken by reference through setItems; every element must be an AttachmentInfo, or
     * the cast in getItem fails.
     */
    private ArrayList items;
    private DebouncedViewClickListener clickListener;
    /**
     * Taken from the constructor's photoWidth, so each cell's height equals the column width the
     * caller computed.
     */
    private final int itemHeight;
    private ImageLoader photoSource;


    public PhotoGridAdapter(Context context, ImageLoader photoSource, int photoWidth) {
        this.inflater = LayoutInflater.from(context);
        this.photoSource = photoSource;
        this.itemHeight = photoWidth;
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AttachmentInfo getItem(int position) {
        return (AttachmentInfo) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is re-sorted or
        // shortened.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_layout_grid_show_photo, parent, false);
            // Height is set only on inflation; recycled views keep it, which is consistent because
            // itemHeight is final.
            convertView.getLayoutParams().height = itemHeight;

            ViewHolder holder = new ViewHolder();

            holder.thumbnail = convertView.findViewById(R.id.im_preview_photo_item_grid_show_photo);
            holder.playIcon = convertView.findViewById(R.id.im_play_icon_item_grid_show_photo);
            holder.durationText = convertView.findViewById(R.id.tv_video_time_item_grid_show_photo);
            holder.nameText = convertView.findViewById(R.id.tv_adjunc_name_item_grid_show_photo);
            convertView.setTag(holder);

            // The listener is attached once per inflated view and is not reattached on rebind, so
            // later calls to setClickListener do not reach existing cells; the listener reads the
            // clicked item from the holder tag rather than from a captured position.
            convertView.setOnClickListener(clickListener);
        }
        AttachmentInfo item = getItem(position);
        bindView(convertView, item);
        return convertView;
    }

    private void bindView(View convertView, AttachmentInfo item) {
        ViewHolder holder = (ViewHolder) convertView.getTag();

        if (item instanceof VideoItem) {
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.durationText.setVisibility(View.VISIBLE);
            VideoItem videoItem = (VideoItem) item;
            // When getDuration() is 0, the duration view is stored as the thumbnail's tag instead of being
            // filled here.
            if (videoItem.getDuration() == 0) {
                holder.thumbnail.setTag(holder.durationText);
            } else {
                holder.durationText.setText(videoItem.getDurationText());
            }
            photoSource.loadImage(videoItem, holder.thumbnail);
        } else if (item instanceof ImageItem) {
            holder.playIcon.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            photoSource.loadImage(item.getPath(), holder.thumbnail);
        }
        // Name text is written only when DialogUtils.isEnabled() is true; otherwise a recycled
        // cell keeps whatever text it already had.
        if (DialogUtils.isEnabled()) {
            holder.nameText.setText(item.getName());
        }
        // A fresh PhotoItem carrying getIndex() is set on every bind, not only on inflate. The click
        // handler reads its index to find the item, so recycled views must not keep an old value.
        PhotoAdapter.PhotoItem photoItem = new PhotoAdapter.PhotoItem();
        photoItem.index = item.getIndex();
        holder.setItem(photoItem);
    }

    /**
     * Replaces the list reference without notifying; the caller triggers notifyDataSetChanged.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    public void setClickListener(DebouncedViewClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public static class ViewHolder {
        public ImageView thumbnail;
        public ImageView playIcon;
        public TextView durationText;
        public TextView nameText;
        public PhotoAdapter.PhotoItem item;

        public ViewHolder() {
        }

        public void setItem(PhotoAdapter.PhotoItem item) {
            this.item = item;
        }
    }
}
