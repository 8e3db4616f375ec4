/*
 * Lets the user set a new password after phone verification, using the phone number and code
 * passed in through refView. The submit button checks the password locally and calls exChange,
 * which sends it through LoginModule.exchangePhone in a ProgressAsyncTask. If the server asks for
 * a slider puzzle, blockPuzzle shows it and calls exChange again with the puzzle's validate
 * string. On success the host activity finishes, and on failure a message dialog is shown. Back
 * swaps this page for the verification page inside the same activity.
 */
package cn.dradavo.mapzone.login.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dialog.DialogUtils;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog;
import cn.dradavo.mapzoneloginmodule.R;

import com.dradavo.lincebao.view.ColorImageView;

public class ModifyPasswordFragment extends Fragment {
    private View contentView;

    private ColorImageView btnBack;
    private EditText edtPsw;
    private Button loginSure;
    private ColorImageView ivPswEye;

    private TextView tvTip;

    private TextView error_text;

    /**
     * Set by refView and sent with each exChange call; both stay null until refView runs.
     */
    private String tel;
    private String code;

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @SuppressLint("ResourceAsColor")
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                // Back does not leave the activity: it shows the check_code_fragment view and
                // hides edit_password_fragment, so the host layout must contain both ids.
                getActivity().findViewById(R.id.check_code_fragment).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.edit_password_fragment).setVisibility(View.GONE);
            } else if (id == R.id.iv_password_eye) {
                // The eye view's selected flag tracks whether the password is visible: unselected
                // means masked, so a click shows plain text and then marks the view selected.
                if (!view.isSelected()) {
                    edtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                view.setSelected(!view.isSelected());
                // Moves the cursor to the end of the text after the transformation changes.
                edtPsw.setSelection(edtPsw.getText().length());
            } else if (id == R.id.edit_password_button) {
                String pass = edtPsw.getText().toString();
                if (TextUtils.isEmpty(pass)) {
                    Toast.makeText(getContext(), "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 校验密码
                int check = 0;
                if (pass.matches(".*\\d.*")) {  // contains digital
                    check++;
                }
                if (pass.matches(".*[a-z].*") && pass.matches(".*[A-Z].*")) { // contains lower case and upper case
                    check++;
                }
                if (pass.length() >= 8 && pass.length() <= 16) {
                    check++;
                }
                if (check < 3) {
                    error_text.setText("密码必须为8-16位，其中至少有1个大写字母，1个小写字母和1个数字");
                    return;
                } else {
                    error_text.setText("");
                }
                // The first attempt sends no puzzle validation, so validate is null.
                exChange(tel, code, pass, null);
            }
        }
    };

    /**
     * Shows the slider puzzle and, once it reports a result, closes it and resends the same phone,
     * code and password with that validate string.
     */
    private void blockPuzzle(final String tel, final String code, final String newPassword) {
        final BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(getActivity());
        blockPuzzleDialog.setCallback(new BlockPuzzleDialog.BlockPuzzleCallback() {
            @Override
            public void onResultsClick(String validate) {
                blockPuzzleDialog.dismiss();
                exChange(tel, code, newPassword, validate);
            }
        });
        blockPuzzleDialog.show();
    }

    private void exChange(final String tel, final String code, final String newPassword, final String validate) {
        new ProgressAsyncTask(getActivity(), "修改中……", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                return LoginModule.getInstance().exchangePhone(tel, code, newPassword, validate);
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object o) throws Exception {
                LoginResultInfo resultInfo = (LoginResultInfo) o;
                if (resultInfo.isSuccess()) {
                    Toast.makeText(getContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                } else {
                    // Body code 1101 opens the slider puzzle. This branch returns, so no error
                    // dialog is shown with it.
                    if ("1101".equals(resultInfo.getBodyCode())) {
                        blockPuzzle(tel, code, newPassword);
                        return false;
                    } else if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
                        DialogUtils.showMessage(getContext(), "网络连接超时，请检查网络连接！");
                        return false;
                    } else if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
                        DialogUtils.showMessage(getContext(), "无网络，请检查网络是否连接！");
                        return false;
                    } else if (resultInfo.getErrorMsg().contains("发送频繁")) {
                        DialogUtils.showMessage(getContext(), "验证码发送频繁，请稍后再试！");
                        return false;
                    }
                    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg().split("\n")[0]);
                }
                return false;
            }
        }).execute();
    }

    private void initView(View proView) {
        btnBack = (ColorImageView) proView.findViewById(R.id.btn_back);
        edtPsw = (EditText) proView.findViewById(R.id.edt_psw);
        loginSure = (Button) proView.findViewById(R.id.edit_password_button);
        ivPswEye = (ColorImageView) proView.findViewById(R.id.iv_password_eye);
        tvTip = (TextView) proView.findViewById(R.id.tv_verify_phone_tip);
        error_text = (TextView) proView.findViewById(R.id.error_text);
        btnBack.setOnClickListener(onClickListener);
        loginSure.setOnClickListener(onClickListener);
        ivPswEye.setOnClickListener(onClickListener);
    }

    /**
     * onCreateView inflates whatever this returns, so a subclass can supply another layout as long
     * as it has the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.fragment_modify_psw;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView);
        return contentView;
    }

    /**
     * Must be called after onCreateView, because it writes to tvTip and edtPsw, which initView
     * assigns; it also clears any password typed earlier.
     */
    public void refView(String tel, String code) {
        this.tel = tel;
        this.code = code;
        tvTip.setText(tel + "，验证通过，请设置新密码!");
        edtPsw.setText("");

    }

    /**
     * Needs onCreateView to have run, since contentView is null before then.
     */
    public void setBackground(int color){
        contentView.setBackgroundColor(color);
    }
}
