/*
 * Full-screen dialog with a transparent window that shows a start-up loading layout without
 * dimming what lies behind it.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dradavo.lincebao.R;

public class StartLoadingDialog extends Dialog {


    public StartLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_start_loading_layout);
        applyWindowStyle();
    }



    private void applyWindowStyle() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of 0 leaves the content behind fully visible, unlike the 0.2 used by
        // ProgressLoadingDialog.
        window.setDimAmount(0.0f);
        // The MATCH_PARENT size takes effect only once setAttributes writes the parameters back.
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
