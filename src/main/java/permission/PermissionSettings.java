package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Answers permission state queries and supplies the intent that opens a settings page.
 */
public interface PermissionSettings {

    boolean hasPermission(Context context, String permission);

    /**
     * 是否应该显示对该权限的解释
     *
     * @param permission 权限
     */
    boolean shouldShowRationale(Activity activity, String permission);

    /**
     * 获取应用设置页面链接
     *
     * @param permission 权限
     * @return Intent
     */
    Intent getSettingsIntent(Context context, String permission);

}
