/*
 * RecyclerView adapter where each row is one group of AttachmentInfo items, drawn as a date header
 * plus a grid view sized from the group's item count. Groups are ArrayLists held in one outer
 * list, and items are also addressed by a flat position running across all groups in order.
 * distributeItems turns sorted flat positions into group and in-group indices, and removeItems
 * deletes them while correcting for earlier deletions. Removals refresh the whole list with
 * notifyDataSetChanged rather than per-row notifications.
 */
package photo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec_utils_camera.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import main.com.mapzone_utils_camera.photo.view.AdjunctItemView;

import app.callback2.DebouncedViewClickListener;
import app.photo.DialogUtils;
import app.photo.ViewUtils;

import common.GridColumnSettings;

import media.AttachmentInfo;

import wb.ImageLoader;

public class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the most recently constructed adapter sets it for all; it is 0 unless
     * DialogUtils.isEnabled(), when it adds the caption height to each grid row.
     */
    public static int photoItemTextHeight;
    private DebouncedViewClickListener clickListener;
    private Context context;
    /**
     * Holds the grid's column count, not a pixel width.
     */
    private final int itemWidth;
    private List groups;
    private LayoutInflater inflater;
    private ImageLoader photoCallback;
    private Comparator<PhotoItem> timeComparator = new Comparator<PhotoItem>() {

        @Override
        public int compare(PhotoAdapter.PhotoItem me, PhotoAdapter.PhotoItem fellow) {
            // Orders PhotoItems by ascending time, which distributeItems treats as a flat
            // position.
            return me.time < fellow.time ? -1 : 1;
        }
    };

    public PhotoAdapter(Context context, List groups, ImageLoader callback) {
        this.groups = groups == null ? new ArrayList() : groups;
        this.context = context;
        this.itemWidth = GridColumnSettings.getColumnCount();
        this.photoItemTextHeight = DialogUtils.isEnabled() ? context.getResources().getDimensionPixelSize(R.dimen.photo_item_textheight) : 0;
        this.inflater = LayoutInflater.from(context);
        this.photoCallback = callback;
    }

    // Items must be sorted; indices are shifted for entries and groups already removed.
    private void removeItems(List items) {
        int groupRemoves = 0;
        List arraylist = null;
        int lastIndex = -1;
        int removals = 0;
        for (PhotoItem item : (List<PhotoItem>) items) {
            // Shifts the group index down by the number of whole groups deleted so far in this
            // call.
            item.groupIndex -= groupRemoves;
            // Within one group each earlier removal moves later items one slot left, so the
            // in-group index drops by the running count. Removing flat positions 0 and 1 from
            // [a,b,c] deletes index 0, then index 1 - 1 = 0, leaving [c].
            if (lastIndex == item.groupIndex) {
                removals++;
                item.indexInGroup -= removals;
            } else {
                arraylist = (List) this.groups.get(item.groupIndex);
                lastIndex = item.groupIndex;
                removals = 0;
            }
            if (arraylist == null) continue;
            // Deleting a group's last item removes the whole group; lastIndex resets so the next
            // item reloads its group list.
            if (arraylist.size() == 1) {
                this.groups.remove(item.groupIndex);
                groupRemoves++;
                lastIndex = -1;
                continue;
            }
            arraylist.remove(item.indexInGroup);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Sums the sizes of all groups before index, giving the flat position of that group's first
     * item; sizes [3,2,4] and index 2 give 5.
     */
    public int getItemOffset(int index) {
        int itemCount = 0;
        if (index == 0) return itemCount;
        for (int i = index - 1; i >= 0; --i) {
            itemCount += ((ArrayList) this.groups.get(i)).size();
        }
        return itemCount;
    }

    public void bindGroup(PhotoViewHolder holder, int position) {
        int itemOffset = this.getItemOffset(position);
        ArrayList rawInfo = (ArrayList) this.groups.get(position);
        // The header shows the first item's date, so the group needs at least one item.
        holder.dateText.setText(((AttachmentInfo) rawInfo.get(0)).getDateTime());
        holder.itemView.setData(position, itemOffset, rawInfo, this.clickListener, this.photoCallback);
        // The cast requires the grid's layout params to be LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
        // Rows times cell height: 7 items in 3 columns on a 1080-pixel screen with a 40-pixel
        // caption give ceil(7/3) = 3 rows of 360 + 40, so 1200.
        layoutParams.height = (int) Math.ceil(rawInfo.size() * 1.0F / this.itemWidth) * (ViewUtils.getScreenWidth(this.context) / this.itemWidth + photoItemTextHeight);
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(this.inflater.inflate(R.layout.photo_list_item, parent, false));
    }

    /**
     * Removes only the first item whose getIndex() equals id, scanning groups in order, and drops
     * the group if it empties; with no match nothing is notified.
     */
    public void removeItemById(int id) {
        ArrayList list;
        for (int i = 0; i < this.groups.size(); ++i) {
            list = (ArrayList) this.groups.get(i);
            for (int j = list.size() - 1; j >= 0; --j) {
                if (((AttachmentInfo) list.get(j)).getIndex() != id) continue;
                list.remove(j);
                if (list.size() == 0) {
                    this.groups.remove(i);
                }
                this.notifyDataSetChanged();
                return;
            }
        }
    }

    // Maps each item's flat position to its group and its index within that group, then removes them.
    public void distributeItems(List items) {
        if (items == null) {
            return;
        }
        // Sorting by time puts the flat positions in ascending order, which removeItems relies on.
        Collections.sort(items, this.timeComparator);
        int lastGroupAmount;
        // Number of groups, not items.
        int groupSize = this.getItemCount();
        int itemsSize = items.size();
        int accumulatedItems = 0;
        int itemDone = 0;
        groupLoop: for (int group = 0; group < groupSize; ++group) {
            lastGroupAmount = ((ArrayList) this.groups.get(group)).size();
            accumulatedItems += lastGroupAmount;
            while (itemDone < itemsSize) {
                PhotoItem item = (PhotoItem) items.get(itemDone);
                // An item falls in this group once the running total passes its position. Sizes
                // [3,2]: position 4 fails in group 0 (total 3), then in group 1 the total is 5, so
                // indexInGroup = 4 + 2 - 5 = 1.
                if (accumulatedItems > item.time) {
                    item.groupIndex = group;
                    item.indexInGroup = item.time + lastGroupAmount - accumulatedItems;
                    ++itemDone;
                    continue;
                }
                if (accumulatedItems > item.time) {
                    ++itemDone;
                    continue;
                }
                // The item lies in a later group, so leave the inner loop and add the next group's
                // size.
                if (itemDone != itemsSize) break;
                break groupLoop;
            }
        }
        this.removeItems(items);
    }

    public void setClickListener(DebouncedViewClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.groups == null ? 0 : this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindGroup((PhotoViewHolder) holder, position);
    }

    /**
     * Groups may be null, which getItemCount reports as 0; the refresh is posted to the UI thread
     * only when the context is an Activity, otherwise nothing is notified.
     */
    public void setData(List data) {
        this.groups = data;
        if (this.context != null && this.context instanceof Activity) {
            ((Activity) this.context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    PhotoAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * time carries the item's flat position for distributeItems, which fills groupIndex and
     * indexInGroup; removeItems then adjusts both.
     */
    public static class PhotoItem implements Serializable {
        public int groupIndex;
        public int index = -1;
        public int indexInGroup;
        public int time;
    }

    /**
     * Finds the grid view and the date text inside the inflated photo_list_item row.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        AdjunctItemView itemView;
        TextView dateText;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.itemView = (AdjunctItemView) itemView.findViewById(R.id.photo_list_item_show);
            this.dateText = (TextView) itemView.findViewById(R.id.photo_list_item_datetime);
        }
    }

}
