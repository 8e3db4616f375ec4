/*
 * When the process starts, initializes AppSettings with the application before the getInstance
 * call that follows. It then records portrait as the screen orientation, both in DisplayState and
 * in the stored "AppScreenOrientation" setting.
 */
package cn.dradavo.mapzone.login.application;

import android.app.Application;
import android.content.res.Configuration;

import app.util3.AppSettings;
import app.util3.DisplayState;

public class LoginApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppSettings.init(this);
        DisplayState.setOrientation(Configuration.ORIENTATION_PORTRAIT);
        AppSettings.getInstance().putInt("AppScreenOrientation", Configuration.ORIENTATION_PORTRAIT);
    }
}
