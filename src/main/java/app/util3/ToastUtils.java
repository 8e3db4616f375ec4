/*
 * Shows plain system toasts, and a custom toast built from view_top_toast that is placed by the
 * caller's gravity.
 */
package app.util3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvira.R;

public abstract class ToastUtils {
    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The text gets 50-pixel side margins, and the toast sits 120 pixels from the gravity edge
     * vertically. duration goes straight to setDuration, which takes Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showTopToast(Context context, String message, int duration, int gravity) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_top_toast, null);
        TextView textView = (TextView) inflate.findViewById(R.id.view_toast_content);
        textView.setText(message);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 50;
        params.rightMargin = 50;
        textView.setLayoutParams(params);
        Toast toast = new Toast(context);
        toast.setView(inflate);
        toast.setDuration(duration);
        toast.setGravity(gravity, 0, 120);
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        toast.show();
    }
}
