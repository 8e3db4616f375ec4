/*
 * Shows the loaded attachments in a vertical RecyclerView through PhotoAdapter, optionally
 * grouped, and opens the video player for a tapped item, downloading the file first when it is
 * missing. initView takes the image loader from the hosting MPhotoGridActivity, builds the adapter
 * and requests the list. The load callback numbers the items in load order and passes them through
 * PhotoLoader.groupMedia into the adapter. Clicks map the tag's index back to a position in
 * photoItems, which both the player and the download callback use. setGroupMode only affects a
 * list loaded after it is set.
 */
package app.photo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec_utils_camera.R;

import java.util.ArrayList;
import java.util.List;

import main.com.mapzone_utils_camera.photo.activity.MPhotoGridActivity;
import main.com.mapzone_utils_camera.photo.activity.PhotoLoader;

import app.callback2.DebouncedViewClickListener;
import app.photo.ImageDownloader;
import media.AttachmentInfo;
import photo.PhotoAdapter;
import wb.ImageLoader;

public class PhotoListFragment extends PhotoBrowseFragment {

    private RecyclerView recyclerView;
    private PhotoAdapter adapter;
    private ImageLoader photoSource;
    /**
     * The ungrouped list as loaded, kept in load order; this class never reorders it.
     */
    public ArrayList photoItems;
    /**
     * Position in photoItems of the last click; refreshListener reads it after a download.
     */
    private int selectedPos;
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            Context context = view.getContext();
            PhotoAdapter.PhotoItem item = (PhotoAdapter.PhotoItem) view.getTag();
            // The tag's index is the attachment's assigned index; its position in photoItems is
            // looked up, as a deletion may leave photoItems longer than the shown groups.
            selectedPos = 0;
            // The scan stops at the first item whose index matches, so the tag must name an item
            // that is present in photoItems.
            while (((AttachmentInfo) photoItems.get(selectedPos)).getIndex() != item.index) {
                selectedPos++;
            }
            AttachmentInfo photoItem = (AttachmentInfo) photoItems.get(selectedPos);
            String path = photoItem.getPath();
            if (fileExists(path)) {
                // 如果存在 直接打开
                openVideoPlayer(photoItems, selectedPos);
            } else {
                // 如果不存在则下载
                ImageDownloader.loadImage(context, photoItem, refreshListener);
            }

        }
    };

    private ImageDownloader.OnAttachmentDownloadListener refreshListener = new ImageDownloader.OnAttachmentDownloadListener() {
        @Override
        public void onDownloaded(AttachmentInfo attachment) {
            // Opens the player at the most recent click's position rather than looking up the
            // downloaded attachment; no adapter refresh happens first.
            openVideoPlayer(photoItems, selectedPos);
        }
    };
    /**
     * Passed to PhotoLoader.groupMedia when the list loads; false by default.
     */
    private boolean groupMode = false;

    private void initView(View view) {
        MPhotoGridActivity activity = (MPhotoGridActivity) getActivity();
        photoSource = activity.getPhotoLoader();

        recyclerView = view.findViewById(R.id.photo_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PhotoAdapter(getContext(), null, photoSource);
        adapter.setClickListener(clickListener);
        recyclerView.setAdapter(adapter);

        activity.loadPhotoList(new PhotoLoader.MediaLoadCallback() {
            @Override
            public void onItemsLoaded(ArrayList data) {
                photoItems = data;
                // Items get setIndex(0), setIndex(1), ... in load order; a click finds its item in
                // photoItems by this index.
                int i = 0;
                for (AttachmentInfo item : (ArrayList<AttachmentInfo>) data) {
                    item.setIndex(i++);
                }
                List items = PhotoLoader.groupMedia(data, groupMode);
                adapter.setData(items);
            }
        });
    }

    @Override
    public void removeItems(ArrayList<Integer> ids) {

    }

    @Override
    public void removeItem(int id) {
        // Removal is delegated to the adapter by assigned index; photoItems still holds the item.
        adapter.removeItemById(id);
    }

    @Override
    public void updateItems(List allItems) {
        // Hands the full list to the adapter for redistribution; photoItems is not replaced.
        adapter.distributeItems(allItems);
    }

    public void setGroupMode(boolean groupMode) {
        this.groupMode = groupMode;
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_group_show_photo, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy_try() {
        photoSource.release();
        System.gc();
    }

    @Override
    public void onResume_try() throws Exception {
        super.onResume_try();
        // Rebinds visible rows whenever the fragment resumes, such as on return from the player;
        // adapter stays null until the view has been created.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
