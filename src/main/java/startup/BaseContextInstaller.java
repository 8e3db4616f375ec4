package startup;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the Application that installs itself in attachBaseContext (AppApplication, CommonApplication), so that library code with no
 * Context of its own (ConfigParamSharedPre, NetworkUtils) can reach one.
 */
public final class BaseContextInstaller {
    private static Application application;

    private BaseContextInstaller() {
    }

    public static void install(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
