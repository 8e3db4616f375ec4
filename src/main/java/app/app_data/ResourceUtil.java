package app.app_data;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's own package.
 */
public class ResourceUtil {

    public static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
