package main.com.mapzone_utils_camera.wiget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The camera's settings pop-up: a layout shown under a button; a touch outside closes it.
 */
public class SettingPopup extends PopupWindow {

    private final Context context;
    private View layoutView;

    public SettingPopup(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setContentLayout(int layoutId) {
        layoutView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(layoutView);
    }

    public View getLayoutView() {
        return layoutView;
    }

    public void showBelow(View anchor, int x, int y) {
        showAsDropDown(anchor, x, y);
    }
}
