/*
 * Panel dialog with a DatePicker that is preset from a "year-month-day" string and reports the
 * picked date to a listener in the same dash-joined form when confirm is clicked.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.DatePicker;

import com.dradavo.lincebao.R;

import app.dialog.panel.BasePanelDialog;

import java.util.List;

public class BirthdayPickerPanel extends BasePanelDialog {
    private DatePicker datePicker;
    private BirthdayListener listener;
    public BirthdayPickerPanel(Context context,String title,String value) {
        super(context);
        datePicker =(DatePicker) findViewById(R.id.rv_birthday_select_panel);
        if(!TextUtils.isEmpty(value)){
            try {
                // A string with fewer than three parts or a non-numeric part throws here, and the
                // exception is swallowed, so the picker keeps its default date.
                String[] parts = value.split("-");
                int year = Integer.parseInt(parts[0]);
                int month = Integer.parseInt(parts[1]);
                int day = Integer.parseInt(parts[2]);
                // The month is passed through as written. onConfirmClicked writes getMonth() back
                // unchanged, so a string produced by this panel reads back as the same date.
                datePicker.init(year, month, day, null);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_birthday_select_layout;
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
        // setListener must be called before confirm is clicked. Parts are not zero-padded: year
        // 2000, month index 4 and day 9 give "2000-4-9".
        listener.onBirthdaySelected(datePicker.getYear()+"-"+datePicker.getMonth()+"-"+datePicker.getDayOfMonth());
    }

    public void setListener(BirthdayListener listener) {
        this.listener = listener;
    }

    public interface BirthdayListener{
        boolean onBirthdaySelected(String value);
    }
}
