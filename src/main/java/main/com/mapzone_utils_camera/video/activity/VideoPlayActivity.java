/*
 * Pages through a list of photo and video attachments passed in the intent, starting at a given
 * index, and keeps the title set to the selected item's description. The previous and next buttons
 * move the ViewPager and are locked for a short delay after each use. The page listener tells the
 * page being left that it is unselected and tells the new one that it is selected. Delete runs
 * through the configured delete policy and a confirm dialog, then removes the list entry, the file
 * and its metadata record, refreshes the pager and broadcasts the change, closing the page when
 * nothing is left.
 */
package main.com.mapzone_utils_camera.video.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import adjunct.AdjunctManager;
import adjunct.AdjunctQuery;

import app.callback2.DebouncedViewClickListener;
import app.photo.ViewUtils;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.lorvetec_utils_camera.R;
import com.calvira.dradavo.error.ContextTask;

import java.io.File;
import java.util.ArrayList;

import main.com.mapzone_utils_camera.photo.activity.CameraBaseActivity;
import main.com.mapzone_utils_camera.photo.activity.MPhotoShowActivity;
import media.RotatableButton;

import media.AttachmentInfo;

import photo.AdjunctPagerAdapter;

import dialog.DialogUtils;

/**
 * 电子像册视频播放页面
 */

