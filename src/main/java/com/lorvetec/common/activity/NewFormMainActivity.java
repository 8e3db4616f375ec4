/*
 * A demo launcher screen whose buttons open dialogs, progress indicators, an async task, a sample
 * form and several example activities. onCreate_try sets the layout, then initView creates the
 * FormBootstrap and attaches one debounced listener that dispatches on view id. requestPermissions
 * runs next and checks four storage and location permissions. FormBootstrap.initialize runs only
 * once all four are granted: immediately, from the system permission result, or when an activity
 * result with code 1000 comes back and the check is repeated. Denial leaves initialize uncalled
 * without further feedback.
 */
package com.lorvetec.common.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvetec.common.R;
import com.lorvetec.common.example.CommonListActivity;
import com.lorvetec.common.example.ContactActivity;
import com.lorvetec.common.example.ExcelActivity;
import com.lorvetec.common.example.NavigationDrawerActivity;
import com.lorvetec.common.view.MzRatingBar;
import com.calvira.dradavo.base.MzTitleBarActivity;
import com.calvira.dradavo.error.ContextTask;

import app.callback2.DebouncedViewClickListener;
import app.dialog.panel.DatePanel;
import dialog.DialogUtils;
import app.form.FormBootstrap;
import app.form.format.FuzzyMatch;
import app.popup.ProgressMessageDialog;
import store.FormStore;
import app.util3.DisplayState;
import async.dialog.ProgressAsyncTask;

import java.util.Date;

/**
 * 类 名   : NewFormMainActivity
 * 描 述   : 表单测试入口
 */
