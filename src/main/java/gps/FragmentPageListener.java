package gps;

import android.content.Context;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

/**
 * Callbacks a hosting activity forwards to a fragment page, including key events.
 */
public interface FragmentPageListener {

    void attach(Context context);

    void setArgs(Object obj);

    void setPayload(Object obj);

    boolean dispatchKeyEvent(FragmentActivity activity, KeyEvent keyEvent);

    void onResume();

    Constants2 getPage();

}
