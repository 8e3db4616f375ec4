/*
 * Shows a swipeable pager of attachment records, images or videos, passed in the intent as
 * 'adjunct_list' with a start index 'show_index', plus previous, next, details and delete buttons.
 * pageChangeListener keeps currentPage and the title in step with the pager, calling onUnselected
 * on the page being left before onSelected on the new one. Previous and next taps share a
 * navigation lock that a delayed task clears. Deletion is gated by ViewUtils.deleteAdjunctPolicy
 * and the login state and confirmed in a dialog; it then removes the record, its file and its
 * database row, refreshes the pager and broadcasts the change.
 */
package main.com.mapzone_utils_camera.video.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import adjunct.AdjunctManager;
import adjunct.AdjunctQuery;
import adjunct.AdjunctRecord;

import app.callback2.DebouncedViewClickListener;
import app.photo.ViewUtils;
import app.util3.AppSettings;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.lorvetec_utils_camera.R;
import com.calvira.dradavo.error.ContextTask;

import java.io.File;
import java.util.ArrayList;

import main.com.mapzone_utils_camera.photo.activity.CameraBaseActivity;
import main.com.mapzone_utils_camera.photo.activity.MPhotoShowActivity;
import media.RotatableButton;

import photo.AdjunctPWPagerAdapter;

import dialog.DialogUtils;

public class VideoPlayPWActivity extends CameraBaseActivity {
    /**
     * 当前viewpageIndex
     */
    public int currentPage = -1;
    /**
     * 上一步页面下标
     */
    private int lastPageIndex = -1;
    /**
     * 附件PW适配器
     */
    private AdjunctPWPagerAdapter pagerAdapter;
    /**
     * 显示附件的ViewPager
     */
    private ViewPager viewPager;
    /**
     * 顶部TextView(附件名称)
     */
    private TextView titleText;
    /**
     * 底部控制按钮
     */
    private RotatableButton lastButton, nextButton;
    /**
     * 从上一个activity传入过来的附件集合
     */
    private ArrayList adjunctList;
    /**
     * 从上一个activity传入过来的附件的索引
     */
    private int startIndex;

    /**
     * 关闭activity
     */
    private void closeActivity3() {
        finish();
    }


    /**
     * Works on the pager's current item and words the prompt by type: type 1 asks about an image
     * (图片), and any other type asks about a video (视频).
     */
    private void confirmDeleteAdjunct() {
        int current = viewPager.getCurrentItem();

        AdjunctRecord adjunct = (AdjunctRecord) adjunctList
                .get(current);
        int type = adjunct.getAdjunctType();
        String message = "是否删除当前浏览的" + (type == 1 ? "图片" : "视频") + "？";

        // 确认删除
        DialogUtils.showConfirmDialog(this, "删除", message, false, new DeleteClickListener(adjunct));
    }

