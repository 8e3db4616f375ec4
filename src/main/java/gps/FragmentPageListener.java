/*
 * Contract for a page host: exiting, adding and removing pages, routing an activity's key events,
 * resuming, and returning the current page.
 */
package gps;

import android.content.Context;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

public interface FragmentPageListener {

    void exit(Context context);

    void removePage(Object page);

    void addPage(Object page);

    boolean dispatchKeyEvent(FragmentActivity activity, KeyEvent keyEvent);

    void onResume();

    Constants2 getPage();

}
