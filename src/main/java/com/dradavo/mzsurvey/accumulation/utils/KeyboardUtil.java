/*
 * Static helpers that hide, show or probe the soft keyboard through InputMethodManager. Each
 * method gets the service from the given context and does nothing, or returns false, when the
 * service is null.
 */
package com.dradavo.mzsurvey.accumulation.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {
        InputMethodManager mInputKeyBoard = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputKeyBoard != null) {
            // The decor view's window token lets this hide the keyboard whichever view in the
            // activity holds focus.
            mInputKeyBoard.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    public static void hideKeyboard(Context activity, final EditText editText) {
        InputMethodManager mInputKeyBoard = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputKeyBoard != null) {
            mInputKeyBoard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, final EditText editText) {
        InputMethodManager mInputKeyBoard = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputKeyBoard != null) {
            mInputKeyBoard.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            // After showSoftInput, toggleSoftInput is also called with SHOW_FORCED and
            // HIDE_IMPLICIT_ONLY.
            mInputKeyBoard.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static boolean isKeyboardShown(Activity activity) {
        View v = activity.getWindow().peekDecorView();
        if (null == v) {
            return false;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == inputMethodManager) {
            return false;
        }
        // True only when the decor view exists, the input method is active and the window has a
        // focused view; the keyboard's actual on-screen state is not measured.
        boolean active = inputMethodManager.isActive();
        if (!active) {
            return false;
        }

        if (activity.getWindow().getCurrentFocus() == null) {
            return false;
        }
        return true;
    }


}
