/*
 * Callback given the user name and password typed in, for a check.
 */
package cn.dradavo.mapzone.login.listener;

public interface ReplactTokenCheckListener {

	void check(String inputUserName,String inputPassWord);

}
