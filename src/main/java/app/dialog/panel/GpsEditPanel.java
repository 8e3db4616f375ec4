/*
 * Centered, wrap-content panel for typing x, y and an optional height value. Its bindViews
 * replaces the base binding and is called from the base constructor, where it finds the three
 * inputs and the clear button. That is why the constructor can reveal the height row afterwards.
 * On save, the texts are checked, parsed to doubles and passed to the GpsEditListener, and a false
 * result closes the panel.
 */
package app.dialog.panel;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorvetec.common.R;

public class GpsEditPanel extends BasePanelDialog {

    private boolean showHeight;

    private EditText xInput;
    private EditText yInput;
    private EditText heightInput;

    private GpsEditListener listener;

    /**
     * Initialize GPS panel
     *
     * @param context
     * @param title 面板标题
     * @param showHeight 是否有H值
     */
    public GpsEditPanel(@NonNull Context context, String title, boolean showHeight) {
        super(context);
        this.showHeight = showHeight;

        if (showHeight) {
            findViewById(R.id.tv_h_title_gps_panel).setVisibility(View.VISIBLE);
            // heightInput is already bound here because the base constructor called the overridden
            // bindViews.
            heightInput.setVisibility(View.VISIBLE);
        }

        setTitleText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_edit_gps_panel_layout;
    }

    private void showToast(String message) {
        Toast.makeText(this.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void bindViews() {
        // setCancelText and setConfirmText need the buttons, so bindButtons has to run before
        // them.
        bindTitle();
        bindButtons();

        xInput = findViewById(R.id.et_x_value_gps_panel);
        yInput = findViewById(R.id.et_y_value_gps_panel);
        heightInput = findViewById(R.id.et_h_value_gps_panel);

        setCancelText("关闭");
        setConfirmText("保存");

        findViewById(R.id.gps_btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xInput.setText("");
                yInput.setText("");
                // The height input is emptied too, even when it is hidden.
                heightInput.setText("");
            }
        });
    }

    @Override
    protected void applyWindowLayout(DisplayMetrics metrics) {
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(layoutParams);
        // This overrides the base version entirely, so the base's internal dismiss listener is not
        // installed for this panel, and touches outside the panel do not cancel it.
        setCanceledOnTouchOutside(false);
    }

    public void setValues(String x, String y, String h) {
        xInput.setText(x);
        yInput.setText(y);
        heightInput.setText(h);
    }

    @Override
    public void onConfirmClicked() {

        if (listener != null) {

            String x = xInput.getText().toString();
            String y = yInput.getText().toString();
            String h = heightInput.getText().toString();

            // x and y are required. An empty h becomes "0", and non-numeric text in any field
            // is rejected with a toast.
            if (TextUtils.isEmpty(x)) {
                showToast("请填写横坐标。");

                return;
            }

            if (TextUtils.isEmpty(y)) {
                showToast("请填写纵坐标。");

                return;
            }

            if (TextUtils.isEmpty(h)) {
                // An empty height defaults to 0; for example x "12.5", y "30" and h "" give 12.5,
                // 30.0 and 0.0.
                h = "0";
            }

            double xValue;
            double yValue;
            double hValue;
            try {
                xValue = Double.parseDouble(x);
                yValue = Double.parseDouble(y);
                hValue = Double.parseDouble(h);
            } catch (NumberFormatException e) {
                // A value that fails to parse in any of the three fields stops the save and keeps
                // the panel open.
                showToast("请填写有效的数值。");

                return;
            }

            if (!listener.onCoordinatesConfirmed(xValue, yValue, hValue)) this.dismiss();

        } else {
            // With no listener, save closes the panel without checking the inputs.
            this.dismiss();
        }

    }

    public void setListener(GpsEditListener listener) {
        this.listener = listener;
    }
}
