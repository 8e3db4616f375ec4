/*
 * Hosts the sign-in screen, placing three fragments into three containers of one layout: code
 * login, name/password setup and WeChat binding. A receiver registered on each resume takes
 * "authlogin" broadcasts and passes their code to whichever of the login or binding containers is
 * visible. When started with ISCLOSE false, the back key needs two presses within about two
 * seconds and then ends the process, unless the host listener intercepts the exit.
 */
package cn.dradavo.mapzone.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.dradavo.mapzone.login.fragment.LoginFragment;
import cn.dradavo.mapzone.login.fragment.SettingNamePswFragment;
import cn.dradavo.mapzone.login.fragment.WxBindingFragment;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzoneloginmodule.R;

import com.calvira.dradavo.base.MzTryActivity;

import app.callback2.SafeHandler;

/**
 * 登录界面Activity
 */
public class LoginActivity extends MzTryActivity {
	public static final int REQUEST_CODE = 0x123;
	public static final int EXIT = 0x2;
	public static final int RESULT_CODE_SUCCESS = 0x1231;
	public static final int RESULT_CODE_FALSE = 0x1230;

	public static String ISCLOSE = "ISCLOSE";
	public static String APPID = "APPID", PRODUCTID = "PRODUCTID", SERVICE = "SERVICE";
	/**
	 * Defaults to true, so without extras the back key works normally and the double-press exit
	 * logic is skipped.
	 */
	private boolean isClose = true;
	/**
	 * 0 means no pending back press; 1 means one press was seen and a second press will exit.
	 */
	private int exit = 0;

	@Override
	protected void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		setContentView(R.layout.activity_login);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isClose = bundle.getBoolean(ISCLOSE, true);
		}
		initView();
		initLogin();
	}

	private void initView() {
		setTitle("登录");
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first ACTION_DOWN of a back press counts, so a held key does not trigger the
		// second-press exit.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0 && !isClose) {
			if (exit == 0) {
				Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
				exit = 1;
				// EXIT arrives after 2100 ms and resets exit to 0. A second press at 1.5 s exits;
				// one at 3 s shows the toast again.
				new Thread() {
					@Override
					public void run() {
						Message message = Message.obtain();
						message.what = EXIT;
						handler.sendMessageDelayed(message, 2100);
					}
				}.start();
			} else if (exit == 1) {
				
				// A true return hands the key to normal back handling instead of ending the
				// process.
				if (LoginBusinessManager.getInstance().getLoginListen().onLoginActivityExit(this)) {
					return super.dispatchKeyEvent(event);
				}
				
				System.exit(1);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Only an EXIT message does anything: it closes the double-press window.
	 */
	SafeHandler handler = new SafeHandler(this) {
		@Override
		public void handleMessage_try(Message msg) throws Exception {
			if (msg.what == EXIT) {
				exit = 0;
				return;
			}
		};
	};

	protected LoginFragment loginFragment;
	protected SettingNamePswFragment settingNamePswFragment;

	protected WxBindingFragment wxBindingFragment;

	protected void initLogin() {
		loginFragment = new LoginFragment();
		// commitAllowingStateLoss avoids IllegalStateException if the commit runs after the state
		// has been saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.code_login_fragment, loginFragment).commitAllowingStateLoss();
		
		settingNamePswFragment = new SettingNamePswFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.setting_name_psw_fragment, settingNamePswFragment).commitAllowingStateLoss();
	
		wxBindingFragment = new WxBindingFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.wx_binding_fragment, wxBindingFragment).commitAllowingStateLoss();
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	@Override
	public boolean isShowDarkStatusBar() {
		return true;
	}

	private ReceiveBroadCast receiveBroadCast;

	@Override
	protected void onResume_try() throws Exception {
		super.onResume_try();
		// The previous receiver is unregistered first, so repeated resumes never leave more than
		// one receiver registered.
		if (receiveBroadCast != null) {
			unregisterReceiver(receiveBroadCast);
		}
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("authlogin");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		ContextCompat.registerReceiver(this, receiveBroadCast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy_try() throws Exception {
		super.onDestroy_try();
		unregisterReceiver(receiveBroadCast);
	}

	class ReceiveBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			View code_login_fragment = LoginActivity.this.findViewById(R.id.code_login_fragment);
			View wx_binding_fragment = LoginActivity.this.findViewById(R.id.wx_binding_fragment);
			if (code_login_fragment.getVisibility() == View.VISIBLE) {
				// compareAndSet lets only the first broadcast through while the fragment's lock is
				// false; later codes are dropped while it stays true.
				if (loginFragment.getWxLock().compareAndSet(false, true)) {
					String code = intent.getStringExtra("code");
					loginFragment.wxLogin(code);
				}
			} else if(wx_binding_fragment.getVisibility() == View.VISIBLE) {
				if (wxBindingFragment.getWxLock().compareAndSet(false, true)) {
				String code = intent.getStringExtra("code");
				wxBindingFragment.bindPhone(code);
				}
			}
			
			
		}

	}
}
