/*
 * Checks one runtime permission and asks for it if it is not yet granted.
 */
package app.contact;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class PermissionUtils {
    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request with key as the request code and returns false, and the outcome arrives later in the
     * activity's permission-result callback under that key.
     */
    public static boolean requestPermission(Activity activity, String flag, int key){
        if (ContextCompat.checkSelfPermission(activity, flag) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, flag)) {
            ActivityCompat.requestPermissions(activity, new String[] { flag }, key);
        }
        else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(activity, new String[] { flag }, key);
        }
        return false;
    }
}
