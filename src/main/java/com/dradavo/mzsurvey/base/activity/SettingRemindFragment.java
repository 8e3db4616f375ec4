/*
 * Shows a centered confirmation dialog for a VolModle passed in through newInstance, with a row
 * that toggles a do-not-remind flag. Confirming saves the flag to ConfigParamSharedPre under
 * SP_KEY_IS_CHECKED_REMIND, dismisses the dialog and calls initDataAndSkipActivity on the host
 * activity with that model; cancelling closes the dialog without saving. The host must be a
 * SelectAreaModelActivity2, since onCreate casts getActivity() to that type.
 */
package com.dradavo.mzsurvey.base.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import app.callback2.DebouncedViewClickListener;

public class SettingRemindFragment extends DialogFragment {
    private LinearLayout llCheckBox;
    private CheckBox checkBox;
    private Button btnCancel, btnSure;

    private VolModle selectVolModel;

    // sp保存|读取 重新绘图是否提示键
    public static final String SP_KEY_IS_CHECKED_REMIND = "isCheckedRemind";//SP_KEY
    /**
     * Holds the checkbox state; it starts false, is flipped by taps on the row and is written to
     * preferences on confirm.
     */
    private boolean isCheckedRemind = false;//默认false

    public SelectAreaModelActivity2 selectAreaModelActivity;

    /**
     * Instances must come from here, because onCreate reads the model back from the arguments
     * under this key, and getArguments() would otherwise be null.
     */
    public static SettingRemindFragment newInstance(VolModle areaModel) {
        Bundle args = new Bundle();

        args.putSerializable("SELECT_AREA_MODEL_BEAN", areaModel);

        SettingRemindFragment fragment = new SettingRemindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.selectVolModel = (VolModle) getArguments().getSerializable("SELECT_AREA_MODEL_BEAN");

        // The cast throws ClassCastException if the hosting activity is of another type.
        selectAreaModelActivity = (SelectAreaModelActivity2) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_select_area_model_warn, container, false);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 设置窗口的参数
        initWindowParams();
    }

    private void initWindowParams() {
        //设置窗体样式
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);//居中显示
        window.getDecorView().setPadding(0, 0, 0, 0);//去除设置的padding值
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景色(默认有色)

        //控制Fragment的宽高
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置半透明背景
        window.setDimAmount((float) 0.2);

        // 宽是屏幕宽的1/2 或者最小宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float density = dm.density;
        int minWidth = (int) (320 * density);
        int empWidth = screenWidth / 2;
        // Width is the larger of 320dp and half the screen width, e.g. 960px on a 1080px screen at
        // density 3, while the height wraps the content.
        params.width = Math.max(minWidth, empWidth);
        // 高度自适应
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置外部点击无效。结合dialog.setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // 将属性设置给窗体
        window.setAttributes(params);
        //这两句代码不能少,否则EditText等控件点击也会不起效
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initView(View root) {
        llCheckBox = root.findViewById(R.id.linear_checkbox);
        checkBox = root.findViewById(R.id.checkbox);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnSure = root.findViewById(R.id.btn_sure);
    }

    private void initData() {
        btnCancel.setOnClickListener(onClickListener);
        btnSure.setOnClickListener(onClickListener);
        llCheckBox.setOnClickListener(onClickListener);

        // The box starts unchecked to match isCheckedRemind's initial false, so the row toggle and
        // the box begin in step.
        checkBox.setChecked(false);
    }

    private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            int vid = v.getId();
            if (vid == R.id.linear_checkbox) {
                isCheckedRemind = !isCheckedRemind;
                checkBox.setChecked(isCheckedRemind);
            } else if (vid == R.id.btn_cancel) {
                dismiss();

            } else if (vid == R.id.btn_sure) {
                // 存储不再提醒信息
                ConfigParamSharedPre.getInstance().setBoolean(SP_KEY_IS_CHECKED_REMIND, SettingRemindFragment.this.isCheckedRemind);
                // The flag is saved before dismissing, and the host call follows, so the activity
                // goes on with the preference already written.
                dismiss();
                selectAreaModelActivity.initDataAndSkipActivity(selectVolModel);

            }
        }
    };
}
