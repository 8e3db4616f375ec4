/*
 * Default hooks for running a permission request and delivering its outcome. requestPermissions
 * hands a new list, this handler and the listener to PermissionFragment.c. The two dispatch
 * methods forward the granted or denied list and its flag to the listener, and do nothing when the
 * listener is null. onRationale is an empty hook that implementations can override.
 */
package permission;

import android.app.Activity;

import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public interface PermissionHandler {

    /**
     * 直接申请
     *
     * @param listener      申请权限结果监听
     */
    default void requestPermissions(Activity activity, List<String> permissions, PermissionListener listener) {
        // The caller's list is copied into a new ArrayList, so later changes the caller makes to
        // its own list do not reach the request.
        PermissionFragment.c(activity, new ArrayList<>(permissions), this, listener);
    }

    default void onRationale(Activity activity, List<String> permissions , boolean shared, PermissionListener listener) {}

    /**
     * 用户授予了某个权限的回调方法
     *
     * @param granted           通过授权的权限列表
     * @param all               是否全部授权
     * @param listener      申请权限结果监听
     */
    default void dispatchGranted(Activity activity, List<String> permissions, List<String> granted, boolean all, PermissionListener listener) {
        if (listener == null) return;
        listener.onGranted(granted, all);
    }

    /**
     * 用户拒绝了某个权限的回调方法
     *
     * @param denied            被拒绝的权限列表
     * @param listener      申请权限结果监听
     */
    default void dispatchDenied(Activity activity, List<String> permissions, List<String> denied, boolean shared, PermissionListener listener) {
        if (listener == null) return;
        listener.onDenied(denied, shared);
    }
}
