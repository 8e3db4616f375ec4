package cn.dradavo.mapzone.login.listener;

import android.app.Activity;

public interface ILoginListen {

	/**
	 * 登陆成功的监听
	 * 
	 * @return true：标识被拦截，对话框不会执行默认的销毁方法； false： 执行默认的方法
	 */
	public boolean onLoginSuccessful(Activity loginActivity);
	
	/**
	 * 登陆成功后 更新用户信息
	 */
	public void updataUserInfoSuccessful();
	
	/**
	 * 登陆成功后 获取用户信息
	 */
	public void queryUserInfoSuccessful();
	
	/**
	 * 获取登陆页面点击 返回 返回键的监听
	 * @param loginActivity
	 * @return true：标识被拦截，对话框不会执行默认的销毁方法； false： 执行默认的方法
	 */
	public boolean onLoginActivityExit(Activity loginActivity);

	/**
	 * 获取登陆页面取消按钮的监听
	 * 
	 * @return true：标识被拦截，对话框不会执行默认的销毁方法； false： 执行默认的方法
	 */
	public boolean onBeforeUserCancel(Activity loginActivity);

}