public class VideoPlayActivity
    extends CameraBaseActivity {

  private TextView titleView;
  private ArrayList adjunctList;
  private int showIndex;
  private ViewPager viewPager;
  private AdjunctPagerAdapter pagerAdapter;
  private RotatableButton lastButton;
  private RotatableButton nextButton;
  private int pendingIndex = -1;
  /**
   * 当前页下标
   */
  public int currentPage = -1;
  /**
   * True while previous/next are locked; lockSwitching sets it and a delayed task clears it.
   */
  private boolean switching = false;

  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    // Window features must be requested before any content view is set, hence before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏

    super.onCreate_try(savedInstanceState);
    setContentView(R.layout.activity_layout_show_adjunct);

    initData();

  }

  private void initData() {

    // Both extras are required: show_index must be a valid position in adjunct_list, which is read
    // without checks.
    adjunctList = (ArrayList) getIntent()
        .getSerializableExtra("adjunct_list");
    showIndex = (Integer) getIntent().getSerializableExtra("show_index");
    viewPager = (ViewPager) findViewById(R.id.vp_show_picture_and_video);
    titleView = (TextView) findViewById(R.id.tv_title_show_adjunct_activity);
    View backView = findViewById(R.id.camera_title_back);
    ViewGroup bottomBarView = (ViewGroup) findViewById(
        R.id.bottom_bar_show_adjunct_activity);
    backView.setOnClickListener(new DebouncedViewClickListener() {
      @Override
      public void onClick_try(View v) {
        closeActivity2();
      }
    });

    String tipStr = ((AttachmentInfo) adjunctList.get(showIndex)).getDescription();
    titleView.setText(tipStr);

    pagerAdapter = new AdjunctPagerAdapter(this, adjunctList);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(showIndex);
    // Seeding currentPage here lets the first onPageSelected call unselect the starting page.
    currentPage = showIndex;
    viewPager.addOnPageChangeListener(pageChangeListener);
    bindBottomBar(bottomBarView);
  }

  // 底部按钮点击监听，防快速点击
  private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
    @Override
    public void onClick_try(View v) {
      int id = v.getId();
      if (id == R.id.last_adjunct_show_adjunct_activity) {
        // Clicks arriving while switching is true are dropped, so rapid taps move at most one page
        // per delay period.
        if (!switching) {
          lockSwitching();
          showPrevious();
        }

      } else if (id == R.id.next_adjunct_show_adjunct_activity) {
        if (!switching) {
          lockSwitching();
          showNext();
        }

      } else if (id == R.id.adjunct_details_show_adjunct_activity) {
        showDetails();
      } else if (id == R.id.adjunct_delete_show_adjunct_activity) {
        int currentIndex = viewPager.getCurrentItem();
        AttachmentInfo adjunct = (AttachmentInfo) adjunctList
            .get(currentIndex);

        // Policy values: 2 refuses deletion. 1 allows it only for a logged-in user whose name
        // equals the attachment author, or when the author is empty. 0, any other value, or no
        // value goes straight to the confirm dialog. -1 also reaches the dialog here, but
        // bindBottomBar hides the button in that case.
        if (!TextUtils.isEmpty(ViewUtils.deleteAdjunctPolicy)) {
          // 2表示不允许删除附件
          if (ViewUtils.deleteAdjunctPolicy
              .equalsIgnoreCase("2")) {
            DialogUtils.dismissCurrent();
            DialogUtils.showMessage(VideoPlayActivity.this,
                "该程序配置为不允许删除附件。");

          } else if (ViewUtils.deleteAdjunctPolicy.equalsIgnoreCase("1")) { // 1表示只有附件作者（登录人员与附件作者相同）才能删除
            if (LoginSet.userLogin.isLogin()) {
              String userName = LoginSet.userLogin.getLoginInfo()
                  .getUserName(); // 登录人账号
              String authorOfTheAttachment = adjunct.getAuthor();
              if (!TextUtils.isEmpty(authorOfTheAttachment)) {
                if (userName.equals(authorOfTheAttachment)) {// 登录人账号和附件的作者相等的时候
                  confirmDelete();
                } else { // 登录人账号和附件的作者不相等的时候
                  DialogUtils.dismissCurrent();
                  DialogUtils.showMessage(VideoPlayActivity.this,
                      "登录人员非附件作者，没有权限删除该附件。");

                }
              } else { // 为空
                confirmDelete();
              }

            } else { // 未登录
              DialogUtils.dismissCurrent();
              DialogUtils.showMessage(VideoPlayActivity.this,
                  "需要登录后才可以执行删除操作，已经配置仅附件的作者才有权限删除附件。");

            }
          } else if (ViewUtils.deleteAdjunctPolicy.equalsIgnoreCase("0")) { // 0表示可以删除
            confirmDelete();
          } else { // 其他配置值
            confirmDelete();
          }

        } else { // 未配置时允许删除
          confirmDelete();

        }
      }

    }
  };

  // 翻页监听
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {
      // currentPage is -1 only before initData seeds it; otherwise the page being left is told it
      // lost selection before the new one is selected.
      if (currentPage != -1) {
        pagerAdapter.getViewAt(currentPage).onUnselected();
      }
      currentPage = position;
      AttachmentInfo adjunct = (AttachmentInfo) adjunctList
          .get(position);
      String desc = adjunct.getDescription();
      titleView.setText(desc);
      pagerAdapter.getViewAt(currentPage).onSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
    }
  };

  private void confirmDelete() {
    int currentIndex = viewPager.getCurrentItem();
    AttachmentInfo adjunct = (AttachmentInfo) adjunctList.get(currentIndex);
    int type = adjunct.getFileType();
    // File type 1 is worded as a picture, and every other type as a video.
    String message = "是否删除当前浏览的" + (type == 1 ? "图片" : "视频") + "？";
    // The attachment is bound to the listener now, so confirming deletes the item that was shown
    // at the time of the tap.
    DialogUtils.showConfirm(this, "删除", message, false, new DeleteConfirmListener(
        adjunct));
  }

  /**
   * 删除确认框点击监听
   */
  private class DeleteConfirmListener extends DialogUtils.DialogClickListener {
    private AttachmentInfo adjunct;

    public DeleteConfirmListener(AttachmentInfo adjunct) {
      super();
      this.adjunct = adjunct;
    }

    @Override
    public void onClickListener_try(View v, Dialog dialog) {
      int id = v.getId();
      // Only the confirm button deletes; any click routed here closes the dialog.
      if (id == R.id.dialog_sure) {
        deleteAdjunct(adjunct);
      }
      dialog.dismiss();
    }
  }

  private void closeActivity2() {
    this.finish();

  }

  private void lockSwitching() {
    this.switching = true;
    // The unlock is posted on the button's message queue to run after
    // MPhotoShowActivity.clickDelay milliseconds.
    lastButton.postDelayed(new ContextTask(this) {

      @Override
      public void execute() {
        switching = false;
      }
    }, MPhotoShowActivity.clickDelay);

  }

  /**
   * 删除附件信息
   *
   * @param adjunct
   */
  private void deleteAdjunct(AttachmentInfo adjunct) {
    adjunctList.remove(adjunct);// 删除附件
    // The file is removed only if it exists; the metadata record is deleted regardless, matched on
    // file type and file name.
    File file = new File(adjunct.getPath());
    if (file.exists()) {
      file.delete();
    }
    // 删除附件记录
    AdjunctQuery metaData = new AdjunctQuery.AdjunctQueryBuilder()
        .whereAdjunctType(adjunct.getFileType())// 文件类型
        .whereAdjunctName(file.getName())// 附件文件名
        .build();
    AdjunctManager.getInstance().deleteByQuery(metaData);

    // If the refresh keeps the same index, the pager fires no selection change of its own, so the
    // listener is run by hand to update the title and selection. For example, with A, B, C and B
    // showing, deleting B leaves index 1 now showing C. If the pager moved, its own callback
    // handles it.
    int shownPage = viewPager.getCurrentItem();
    pagerAdapter.notifyDataSetChanged();// 触发刷新
    if (adjunctList.size() > 0 && viewPager.getCurrentItem() == shownPage) {
      pageChangeListener.onPageSelected(shownPage);
    }
    // 发送广播出去
    Intent adjunctIntent = new Intent("groupListen");
    adjunctIntent.putExtra(ViewUtils.KEY_ACTION, ViewUtils.ACTION_DELETE_PHOTO);
    adjunctIntent.putExtra(ViewUtils.KEY_POSITION, adjunct.getIndex());
    adjunctIntent.putExtra(ViewUtils.extraGroupId, adjunct.getGroupId());
    adjunctIntent.putExtra(ViewUtils.extraFileName, adjunct.getName());
    sendBroadcast(adjunctIntent);
    // With the last attachment gone there is nothing to page through, so the page closes after a
    // toast.
    if (adjunctList.size() == 0) {
      Toast toast = Toast.makeText(getBaseContext(),
          "无图片预览",
          Toast.LENGTH_SHORT);
      toast.show();
      finish();// 删除后关闭本页面
    }

  }

  /**
   * 初始化底部按钮
   *
   * @param bottomBarView
   */
  private void bindBottomBar(ViewGroup bottomBarView) {
    lastButton = (RotatableButton) bottomBarView.findViewById(
        R.id.last_adjunct_show_adjunct_activity
    );
    nextButton = (RotatableButton) bottomBarView.findViewById(
        R.id.next_adjunct_show_adjunct_activity
    );
    RotatableButton detailsButton = (RotatableButton) bottomBarView.findViewById(
        R.id.adjunct_details_show_adjunct_activity
    );
    RotatableButton deleteButton = (RotatableButton) bottomBarView.findViewById(
        R.id.adjunct_delete_show_adjunct_activity
    );

    lastButton.setOnClickListener(clickListener);
    nextButton.setOnClickListener(clickListener);
    detailsButton.setOnClickListener(clickListener);
    deleteButton.setOnClickListener(clickListener);

    // 删除按钮的显示，配置为-1 的时候，删除按钮不显示
    if (!TextUtils.isEmpty(ViewUtils.deleteAdjunctPolicy)
        && ViewUtils.deleteAdjunctPolicy.equalsIgnoreCase("-1")) {
      // Policy -1 hides the delete button; any other value, or none, shows it.
      deleteButton.setVisibility(View.GONE);
    } else {
      deleteButton.setVisibility(View.VISIBLE);
    }

  }

  /**
   * 展示上一个
   */
  private void showPrevious() {
    int currentIndex = viewPager.getCurrentItem();
    // At the first item the pager does not move and a toast says so; showNext checks against the
    // adapter count the same way.
    if (currentIndex > 0) {

      viewPager.setCurrentItem(currentIndex - 1, true);
    } else {
      Toast toast = Toast.makeText(getBaseContext(),
          "当前已经是第一张。",
          Toast.LENGTH_LONG);
      toast.show();
    }
  }

  /**
   * 展示下一个
   */
  private void showNext() {
    int currentIndex = viewPager.getCurrentItem();
    if (currentIndex < viewPager.getAdapter()
        .getCount() - 1) {

      viewPager.setCurrentItem(currentIndex + 1, true);
    } else {
      Toast toast = Toast.makeText(getBaseContext(),
          "当前已经是最后一张。",
          Toast.LENGTH_LONG);
      toast.show();
    }
  }

  /**
   * 显示附件详情
   */
  private void showDetails() {
    int currentIndex = viewPager.getCurrentItem();

    // The details view is built by MPhotoShowActivity.buildItemDetailView for the item at the
    // pager's current position, then shown in a dialog.
    View view = MPhotoShowActivity.buildItemDetailView(this,
        (AttachmentInfo) adjunctList.get(currentIndex));
    DialogUtils.showView(this, "详情", view);
  }

  public int getCurrentIndex() {
    // Falls back to the starting index while currentPage is still -1, that is, before initData has
    // run.
    return currentPage == -1 ? showIndex : currentPage;
  }
}
