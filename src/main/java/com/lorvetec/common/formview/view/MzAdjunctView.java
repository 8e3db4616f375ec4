/*
 * A form cell that shows the adjuncts of a data record in a grid and handles adding, opening and
 * deleting them. The grid is built lazily: after layout, a posted task works out the column count
 * from the measured width, creates the AdjunctAdapter with the shared listener and attaches it.
 * bindData supplies the record and its AdjunctMarker, which the camera intent, the delete path and
 * the list screen all read. A click opens a playback activity with the whole list, add starts the
 * camera after a permission check, and a long press deletes after policy checks and a
 * confirmation. The more button opens a full list activity.
 */
package com.lorvetec.common.formview.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adjunct3.Cell;

import app.adapters.AdjunctAdapter;
import app.adapters.PhotoGridAdapter;
import app.photo.ViewUtils;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.lorvetec.camera.activity.MzCameraActivity;
import com.lorvetec.common.R;
import com.lorvetec.common.activity.ShowAdjunctActivity;
import com.calvira.dradavo.base.adjunct.AdjunctMarker;
import com.calvira.dradavo.base.adjunct.AdjunctProcessor;
import com.calvira.dradavo.base.adjunct.AdjunctSettings;
import com.calvira.dradavo.base.adjunct.IAdjunct;
import com.calvira.dradavo.base.data.IDataBean;

import dialog.DialogUtils;

import java.util.List;

import main.com.mapzone_utils_camera.video.activity.VideoPlayActivity;

import adjunct.AdjunctManager;

public class MzAdjunctView extends MzCellView {
    private final TextView countView;
    private final TextView messageView;
    private final RecyclerView pictureGrid;
    private final View moreButton;
    /**
     * Zero until the posted grid setup runs; openAdjunctList passes it through unchanged.
     */
    private int spanCount;
    private IDataBean dataBean;
    private AdjunctAdapter adjunctAdapter;
    private AdjunctMarker adjunctMarker;
    private AdjunctAdapter.AdjunctActionListener adjunctListener = new AdjunctAdapter.AdjunctActionListener() {
        @Override
        public void onAdjunctLongPress(IAdjunct adjunct) {
            handleDelete(adjunct);
        }

        @Override
        public void onAdjunctClick(List adjuncts, int index) {
            // The cast requires this view's context to be an Activity.
            Activity activity = (Activity) getContext();
            Intent intent = new Intent(activity, VideoPlayActivity.class);
            // The list is converted for the intent extra and sent with the index of the tapped
            // item.
            intent.putExtra("adjunct_list", PhotoGridAdapter.toArrayList(adjuncts));
            intent.putExtra("show_index", index);
            activity.startActivity(intent);
        }

        @Override
        public void onAddClick() {
            Activity activity = (Activity) getContext();
            // Only the camera grant is checked; when it is missing, both audio and camera are
            // requested under request code 1324, and this tap launches nothing.
            boolean hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                // 请求权限，需要录音与相机两个权限
                String[] permissions = {
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(activity, permissions, 1324);
            } else {
                Intent video = new Intent(getContext(), MzCameraActivity.class);
                // The record's title and id and the cell's display key go into the extras, so
                // bindData and setCell must have run first.
                video.putExtra("TableId", dataBean.getTitle());
                video.putExtra("DataId", dataBean.getId());
                video.putExtra("ClassifyId", cell.getDisplayKey());
                activity.startActivity(video);
            }
        }
    };

