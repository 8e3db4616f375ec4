/*
 * Callback that receives the granted or denied permission lists from PermissionHandler.
 */
package permission;

import java.util.List;

public interface PermissionListener {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean shared);

}
