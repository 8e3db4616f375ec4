// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions): with(activity), permission(...),
// request(listener) and startPermissionActivity(context, list).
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

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Asks through Android's own permission request and answers the listener. */
    public void request(PermissionListener listener) {
        PermissionFragment.request(activity, new ArrayList<>(permissions), (granted, denied, doNotAskAgain) -> {
            if (!granted.isEmpty()) listener.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) listener.onDenied(denied, doNotAskAgain);
        });
    }

    /** Opens the app's page in the system settings. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
