/*
 * Shows a centered dialog where the user sets a minimum and a maximum jingjie value, either by
 * typing or with step buttons that move a value by 2. The stored scope from SysConfigManager fills
 * both fields at start, and a text watcher strips leading zeros as the user types. The confirm
 * button checks that both values are present, lie within minJingJie..maxJingJie and are even. Only
 * then are the two strings passed to the JingJieScopeListener that the host set through
 * setJingJieScopeListener, and the dialog closes.
 */
package com.dradavo.mzsurvey.base.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.bean.JingJieScopeBean;
import com.dradavo.mzsurvey.base.manager.SysConfigManager;
import com.dradavo.mzsurvey.base.utils.EditTextSoftInputUtils;

import app.callback2.DebouncedViewClickListener;

public class SettingJingJieFragment extends DialogFragment {
    private ImageView ivClose;
    private EditText edtMin,edtMax;
    private Button btnCancel, btnSure;
    private TextView subMinJj,addMinJj,subMaxJj,addMaxJj;

    private EditTextSoftInputUtils softInputUtils;

    /**
     * Inclusive bounds used both to clamp the step buttons and to validate on confirm; the error
     * toast text hard-codes the same 6 and 100, so changing these means changing that text too.
     */
    private int minJingJie = 6;
    private int maxJingJie = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_setting_jingjie, container, false);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onStart() {
        // Window settings are applied here rather than in onCreateView because the dialog's window
        // exists by onStart; this runs on every start, so the size is recomputed each time.
        super.onStart();

        // 设置窗口的参数
        initWindowParams();
    }

    /**
     * 设置弹框窗体的宽高以及居中显式
     */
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
        // Width is the larger of 320dp and half the screen width: on a 1080px screen at density 3,
        // minWidth is 960 and half is 540, so the dialog is 960px wide.
        params.width = Math.max(minWidth, empWidth);
        // 高度自适应
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置外部点击无效。结合dialog.setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // 将属性设置给窗体
        window.setAttributes(params);
        //这两句代码不能少,否则EditText等控件点击也会不起效
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Clearing both flags lets the dialog window take focus and work with the input method, so
        // the EditTexts can get touches and the soft keyboard; SOFT_INPUT_STATE_VISIBLE then asks
        // for the keyboard when the window gains focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void initView(View root) {
        ivClose = root.findViewById(R.id.iv_close);
        edtMin = root.findViewById(R.id.edt_min_jj);
        edtMax = root.findViewById(R.id.edt_max_jj);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnSure = root.findViewById(R.id.btn_sure);
        subMinJj = root.findViewById(R.id.tv_sub_min_jj);
        addMinJj = root.findViewById(R.id.tv_add_min_jj);
        subMaxJj = root.findViewById(R.id.tv_sub_max_jj);
        addMaxJj = root.findViewById(R.id.tv_add_max_jj);

        // 设置点击监听
        btnCancel.setOnClickListener(onClickListener);
        btnSure.setOnClickListener(onClickListener);
        ivClose.setOnClickListener(onClickListener);
        subMinJj.setOnClickListener(onClickListener);
        addMinJj.setOnClickListener(onClickListener);
        subMaxJj.setOnClickListener(onClickListener);
        addMaxJj.setOnClickListener(onClickListener);
    }

    private void initData() {
        // Created here, before the dialog can receive any click, because every click handler,
        // including onClickListener set in initView, calls into it.
        softInputUtils = new EditTextSoftInputUtils();
        //软键盘自动弹出
        softInputUtils.showSoftInput(getActivity(), edtMin);
        // With no stored scope both fields stay empty, and the step buttons then start from their
        // empty-field values.
        JingJieScopeBean jingJieScopeBean = SysConfigManager.getInstance().getJingJieScopeBean();
        if (jingJieScopeBean != null) {
            edtMin.setText(jingJieScopeBean.getMinJingJie());
            edtMax.setText(jingJieScopeBean.getMaxJingJie());
        }
        // 输入框点击事件，使软键盘显示
        edtMin.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) throws Exception {
                softInputUtils.showSoftInput(getActivity(), edtMin);
            }
        });
        edtMax.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) throws Exception {
                softInputUtils.showSoftInput(getActivity(), edtMax);
            }
        });

        // Each edit passes the new text to inputText, which may call setText on the same field;
        // that fires this watcher again, so a run of leading zeros is removed one character per
        // pass.
        edtMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText(edtMin, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText(edtMax, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One listener serves seven views; the keyboard is hidden first on every click, so a step
     * button also closes the keyboard.
     */
    private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            // 收起输入法
            softInputUtils.hideInputSoft(getActivity(), edtMin);

            int vId = v.getId();
            if (vId == R.id.iv_close) {
                dismiss();
            } else if (vId == R.id.btn_cancel) {
                dismiss();
            } else if (vId == R.id.tv_sub_min_jj) {
                subJingJie(edtMin);
            } else if (vId == R.id.tv_add_min_jj) {
                addJingJie(edtMin);
            } else if (vId == R.id.tv_sub_max_jj) {
                subJingJie(edtMax);
            } else if (vId == R.id.tv_add_max_jj) {
                addJingJie(edtMax);
            } else if (vId == R.id.btn_sure) {
                // *检验填写
                String minJingJie = edtMin.getText().toString();
                // If either field is empty, the prompt is shown and the dialog stays open;
                // otherwise both strings are parsed as decimal integers.
                String maxJingJie = edtMax.getText().toString();
                if (TextUtils.isEmpty(minJingJie) || TextUtils.isEmpty(maxJingJie)) {
                    Toast.makeText(getContext(), "请设置径阶范围", Toast.LENGTH_LONG).show();
                } else if (!TextUtils.isEmpty(minJingJie) && !TextUtils.isEmpty(maxJingJie)){
                    int minNum = Integer.parseInt(minJingJie);
                    int maxNum = Integer.parseInt(maxJingJie);
                    // The local strings minJingJie and maxJingJie shadow the bound fields, so the
                    // bounds are reached through SettingJingJieFragment.this; the min value is
                    // checked first, then the max.
                    if(minNum < SettingJingJieFragment.this.minJingJie || minNum > SettingJingJieFragment.this.maxJingJie){
                        Toast.makeText(getContext(), "径阶范围是6-100", Toast.LENGTH_LONG).show();
                    }else if(maxNum < SettingJingJieFragment.this.minJingJie || maxNum > SettingJingJieFragment.this.maxJingJie){
                        Toast.makeText(getContext(), "径阶范围是6-100", Toast.LENGTH_LONG).show();
                    }else{
                        // 判断是否可以整除
                        if(minNum % 2 != 0 || maxNum %2 != 0){
                            // Both values must be even, e.g. 10 and 40 pass while 11 and 40 show
                            // this prompt.
                            Toast.makeText(getContext(), "请输入偶数径阶值", Toast.LENGTH_LONG).show();
                        }else{
                            // 通知接收者
                            if (jingJieScopeListener != null) {
                                // The raw strings, not the parsed ints, are passed on; dismiss is
                                // inside this branch, so with no listener set the dialog stays
                                // open after a valid confirm.
                                jingJieScopeListener.setJingJieScope(minJingJie,maxJingJie);
                                dismiss();
                            }
                        }
                    }

                }

            }
        }
    };

    /**
     * 减少径阶
     */
    private void subJingJie(EditText edt) {
        String jingJieStr = edt.getText().toString();
        // Steps down by 2 and clamps at minJingJie: empty gives 6, "10" gives 8, and "7" gives 5,
        // which is below 6, so the field shows 6.
        int oldValue = TextUtils.isEmpty(jingJieStr) ? 0 : Integer.parseInt(jingJieStr) -2;
        if (TextUtils.isEmpty(jingJieStr)) {
            edt.setText(Integer.toString(minJingJie));
        } else if (oldValue < minJingJie) {
            edt.setText(Integer.toString(minJingJie));
        } else {
            edt.setText(Integer.toString(oldValue));
        }
    }

    /**
     * 增加径阶
     */
    private void addJingJie(EditText edt) {
        String jingJieStr = edt.getText().toString();
        // Steps up by 2 and clamps into range: empty gives 8, "2" becomes 4, which is below 6, so
        // 8, "98" gives 100, and "100" becomes 102, which is clamped to 100.
        int oldValue = TextUtils.isEmpty(jingJieStr) ? 0 : Integer.parseInt(jingJieStr) + 2;
        if (TextUtils.isEmpty(jingJieStr)) {
            edt.setText(Integer.toString(minJingJie + 2));
        } else if (oldValue < minJingJie) {
            edt.setText(Integer.toString(minJingJie + 2));
        } else if (oldValue > maxJingJie) {
            edt.setText(Integer.toString(maxJingJie));
        } else {
            edt.setText(Integer.toString(oldValue));
        }
    }

    /**
     * 过滤错误（去掉开头的0）
     */
    private void inputText(EditText edt, CharSequence s) {
        String number = s.toString();
        // Only the first character goes per call; since setText fires the watcher again, "007"
        // becomes "07" and then "7", and "0" alone becomes empty.
        if (number.startsWith("0")) {
            if (number.length() > 0) {
                edt.setText(number.substring(1));
            } else {
                edt.setText("");
            }
        }
    }

    private JingJieScopeListener jingJieScopeListener;

    public void setJingJieScopeListener(JingJieScopeListener jingJieScopeListener) {
        this.jingJieScopeListener = jingJieScopeListener;
    }

    // 设置径阶范围监听
    public interface JingJieScopeListener {
        /**
         * Receives the min and max text as typed, once it has passed the range and even checks.
         */
        void setJingJieScope(String minJingJie,String maxJingJie);
    }

}
