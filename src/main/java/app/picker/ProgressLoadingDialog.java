/*
 * Full-screen dialog without a frame that shows a loading layout centred over a lightly dimmed
 * background.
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

public class ProgressLoadingDialog extends Dialog {

    public ProgressLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress_loading_layout);
        // The window is styled in the constructor, so every instance is already full-screen and
        // transparent when it is first shown.
        applyWindowStyle();
    }



    private void applyWindowStyle() {
        Window window = getWindow();
        // A fully transparent colour removes the default dialog frame. The full-screen
        // window then dims what is behind it by 20%.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.2f);
        // The width and height changes take effect only once they are written back with
        // setAttributes below.
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