    /**
     * 删除附件
     *
     * @param adjunct
     */
    private void deleteAdjunct(AdjunctRecord adjunct) {

        // The record leaves the list before the adapter is notified below. The file is
        // getAdjunctPath plus '/' plus the record name; for example, '/p/附件/g1' and 'a.mp4' give
        // '/p/附件/g1/a.mp4'.
        adjunctList.remove(adjunct);
        String customPhotoPath = getAdjunctPath(adjunct);
        File file = new File(customPhotoPath + "/"
                + adjunct.getAdjunctName());
        if (file.exists()) {
            file.delete();
        }
        // The database row is matched by the record's type and the file name.
        AdjunctQuery appendSQL = new AdjunctQuery.AdjunctQueryBuilder()
                .whereAdjunctType(adjunct.getAdjunctType())
                .whereAdjunctName(file.getName()).build();
        AdjunctManager.getInstance().deleteByQuery(appendSQL);
        // shownPage is read before the refresh. If the pager stays on that index, the listener is
        // called by hand: deleting item 2 of 5 leaves index 2 holding the former item 3, whose
        // title and selection must be shown.
        int shownPage = viewPager.getCurrentItem();
        currentPage = -1;
        pagerAdapter.notifyDataSetChanged();
        if (adjunctList.size() > 0 && viewPager.getCurrentItem() == shownPage) {
            pageChangeListener.onPageSelected(shownPage);
        }


        // The 'groupListen' broadcast carries the delete operation with the record's uuid and
        // stored path.
        Intent intent = new Intent("groupListen");
        intent.putExtra(ViewUtils.KEY_OPERATION, ViewUtils.OPERATION_DELETE);
        intent.putExtra(ViewUtils.KEY_UUID, adjunct.getUuid());
        intent.putExtra(ViewUtils.KEY_ADJUNCT_PATH, adjunct.getAdjunctPath());
        sendBroadcast(intent);
        // With nothing left to show, a toast appears and the screen closes.
        if (adjunctList.size() == 0) {
            Toast.makeText(getBaseContext(), "无图片预览",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reads the custom folder from the 'CUSTOMPHOTOPATH' key of the 'MAPZONE_3_SETTING'
     * preferences. It returns an empty string when the key is unset, which sends getAdjunctPath to
     * its fallbacks.
     */
    private String getCustomPhotoPath() {
        SharedPreferences sharedPreferences = getSharedPreferences("MAPZONE_3_SETTING", MODE_PRIVATE);
        String customPath = "";
        if (sharedPreferences != null) {
            customPath = sharedPreferences.getString("CUSTOMPHOTOPATH", "");
        }
        return customPath;
    }

    /**
     * Keeps the record chosen when the dialog opened; only the confirm button deletes it, while
     * any button press dismisses the dialog.
     */
    private class DeleteClickListener extends
            DialogUtils.DialogClickListener {
        private AdjunctRecord attachment;

        public DeleteClickListener(AdjunctRecord attachment) {
            this.attachment = attachment;
        }

        @Override
        public void onClickListener_try(View view, Dialog dialog) {
            if (view.getId() == R.id.dialog_sure) {
                deleteAdjunct(attachment);
            }
            dialog.dismiss();
        }
    }

    /**
     * 底部按钮点击事件
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            int id = v.getId();
            if (id == R.id.last_adjunct_show_adjunct_activity) {
                if (!navigationLocked) {
                    lockNavigation();
                    showPrevious();
                }
            } else if (id == R.id.next_adjunct_show_adjunct_activity) {
                if (!navigationLocked) {
                    lockNavigation();
                    showNext();
                }
            } else if (id == R.id.adjunct_details_show_adjunct_activity) {
                showDetails();
            } else if (id == R.id.adjunct_delete_show_adjunct_activity) {
                // Policy '2' refuses deletion. Policy '1' needs a login and, when the record's
                // extra info names an author, requires that author to equal the login user name.
                // Policy '0', any other value, or an empty policy goes straight to the
                // confirmation. Example under '1': with user 'u1' logged in, extra info 'u2' gives
                // the refusal message, while empty extra info gives the confirmation.
                int currentItem = viewPager.getCurrentItem();
                final AdjunctRecord record = (AdjunctRecord) adjunctList
                        .get(currentItem);
                if (!TextUtils
                        .isEmpty(ViewUtils.deleteAdjunctPolicy)) {
                    if (ViewUtils.deleteAdjunctPolicy
                            .equalsIgnoreCase("2")) {//不允许删除附件
                        // Open dialogs are closed before each refusal message is shown.
                        DialogUtils.dismissDialogs();
                        DialogUtils.showMessageDialog(VideoPlayPWActivity.this,
                                "该程序配置为不允许删除附件。");
                    } else if (ViewUtils.deleteAdjunctPolicy
                            .equalsIgnoreCase("1")) {//只允许登录人员删除自己的附件+阻止非登录人员删除附件
                        if (LoginSet.userLogin.isLogin()) {
                            String loginName = LoginSet.userLogin
                                    .getLoginInfo().getUserName();
                            String aPhBelong = record
                                    .getExtraInfo();
                            if (!TextUtils.isEmpty(aPhBelong)) {
                                if (loginName.equals(aPhBelong)) {
                                    confirmDeleteAdjunct();
                                } else {
                                    DialogUtils.dismissDialogs();
                                    DialogUtils
                                            .showMessageDialog(VideoPlayPWActivity.this,
                                                    "登录人员非附件作者，没有权限删除该附件。");
                                }
                            } else {//附件没有配置作者可以删除
                                confirmDeleteAdjunct();
                            }
                        } else {
                            DialogUtils.dismissDialogs();
                            DialogUtils.showMessageDialog(VideoPlayPWActivity.this,
                                    "需要登录后才可以执行删除操作，已经配置仅附件的作者才有权限删除附件。");
                        }
                    } else if (ViewUtils.deleteAdjunctPolicy
                            .equalsIgnoreCase("0")) {//正常删除
                        confirmDeleteAdjunct();
                    } else {//正常删除
                        confirmDeleteAdjunct();
                    }
                } else {//没有配置，直接删除
                    confirmDeleteAdjunct();
                }
            }
        }
    };
    /**
     * 导航锁
     */
    private boolean navigationLocked = false;

    /**
     * 页面切换监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // -1 means no page is current yet. Otherwise the previous page
            // is told it lost focus before the new one gains it.
            if (currentPage != -1) {
                pagerAdapter.getViewAt(currentPage).onUnselected();
            }
            currentPage = position;
            // The title follows the record now at the selected position.
            AdjunctRecord adjunctRecord = (AdjunctRecord) (adjunctList.get(position));
            String name = adjunctRecord.getAdjunctName();
            titleText.setText(name);
            // The new page is told it is selected only after currentPage is updated.
            pagerAdapter.getViewAt(currentPage).onSelected();

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * 底栏按钮绑定
     */
    private void bindBottomButtons(ViewGroup bottomBar) {
        // lastButton and nextButton are kept as fields; lockNavigation posts its delayed unlock
        // through lastButton.
        lastButton = (RotatableButton) bottomBar
                .findViewById(R.id.last_adjunct_show_adjunct_activity);
        nextButton = (RotatableButton) bottomBar
                .findViewById(R.id.next_adjunct_show_adjunct_activity);
        RotatableButton detailsButton = (RotatableButton) bottomBar
                .findViewById(R.id.adjunct_details_show_adjunct_activity);
        RotatableButton adjunctDeleteButton = (RotatableButton) bottomBar
                .findViewById(R.id.adjunct_delete_show_adjunct_activity);
        lastButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        detailsButton.setOnClickListener(clickListener);
        adjunctDeleteButton.setOnClickListener(clickListener);
    }

    private void showPrevious() {
        int current = viewPager.getCurrentItem();//当前总界面位置
        // Index 0 is the first page; going back from it only shows a toast.
        if (current > 0) {
            viewPager.setCurrentItem(current - 1, true);
        } else {
            Toast.makeText(getBaseContext(), "当前已经是第一张。",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void showNext() {
        int current = viewPager.getCurrentItem();
        // The last index is count minus 1; with 4 items, index 3 shows the toast instead of
        // moving.
        if (current < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(current + 1, true);
        } else {
            Toast.makeText(getBaseContext(), "当前已经是最后一张。",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void showDetails() {
        int currentIndex = viewPager.getCurrentItem();
        AdjunctRecord record = (AdjunctRecord) adjunctList
                .get(currentIndex);
        // The details dialog gets the record together with its folder from getAdjunctPath.
        String path = getAdjunctPath(record);
        View view = MPhotoShowActivity.buildDetailView(this,
                record, path);
        DialogUtils.showViewDialogEx(this,
                "详情", view, true);
    }

    /**
     * Builds a record's folder in one of three ways. With a custom folder it is project dir /
     * custom / record path; otherwise, with a project name, it is project dir / 附件 / record path;
     * otherwise it is the default dir plus '/照片/', without the record's path. Example: project dir
     * '/p', custom 'pics' and record path 'g1' give '/p/pics/g1'.
     */
    public String getAdjunctPath(AdjunctRecord adjunctRecord) {

        AppSettings settings = AppSettings.getInstance();
        String photoPath = getCustomPhotoPath();
        if (!TextUtils.isEmpty(photoPath)) {
            photoPath = settings.getProjectDir()
                    + File.separator + photoPath + File.separator + adjunctRecord.getAdjunctPath();
        } else if (!TextUtils.isEmpty(settings.getProjectName())) {
            photoPath = settings.getProjectDir()
                    + File.separator + "附件"
                    + File.separator + adjunctRecord.getAdjunctPath();
        } else {
            photoPath = settings.getDefaultDir()
                    + "/照片/";
        }
        return photoPath;

    }

    private void lockNavigation() {
        navigationLocked = true;
        // The unlock runs on lastButton's message queue after MPhotoShowActivity.clickDelay
        // milliseconds.
        lastButton.postDelayed(new ContextTask(this) {
            @Override
            public void execute() {
                navigationLocked = false;
            }
        }, MPhotoShowActivity.clickDelay);
    }

    private void initData() {
        // Both extras are required: 'show_index' is unboxed from Integer and used to index the
        // list, so a missing extra or an out-of-range index fails here.
        adjunctList = (ArrayList) getIntent().getSerializableExtra(
                "adjunct_list");
        startIndex = (Integer) getIntent().getSerializableExtra("show_index");
        viewPager = (ViewPager) findViewById(R.id.vp_show_picture_and_video);
        titleText = (TextView) findViewById(R.id.tv_title_show_adjunct_activity);
        View backView = findViewById(R.id.camera_title_back);
        backView.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                closeActivity3();
            }
        });
        ViewGroup bottomBar = (ViewGroup) findViewById(R.id.bottom_bar_show_adjunct_activity);
        AdjunctRecord adjunctRecord = (AdjunctRecord) (adjunctList.get(startIndex));
        String name = adjunctRecord.getAdjunctName();
        titleText.setText(name);
        pagerAdapter = new AdjunctPWPagerAdapter(this, adjunctList);
        viewPager.setAdapter(pagerAdapter);
        // The listener is added after setCurrentItem, so the initial placement doesn't go through
        // it. currentPage is set by hand so that the first page change calls onUnselected on the
        // starting page.
        viewPager.setCurrentItem(startIndex);
        currentPage = startIndex;
        viewPager.addOnPageChangeListener(pageChangeListener);
        bindBottomButtons(bottomBar);
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        // The layout must be set before initData looks up its views.
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_layout_show_adjunct);
        initData();
    }
}
