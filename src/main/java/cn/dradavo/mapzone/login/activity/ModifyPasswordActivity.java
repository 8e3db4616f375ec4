/*
 * Runs password change in two steps, with a phone-verification fragment and a new-password
 * fragment each in their own container. The back key on the password step hides that container and
 * shows verification again, instead of leaving the activity. Getters expose both fragments to code
 * that holds this activity.
 */
package cn.dradavo.mapzone.login.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.dradavo.mapzone.login.fragment.ModifyPasswordFragment;
import cn.dradavo.mapzone.login.fragment.ModifyPswVerifyPhoneFragment;
import cn.dradavo.mapzoneloginmodule.R;

import com.calvira.dradavo.base.MzTryActivity;

public class ModifyPasswordActivity extends MzTryActivity {

	ModifyPswVerifyPhoneFragment modifyPasswordPhoneFragment;

	ModifyPasswordFragment modifyPasswordFragment;
	boolean isEditPhone;
	@Override
	protected void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		setContentView(R.layout.activity_edit_password);

		// The "isEditPhone" extra, false when absent, is passed unchanged to the verification
		// fragment's constructor.
		isEditPhone = getIntent().getBooleanExtra("isEditPhone", false);
		
		initView();
		initLogin();
	}

	private void initView() {
		setTitle("修改密码");
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			View view = findViewById(R.id.edit_password_fragment);
			// Visibility of the password container decides the step: if it is visible, back
			// returns to verification and the key is consumed; otherwise the activity handles back
			// as usual.
			if (view.getVisibility() == View.VISIBLE) {
				findViewById(R.id.check_code_fragment).setVisibility(View.VISIBLE);
				findViewById(R.id.edit_password_fragment).setVisibility(View.GONE);
				return true;
			} else {
				return super.dispatchKeyEvent(event);
			}
		}

		return super.dispatchKeyEvent(event);
	}

	private void initLogin() {
		modifyPasswordPhoneFragment = new ModifyPswVerifyPhoneFragment(isEditPhone);
		modifyPasswordFragment = new ModifyPasswordFragment();
		// Both fragments are added at once, and their containers' visibility, not fragment
		// transactions, decides which step is shown.
		getSupportFragmentManager().beginTransaction().replace(R.id.check_code_fragment, modifyPasswordPhoneFragment).commitAllowingStateLoss();
		getSupportFragmentManager().beginTransaction().replace(R.id.edit_password_fragment, modifyPasswordFragment).commitAllowingStateLoss();
	}

	@Override
	public boolean isFullScreen(){
		return true;
	}

	public ModifyPasswordFragment getModifyPasswordFragment() {
		return modifyPasswordFragment;
	}


	public ModifyPswVerifyPhoneFragment getModifyPasswordPhoneFragment() {
		return modifyPasswordPhoneFragment;
	}
}
