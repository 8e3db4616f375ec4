/*
 * Abstract base for the photo browsing fragments. Subclasses supply the removal and update of
 * shown items. The shared helpers launch VideoPlayActivity on a list of attachments at a start
 * index, and check whether a path points at an existing file, which subclasses use to choose
 * between playing and downloading.
 */
package app.photo.ui;

import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import main.com.mapzone_utils_camera.video.activity.VideoPlayActivity;

import com.calvira.dradavo.base.BaseFragment2;

import media.AttachmentInfo;

public abstract class PhotoBrowseFragment extends BaseFragment2 {

    public abstract void removeItems(ArrayList<Integer> ids);

    /**
     * 根据id删除相应的item
     */
    public abstract void removeItem(int id);


    /**
     * 更新items
     */
    public abstract void updateItems(List allItems);


    public void openVideoPlayer(ArrayList<AttachmentInfo> photoItems, int index) {
        ArrayList<AttachmentInfo> uniqueItems = photoItems;
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("adjunct_list", uniqueItems);
        intent.putExtra("show_index", index);
        startActivity(intent);
    }

    /**
     * 文件是否存在
     */
    public boolean fileExists(String path) {
        // An empty or null path yields false without touching the file system; otherwise the
        // result is whether the file exists.
        boolean exists = !TextUtils.isEmpty(path);
        if (exists) {
            exists = new File(path).exists();
        }
        return exists;
    }


}
