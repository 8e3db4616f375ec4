// Stand-in for XXPermissions (the code calls it under the shortened name com.hjq.permissions.a0):
// i(activity) = with, d(...) = permission, e(listener) = request, h(context, list) = startPermissionActivity.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permission.PermissionListener;

public final class a0 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private a0(Activity activity) {
        this.activity = activity;
    }

    /** with */
    public static a0 i(Activity activity) {
        return new a0(activity);
    }

    /** permission */
    public a0 d(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** request: asks through Android's own permission request and answers the listener. */
    public void e(PermissionListener listener) {
        PermissionFragment.request(activity, new ArrayList<>(permissions), (granted, denied, doNotAskAgain) -> {
            if (!granted.isEmpty()) listener.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) listener.onDenied(denied, doNotAskAgain);
        });
    }

    /** startPermissionActivity: opens the app's page in the system settings. */
    public static void h(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