    public MzAdjunctView(Context context) {
        super(context, 1);
        valueIcon.setVisibility(View.GONE);

        setTitleIcon(R.drawable.ic_photo_blue);

        countView = findViewById(R.id.tv_count);
        messageView = findViewById(R.id.tv_message);
        pictureGrid = findViewById(R.id.rv_picture_grid_photo_cell_view);
        moreButton = findViewById(R.id.btn_more_adjunct);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdjunctList(v.getContext());
            }
        });
    }

    private void handleDelete(IAdjunct adjunct) {
        if (canDeleteAdjunct(adjunct)) {
            showDeleteConfirm(adjunct);
        }
    }

    // 删除策略："2" 不允许删除；"1" 仅附件作者登录后可删除
    private boolean canDeleteAdjunct(IAdjunct adjunct) {
        // Checks run in order: read-only refuses without a message, an empty policy allows, "2"
        // refuses with a message, and "1" needs a login whose user name matches the adjunct's file
        // name; any other value allows. For example, under "1" with user A logged in, an adjunct
        // with file name B is refused, while one with an empty file name is allowed.
        if (isEditDisabled()) {
            return false;
        }
        if (TextUtils.isEmpty(ViewUtils.deleteAdjunctPolicy)) {
            return true;
        }
        if (ViewUtils.deleteAdjunctPolicy.equalsIgnoreCase("2")) {
            DialogUtils.showMessage(getContext(), "该程序配置为不允许删除附件。");
            return false;

        }
        if (ViewUtils.deleteAdjunctPolicy.equalsIgnoreCase("1")) {
            if (!LoginSet.userInfo.isLogin()) {
                DialogUtils.showMessage(getContext(), "需要登录后才可以执行删除操作，已经配置仅附件的作者才有权限删除附件。");

                return false;
            } else {
                String loginName = LoginSet.userInfo.getUserName();
                String photoFileName = adjunct.getFileName();
                if (!TextUtils.isEmpty(photoFileName) && !loginName.equals(photoFileName)) {
                    DialogUtils.showMessage(getContext(), "登录人员非附件作者，没有权限删除该附件。");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scheduleGridSetup();
    }

    private void scheduleGridSetup() {
        if (adjunctAdapter == null) {
            // Posting waits until the current layout pass ends, so getMeasuredWidth in
            // getSpanCount returns a real width.
            post(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    spanCount = getSpanCount();
                    pictureGrid.setLayoutManager(new GridLayoutManager(context, spanCount));

                    // The adapter gets twice the column count, e.g. 6 for 3 columns, and the
                    // read-only state at build time.
                    adjunctAdapter = new AdjunctAdapter(context, spanCount * 2, true, isEditDisabled());
                    adjunctAdapter.setListener(adjunctListener);
                    pictureGrid.setAdapter(adjunctAdapter);
                    refreshAdjuncts();
                }
            });
        }
    }

    private void refreshAdjuncts() {
    }

    private void showDeleteConfirm(IAdjunct adjunct) {
        // The prompt names the adjunct by its type code.
        String message = "是否删选择的" +
                adjunct.getType().getCode() + "？";

        new AlertDialog.Builder(getContext())
                .setTitle("删除附件")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion goes through the AdjunctMarker taken from the record in
                        // bindData.
                        adjunctMarker.deleteAdjunct(getContext(), dataBean, adjunct);
                    }
                })
                .show();
    }

    private void openAdjunctList(Context context) {
        Intent intent = new Intent(context, ShowAdjunctActivity.class);
        intent.putExtra("tableId", dataBean.getTitle());
        intent.putExtra("spanCount", spanCount);
        intent.putExtra("readonly", isEditDisabled());
        // The processor for the table title gets the current record before the activity starts;
        // with no processor, the activity starts anyway.
        AdjunctProcessor adjunctManager = AdjunctManager.getInstance().getProcessor(dataBean.getTitle());
        if (adjunctManager != null) {
            adjunctManager.setData(dataBean);
        }
        context.startActivity(intent);
    }

    private int getSpanCount() {
        // Subtracts 24 dp of padding, then divides by 108 dp per column and truncates; e.g. at
        // density 2 a width of 700 px gives (700 - 48) / 216 = 3.01, so 3 columns.
        int cellWidth = getMeasuredWidth();
        float density = getResources().getDisplayMetrics().density;
        float minWidth = density * 108;
        return (int) ((cellWidth - (density * 24)) / minWidth);
    }

    public void bindData(IDataBean dataBean, AdjunctSettings settings) {
        this.dataBean = dataBean;
        // The marker is kept for the delete confirmation.
        adjunctMarker = dataBean.getAdjunct();
        getDataKey();
        refreshAdjuncts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_adjunct_cell_view_layout_h;
    }

    @Override
    public int getType() {
        return 18;
    }

    @Override
    protected int getHintResId(Cell cell) {
        return R.string.cell_hint_photo;
    }

    @Override
    public void setReadonly(boolean readonly) {
        super.setReadonly(readonly);
        // If the grid is not built yet, the adapter instead receives isEditDisabled() when it is
        // created.
        if (adjunctAdapter != null) {
            adjunctAdapter.setReadOnly(readonly);
        }
    }

    @Override
    public void setCell(Cell cell) {
        super.setCell(cell);
    }

    // 与统一的地方进行配置信息的绑定
    public AdjunctSettings getAdjunctSettings() {
        return null;
    }

    @Override
    public void setText(String value) {
        return;
    }

    @Override
    public String getText() {
        return "";
    }

}
