package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import cn.dradavo.mapzone.login.utils.LoginUtils;

/** Helpers of the profile screen: its camera and microphone permissions, and the file behind a picked uri. */
public class Constants2 {

    /** True when the camera and the microphone are both granted. */
    public static boolean hasPermissions(Context context) {
        for (String permission : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The file path of a picked file: a file uri, a media document or a media content uri. */
    public static String getPath(Context context, Uri uri) {
        return LoginUtils.getImageAbsolutePath(context, uri);
    }
}