public class NewFormMainActivity extends MzTitleBarActivity {
    /**
     * Created in initView before any listener can fire. It supplies the sample record for the form
     * button and is initialized only after permissions are granted.
     */
    private FormBootstrap demoModel; // 启动配置.
    /**
     * The same array is checked one by one and, when anything is missing, requested as a whole
     * with code 1000.
     */
    private String[]   permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Dispatches on the clicked view's id; ids not matched below are ignored.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) {
            int vId = v.getId();
            if (vId == R.id.btn_dialog_main_activity) {
                showDialog(v);
            } else if (vId == R.id.btn_progress_bar_main_activity) {
                showProgressDialog();
            } else if (vId == R.id.btn_common_task_main_activity) {
                runAsyncTask();
            } else if (vId == R.id.btn_contacts_main_activity) {
                Intent intent = new Intent(NewFormMainActivity.this, ContactActivity.class);
                NewFormMainActivity.this.startActivity(intent);
            } else if (vId == R.id.btn_form_main_activity) {
                // Opens the "new_form_demo" form with a sample record built by the bootstrap
                // model.
                String text = demoModel.buildSampleRecord();
                FormStore.openForm(NewFormMainActivity.this, "new_form_demo", text);
            } else if (vId == R.id.btn_side_activity_main_activity) {
                Intent intent = new Intent(NewFormMainActivity.this, NavigationDrawerActivity.class);
                NewFormMainActivity.this.startActivity(intent);
            } else if (vId == R.id.btn_common_list_main_activity) {
                Intent intent = new Intent(NewFormMainActivity.this, CommonListActivity.class);
                NewFormMainActivity.this.startActivity(intent);
            } else if (vId == R.id.btn_excel_main_activity) {
                Intent intent = new Intent(NewFormMainActivity.this, ExcelActivity.class);
                // ExcelActivity receives the extras "excel_id" and "dataParams".
                intent.putExtra("excel_id", "jian_chi_dc");
                intent.putExtra("dataParams", "where条件");
                NewFormMainActivity.this.startActivity(intent);
            }
        }
    };

    private void initView() {
        demoModel = new FormBootstrap();
        // Selecting a rating shows the selected value as a toast.
        MzRatingBar ratingBar = findViewById(R.id.rb_start_bar_main_activity);

        // All eight buttons share the one debounced listener.
        findViewById(R.id.btn_side_activity_main_activity).setOnClickListener(clickListener);
        findViewById(R.id.btn_dialog_main_activity).setOnClickListener(clickListener);
        findViewById(R.id.btn_progress_bar_main_activity).setOnClickListener(clickListener);
        findViewById(R.id.btn_common_task_main_activity).setOnClickListener(clickListener);
        findViewById(R.id.btn_contacts_main_activity).setOnClickListener(clickListener);
        findViewById(R.id.btn_form_main_activity).setOnClickListener(clickListener);
        findViewById(R.id.btn_common_list_main_activity).setOnClickListener(clickListener);
        findViewById(R.id.btn_excel_main_activity).setOnClickListener(clickListener);

        ratingBar.setSelectListen(new MzRatingBar.RatingChangeListener() {
            @Override
            public void onRatingChanged(MzRatingBar ratingBar, int select) {
                Toast.makeText(ratingBar.getContext(), "select = " + select, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProgressDialog() {
        // The dialog is shown now and dismissed 5000 ms later by a ContextTask posted on the
        // window's decor view.
        final ProgressMessageDialog dialog = new ProgressMessageDialog(NewFormMainActivity.this, "加载中……");
        dialog.show();
        getWindow().getDecorView().postDelayed(new ContextTask(NewFormMainActivity.this) {
            @Override
            public void execute() {
                dialog.dismiss();
            }
        }, 5000);
    }

    private void runAsyncTask() {
        // doOperate sleeps 2000 ms and returns null; on interruption it prints the stack trace and
        // still returns null. notifyResult only defers to the superclass.
        ProgressAsyncTask task = new ProgressAsyncTask(this, "异步执行任务中行任务中") {

            @Override
            protected Object doOperate() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected boolean notifyResult(Context context, Object aVoid) throws Exception {
                return super.notifyResult(context, aVoid);
            }
        };
        task.execute();
    }

    @Override
    protected boolean keycodeBack() {
        // The back key override returns false in every case.
        return false;
    }

    // <editor-fold defaultstate="collapsed" desc="权限操作">
    private void requestPermissions() {
        // granted stays true only when each permission passes the check; a single missing one
        // triggers a request for the whole array.
        boolean granted = true;
        for (String permission : permissions) {
            // 检查权限
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }

        if (granted) {
            demoModel.initialize(this); // 启动处理.
        } else {
            // Code 1000 is matched in both onRequestPermissionsResult and onActivityResult_try.
            ActivityCompat.requestPermissions(this, permissions, 1000);
        }
    }

    @Override
    protected void onActivityResult_try(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResult_try(requestCode, resultCode, data);
        // Any activity result with code 1000 re-runs the full check, which may prompt again or
        // start the bootstrap.
        if (requestCode == 1000) { //权限管理页面返回.
            requestPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // An empty results array counts as not granted, so initialize runs only when at least
            // one result exists and all are granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                demoModel.initialize(this); // 启动处理.
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="复写方法">
    @Override
    public void lockInitScreenOrientation() {
        // Records the current configuration orientation in DisplayState.
        applyOrientation();
    }

    private void applyOrientation() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int mCurrentOrientation = mConfiguration.orientation; //获取屏幕方向
        DisplayState.setOrientation(mCurrentOrientation);
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        // initView must precede requestPermissions, because a granted check calls
        // demoModel.initialize right away.
        super.onCreate_try(savedInstanceState);
        setTitle("示例");
        setContentView(R.layout.activity_main);

        initView();
        requestPermissions();
    }
    // </editor-fold>


    public void doClick(View view) {
        // Same dialog as the dialog button.
        showDialog(view);
    }

    private void showDialog(View view) {
        // Either the confirm or the cancel button shows a toast first; the dialog is dismissed for
        // any clicked view.
        DialogUtils.showMessageDialog(view.getContext(), null, "Hello World!", false, new DialogUtils.DialogClickListener() {
            @Override
            public void onClickListener_try(View v, Dialog dialog) {
                if (v.getId() == com.calvira.R.id.dialog_sure) {
                    Toast.makeText(getBaseContext(), "点击确定", Toast.LENGTH_SHORT).show();
                } else if (v.getId() == com.calvira.R.id.dialog_cancel) {
                    Toast.makeText(getBaseContext(), "点击取消", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }

    // <editor-fold defaultstate="collapsed" desc="表单测试">
    public void dynamicForm(View view) {
        // Opens the dynamic form test screen.
        Intent intent = new Intent(this, Test2FormActivity.class);
        startActivity(intent);
    }

    // </editor-fold>

    public void test(View view) {
        // Logs whether a sample Chinese name matches the abbreviation query "wxm".
        Log.i("TAG", "result = " + FuzzyMatch.matchesQuery("王小明", "wxm"));

        DatePanel panel = new DatePanel(this.context, "", 1, "");
        panel.setListener(new DatePanel.DateSelectListener() {
            @Override
            public boolean beforeValueChange(String key, Date startDate, Date endDate) {
                return false;
            }

            @Override
            public boolean onSelectedDate(String key, Date startDate, Date endDate) {
                // Logs the chosen start and end dates; the callback returns false.
                Log.i("TAG", "选择的日期范围 :[" + startDate.toString() + ", " + endDate.toString() + "]");
                return false;
            }
        });

        panel.show();
    }
}
