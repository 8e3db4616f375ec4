/*
 * Uses LoginModule to check whether this device, identified by its Android ID, is bound to the
 * logged-in account. When it is not bound, the module checks the modification and bind counts and
 * binds the device only if neither is zero. Every return path records the outcome on
 * LoginSet.userInfo with setBindDevice, persists it with saveUserInfo, and returns the
 * LoginResultInfo of the last call with its code replaced by a BIND_ constant. The class also
 * looks up a local IPv4 address and holds a plain binding flag with accessors.
 */
package cn.dradavo.mapzone.login.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class BindDeviceModule {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static BindDeviceModule bindDeviceModule;

    /**
     * 检查完成无异常
     */
    public static final int BIND_检查完成无异常 = 1;

    /**
     * 设备绑定完成
     */
    public static final int BIND_设备绑定完成 = 2;

    /**
     * 剩余可修改次数为0
     */
    public static final int BIND_剩余可修改次数为0 = -2;

    /**
     * 已达到最大绑定数
     */
    public static final int BIND_已达到最大绑定数 = -3;
    /**
     * 接口调用异常
     */
    public static final int BIND_接口调用异常 = -1;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BindDeviceModule getInstance() {
        return bindDeviceModule == null ? bindDeviceModule = new BindDeviceModule() : bindDeviceModule;
    }


    /**
     * 设备检测综合集成接口,检测未绑定设备时进行绑定
     * 调用该接口前，需要确保当前APP处于登录状态
     *
     * @return resultInfo Code{@link #BIND_检查完成无异常}
     * {@link #BIND_设备绑定完成}
     * {@link #BIND_剩余可修改次数为0}
     * {@link #BIND_已达到最大绑定数}
     * {@link #BIND_接口调用异常}
     */
    public LoginResultInfo bindDeviceIntegration(Context context) {
        //获取设备ID
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        //检查设备是否绑定
        LoginResultInfo isDeviceIdBindResultInfo = LoginModule.getInstance().checkBindStatus(deviceId);
        // A successful check carries a Boolean in its data, true when this Android ID is already
        // bound.
        if (isDeviceIdBindResultInfo.isSuccess()) {
            boolean isDeviceBind = (boolean) isDeviceIdBindResultInfo.getDatas();
            //如果设备未绑定
            if (!isDeviceBind) {
                //检查设备操作次数,0：绑定次数。1:修改次数
                LoginResultInfo deviceOperationCountResultInfo = LoginModule.getInstance().getDeviceOperationCount();
                // A successful count result carries an int array, and only index 1 is read here. A
                // zero there ends the flow before any bind count check or bind attempt.
                if (deviceOperationCountResultInfo.isSuccess()) {
                    int[] counts = (int[]) deviceOperationCountResultInfo.getDatas();
                    //剩余可修改次数为0
                    if (counts[1] == 0) {
                        LoginSet.userInfo.setBindDevice(false);
                        LoginModule.getInstance().saveUserInfo();
                        // The result of the count call is returned with only its code overwritten,
                        // so anything else it carries reaches the caller unchanged.
                        deviceOperationCountResultInfo.setCode(BIND_剩余可修改次数为0);
                        return deviceOperationCountResultInfo;
                    }
                } else {
                    // The count call failed, so the flag is cleared and the API error code is
                    // returned without checking the bind count.
                    LoginSet.userInfo.setBindDevice(false);
                    LoginModule.getInstance().saveUserInfo();
                    deviceOperationCountResultInfo.setCode(BIND_接口调用异常);
                    return deviceOperationCountResultInfo;
                }
                //检查设备绑定数量
                LoginResultInfo deviceBindCountResultInfo = LoginModule.getInstance().getDeviceBindCount();
                // Example: counts {3, 2} pass the check above, then ints {5, 0} stop here with
                // code -3 and the bound flag set to false.
                if (deviceBindCountResultInfo.isSuccess()) {
                    int[] ints = (int[]) deviceBindCountResultInfo.getDatas();
                    //已达到最大绑定数
                    if (ints[1] == 0) {
                        LoginSet.userInfo.setBindDevice(false);
                        LoginModule.getInstance().saveUserInfo();
                        deviceBindCountResultInfo.setCode(BIND_已达到最大绑定数);
                        return deviceBindCountResultInfo;
                    }
                    //没有达到最大绑定数，进行设备绑定
                    LoginResultInfo bindDeviceResultInfo = LoginModule.getInstance().bindDevice(deviceId, context);
                    // Only a successful bind sets the flag true on the path where the device
                    // started unbound.
                    if (bindDeviceResultInfo.isSuccess()) {
                        LoginSet.userInfo.setBindDevice(true);
                        LoginModule.getInstance().saveUserInfo();
                        bindDeviceResultInfo.setCode(BIND_设备绑定完成);
                        return bindDeviceResultInfo;
                    } else {
                        // A failed bind clears the flag and reports -1, the same code as any other
                        // failed call.
                        LoginSet.userInfo.setBindDevice(false);
                        LoginModule.getInstance().saveUserInfo();
                        bindDeviceResultInfo.setCode(BIND_接口调用异常);
                        return bindDeviceResultInfo;
                    }
                } else {
                    LoginSet.userInfo.setBindDevice(false);
                    LoginModule.getInstance().saveUserInfo();
                    deviceBindCountResultInfo.setCode(BIND_接口调用异常);
                    return deviceBindCountResultInfo;
                }
            } else {
                //该设备已绑定，设置绑定flag为true
                LoginSet.userInfo.setBindDevice(true);
                // The flag is persisted even when it is already true, so the stored user info
                // matches this check.
                LoginModule.getInstance().saveUserInfo();
                isDeviceIdBindResultInfo.setCode(BIND_检查完成无异常);
                return isDeviceIdBindResultInfo;
            }
        } else {
            // A failed status check clears the bound flag instead of keeping its previous value.
            LoginSet.userInfo.setBindDevice(false);
            LoginModule.getInstance().saveUserInfo();
            isDeviceIdBindResultInfo.setCode(BIND_接口调用异常);
            return isDeviceIdBindResultInfo;
        }
    }

    /**
     * 获取设备ip
     *
     * @param context
     * @return ip
     */
    public String getIP(Context context) {
        // Returns null when no active network is connected or its type is neither Wi-Fi nor
        // mobile.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Walks every interface and address in enumeration order and returns the first
                    // non-loopback IPv4 address. Interfaces are not matched to the active network,
                    // so the first match wins when several are up.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface networkInterface = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddress.nextElement();
                            if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                                //通过了全部的验证
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException ex) {
                    // A SocketException while listing interfaces is printed, and the method
                    // returns null.
                    ex.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Nothing in this class reads or writes this flag; callers use it only through the accessors
     * below.
     */
    private boolean isBindingDevice = false;

    public boolean isBindingDevice() {
        return isBindingDevice;
    }

    public void setBindingDevice(boolean bindingDevice) {
        isBindingDevice = bindingDevice;
    }
}
