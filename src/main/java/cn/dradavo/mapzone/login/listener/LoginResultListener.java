package cn.dradavo.mapzone.login.listener;

/**
 * 登陆结果监听
 */
public interface LoginResultListener {


    /**
     * 登陆结果
     * @param loginStatus 0：没有登陆，  1：成功
     * @param userName
     */
    public void onLoginResult(int loginStatus,String userName);

}
