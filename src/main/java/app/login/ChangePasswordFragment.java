/*
 * Lets a user set a new password and then signs them in with it. The host passes the phone number
 * and current password through setTel and setPassword, and refView copies them into the fields
 * once the view exists. Tapping the change button checks the new and confirm fields locally, then
 * runs the exchange call in a progress task. On success it goes straight into a password login
 * with the new password, which either starts MainActivity and finishes the current activity, shows
 * a slider puzzle for body code 1101 and retries with its token, or shows the error message.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.verification.widget.BlockPuzzleDialog;
import cn.dradavo.mapzoneloginmodule.R;

import app.account.AccountInfo;
import app.account.AccountManager;
import app.callback2.DebouncedViewClickListener;
import dialog.DialogUtils;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.calvira.dradavo.base.BaseFragment2;
import com.dradavo.lincebao.view.ColorImageView;

public class ChangePasswordFragment extends BaseFragment2 {
	private EditText telEdit;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private TextView errorText;
	private ColorImageView eyeIcon;
	private View rootView;
	/**
	 * Both default to empty strings, so a submit before the setters run sends empty values to
	 * exchange.
	 */
	private String tel = "";
	private String password = "";

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The puzzle's token becomes imageCode for login, so another 1101 reply shows a fresh puzzle
	 * and each solved puzzle starts one new login attempt.
	 */
	private void blockPuzzle(final String tel, final String passWord) {
		BlockPuzzleDialog dialog = new BlockPuzzleDialog(getActivity());
		dialog.setCallback(new BlockPuzzleDialog.BlockPuzzleCallback() {
			@Override
			public void onResultsClick(String token) {
				login(tel, passWord, token);
			}
		});
		dialog.show();
	}

	private void initView(View view) {
		telEdit = view.findViewById(R.id.tv_tel_num);
		oldPasswordEdit = view.findViewById(R.id.edit_old_password);
		confirmPasswordEdit = view.findViewById(R.id.edit_qr_password);
		newPasswordEdit = view.findViewById(R.id.edit_new_password);
		eyeIcon = view.findViewById(R.id.iv_password_eye);
		errorText = view.findViewById(R.id.error_text);
		view.findViewById(R.id.btn_change_password).setOnClickListener(clickListener);
		eyeIcon.setOnClickListener(clickListener);
		((TextView) view.findViewById(R.id.tv_login_version))
				.setText("版本：" + getResources().getString(R.string.app_version));
	}

	private AccountInfo getSession() {
		return AccountManager.getInstance().loadAccount();
	}

	private void login(final String tel, final String password, String imageCode) {
		new ProgressAsyncTask(getActivity(), "登录中……", new OperateCallback() {

			@Override
			public Object doingOperate() {
				return LoginModule.getInstance().passWordLogin(tel, password, imageCode);
			}

			@Override
			public void resultCancel(Context context) {

			}

			@Override
			public boolean resultOperate(Context context, Object operateResult) {
				LoginResultInfo resultInfo = (LoginResultInfo) operateResult;
				if (resultInfo.isSuccess()) {
					// The stored account is loaded, its username replaced by the phone number and
					// written back before the per-user database is opened.
					AccountInfo session = getSession();
					session.setUsername(tel);
					AccountManager.getInstance().updateAccount(session);
					Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
					// The user ID comes from LoginSet.userInfo, read only after the login call
					// reported success.
					DBManager.getInstance().initDB(getActivity(), LoginSet.userInfo.getUserID());
					Intent intent = new Intent(getContext(), MainActivity.class);
					startActivity(intent);
					getActivity().finish();
				} else {
					// body code 1101 asks for the slider puzzle before logging in again
					if ("1101".equals(resultInfo.getBodyCode())) {
						blockPuzzle(tel, password);
					} else {
					    DialogUtils.showMessage(getActivity(), resultInfo.getErrorMsg());
					}
				}
				return false;
			}
		}).execute(new Void[0]);
	}

	protected void exChange(final String tel, final String oldPassword, final String newPassword) {
		new ProgressAsyncTask(getActivity(), "修改中……", new OperateCallback() {

			@Override
			public Object doingOperate() {
				return LoginModule.getInstance().exchange(tel, oldPassword, newPassword);
			}

			@Override
			public void resultCancel(Context context) {

			}

			@Override
			public boolean resultOperate(Context context, Object operateResult) {
				LoginResultInfo resultInfo = (LoginResultInfo) operateResult;
				if (resultInfo.isSuccess()) {
					// The first login after a change carries no puzzle token, so imageCode is null
					// here.
					login(tel, newPassword, null);
				} else {
					DialogUtils.showMessage(getActivity(),resultInfo.getErrorMsg());
				}
				return false;
			}
		}).execute(new Void[0]);
	}

	DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {

		@Override
		public void onClick_try(View v) {
			int id = v.getId();
			if (id == R.id.iv_password_eye) {
				// The selected state tracks visibility: unselected means masked, so the first tap
				// shows plain text and flips selected to true. Only newPasswordEdit changes.
				if (!v.isSelected()) {
					newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
				else {
					newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				v.setSelected(!v.isSelected());

				// Swapping the transformation method resets the cursor, so it is moved back to the
				// end of the text.
				newPasswordEdit.setSelection(newPasswordEdit.getText().length());
			}
			else if (id == R.id.btn_change_password) {
				String newPwd = newPasswordEdit.getText().toString();
				String qrPwd = confirmPasswordEdit.getText().toString();
				// Checks run in order and stop at the first failure, leaving one message in
				// errorText.
				if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(qrPwd)){
					errorText.setText("请输入新密码");
					return;
				}
				if (!newPwd.equals(qrPwd)){
					errorText.setText("输入的新密码与确认密码不一致");
					return;
				}
				// The lookaheads require at least one lowercase letter, one uppercase letter and
				// one digit, and the class allows only ASCII letters and digits, 8 to 16 of them.
				// For example "Abcdefg1" passes, "abcdefg1" fails with no uppercase, and
				// "Abcdef1!" fails on '!'.
				String regex = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,16}$";
				if (!newPwd.matches(regex)){
					errorText.setText("密码必须为8-16位，其中至少有1个大写字母，1个小写字母和1个数字");
					return;
				}
				errorText.setText("");
				// The old password sent is the password field from setPassword, not the current
				// text of oldPasswordEdit.
				exChange(tel, password, newPwd);
			}
		}
	};

	protected int getLayoutId() {
		return R.layout.fragment_change_password;
	}

	@Override
	public View onCreateView_try(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		rootView = inflater.inflate(getLayoutId(), container, false);
		initView(rootView);
		return rootView;
	}

	/**
	 * Must be called after onCreateView, since it writes into views that initView looks up.
	 */
	public void refView(){
		telEdit.setText(tel);
		oldPasswordEdit.setText(password);
	}
}
