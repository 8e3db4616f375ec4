/*
 * Panel dialog with a two-entry NumberPicker that preselects an entry from a label string and
 * reports the chosen entry's zero-based index to a listener on confirm.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.NumberPicker;

import com.dradavo.lincebao.R;

import app.dialog.panel.BasePanelDialog;

import java.util.List;

public class SexPickerPanel extends BasePanelDialog {
    NumberPicker picker;
    private String[] values = {"男","女"};
    private SexListener listener;
    public SexPickerPanel(Context context,String title,String value) {
        super(context);
        picker =(NumberPicker) findViewById(R.id.rv_sex_select_panel);
        // The picker's values run from 1 to 2, and value n displays values[n-1].
        picker.setDisplayedValues(values);
        picker.setMinValue(1);
        picker.setMaxValue(values.length);
        // An empty value or the first label selects entry 1. Any other string, unknown ones
        // included, selects entry 2.
        if(TextUtils.isEmpty(value) || value.equals("男")){
            picker.setValue(1);
        }else{
            picker.setValue(2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_sex_select_layout;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onProvideKeyboardShortcuts(List data, Menu menu, int deviceId) {
        super.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onConfirmClicked() {
        // The index is reported, not the label: choosing the second entry sends "1". setListener
        // must be called before confirm is clicked.
        listener.onSexSelected(picker.getValue()-1+"");
    }

    public void setListener(SexListener listener) {
        this.listener = listener;
    }

    public interface SexListener{
        boolean onSexSelected(String value);
    }
}
