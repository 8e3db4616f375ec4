/*
 * A form cell holding x and y coordinates, plus an altitude when the cell has a third data key.
 * Tapping the content row or icon locates automatically through GpsAutoPanel and the FormCallback
 * provider; tapping the value text opens GpsEditPanel for manual entry. Both panels report through
 * onCoordinatesConfirmed, which saves to each data key and rebuilds the display. The x, y and
 * altitude fields keep the last saved strings for the edit dialog and the clear confirmation, and
 * setValue(String) always throws.
 */
package com.lorvetec.common.formview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorvetec.common.R;

import adjunct3.Cell;
import app.callback2.DebouncedViewClickListener;
import app.dialog.panel.GpsAutoPanel;
import app.dialog.panel.GpsEditListener;
import app.dialog.panel.GpsEditPanel;
import app.form.FormCallback;
import app.form.format.ConvertUtil;
import app.popup.LongClickPopup;
import app.util3.ParseUtils;
import dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MzGPSView extends MzCellView implements GpsEditListener {
    /**
     * Default 8; setCell replaces it with a positive cell value and setDecimalDigits sets it
     * directly. Used to format x and y for display and passed to the locating panel.
     */
    private int decimalDigits = 8;
    /**
     * x, y and altitude hold the last saved strings, "" when cleared.
     */
    private String x = "";
    private String y = "";
    private String altitude = "";
    /**
     * Set to 1 in the constructor; used both for the altitude display and to format a confirmed
     * elevation.
     */
    private int altitudeDigits;
    private FormCallback gpsProvider;
    /**
     * Stored by the click listener so onCellClicked can replay the last click.
     */
    private View lastClickedView;

    public MzGPSView(Context context, int style) {
        super(context, style);

        setValueIcon(R.drawable.ic_location_blue);
        // Value text, icon and content row share one listener; handleClick tells them apart by
        // view id.
        valueView.setOnClickListener(gpsClickListener);
        valueView.setOnLongClickListener(longClickListener);
        valueIcon.setOnClickListener(gpsClickListener);

        View layout = findViewById(R.id.ll_content_cell_view_layout);
        layout.setOnClickListener(gpsClickListener);
        layout.setOnLongClickListener(longClickListener);

        altitudeDigits = 1;
    }

    private void handleClick(View v) {
        if (cellViewListener != null) {
            cellViewListener.onCellClicked(MzGPSView.this);
        }

        // The content row and the icon start automatic locating; any other view, such as the value
        // text, opens the manual dialog with the current values.
        if (v.getId() == R.id.ll_content_cell_view_layout
                || v.getId() == R.id.im_value_icon_cell_view) {
            getLocation();
        } else {
            showGpsDialog(x, y, altitude);
        }
    }

    private void saveCoordinates(String x, String y, String z) {
        // The display is updated first, then x, y and altitude go to the first, second and third
        // data keys, the third only when it is set.
        updateDisplay(x, y, z);

        if (cellViewListener != null) {
            cellViewListener.onValueChanged(cell.getDataKey(), x);
            cellViewListener.onValueChanged(cell.getDataKey2(), y);
            if (!TextUtils.isEmpty(cell.getDataKey3())) {
                cellViewListener.onValueChanged(cell.getDataKey3(), z);
            }
        }
    }

    private void showErrorDialog(String message) {
        DialogUtils.showMessage(getContext(), "错误提示", message);
    }

    private void showGpsDialog(String x, String y, String altitude) {
        // The altitude input is shown only for cells with a third data key.
        boolean showAltitude = !TextUtils.isEmpty(cell.getDataKey3());
        GpsEditPanel panel = new GpsEditPanel(getContext(), cell.getTitle(),
                showAltitude);
        panel.setValues(x, y, altitude);
        panel.setListener(this);
        panel.show();
    }

    private void getLocation() {
        // Without a provider, the error is shown and no panel opens.
        if (gpsProvider == null) {
            showError("请调用setGpsProvider()设置GPSProvider");
            return;
        }
        GpsAutoPanel panel = new GpsAutoPanel(getContext(), cell.getTitle(), gpsProvider);
        panel.setDecimalDigits(decimalDigits);
        panel.setEditListener(this);
        // startLocating fills this list on failure; the first entry is shown in a dialog and the
        // toast appears in any failure case.
        List errors = new ArrayList<>();
        if (!panel.startLocating(cell.getDataKey(), cell.getSrid(), gpsProvider, errors)) {
            if (errors.size() > 0) {
                showErrorDialog((String) errors.get(0));
            }
            Toast.makeText(getContext(), "gps面板初始化失败。", Toast.LENGTH_LONG).show();
            return;
        }
        panel.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cellViewListener != null) {
                    cellViewListener.isEditable();
                }
            }
        });
        panel.show();
    }

    public void updateDisplay(String x, String y, String z) {
        this.x = x;
        this.y = y;
        this.altitude = z;

        // Both empty gives ""; no third key gives "x , y"; otherwise "x , y , altitude". A lone
        // empty coordinate is still formatted.
        if (TextUtils.isEmpty(x) && TextUtils.isEmpty(y)) {
            setText("");
        } else if (TextUtils.isEmpty(cell.getDataKey3())) {
            String text = formatValue(x, decimalDigits) + " , " + formatValue(y, decimalDigits);
            setText(text);
        } else {
            String text = formatValue(x, decimalDigits) + " , "
                    + formatValue(y, decimalDigits) + " , "
                    + formatValue(altitude, altitudeDigits);
            setText(text);
        }
    }

    @Override
    public boolean onCoordinatesConfirmed(double x, double y, double elevation) {
        // x and y are stored as full double strings while elevation is rounded to altitudeDigits;
        // display rounding happens later in updateDisplay.
        saveCoordinates(ConvertUtil.doubleToString(x), ConvertUtil.doubleToString(y),
                ParseUtils.formatDecimal(elevation, altitudeDigits));
        return false;
    }

    @Override
    public void clearValue() {
        // Empties every stored key and the display; the third key is written only when set.
        saveCoordinates("", "", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gps_cell_view_layout;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    protected void onCellClicked() {
        handleClick(lastClickedView);
    }

    /**
     * 单击监听
     */
    private final DebouncedViewClickListener gpsClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            lastClickedView = v;

            // Date cells open the force-edit dialog instead of locating or editing.
            if (cell.isDate()) {
                showForceEditDialog(v.getContext());
            } else {
                handleClick(v);
            }
        }
    };

    @Override
    protected int getHintResId(Cell cell) {
        return R.string.cell_hint_gps;
    }

    @Override
    public void setCell(Cell cell) {
        super.setCell(cell);

        // Zero or negative cell values keep the current digits, 8 unless changed before.
        int decimalDigits = cell.getDecimalDigits();
        if (decimalDigits > 0) {
            this.decimalDigits = decimalDigits;
        }
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public void setGpsProvider(FormCallback provider) {
        this.gpsProvider = provider;
    }

    /**
     * 请使用 setValue(String gps_x,String gps_y)方法。
     *
     * @param value
     */
    @Override
    public void setValue(String value) {
        // Always throws, so this cell cannot be set through the single-value setter.
        throw new RuntimeException("请调用 setValue(String gps_x,String gps_y)方法。");
    }

    @Override
    public void showPopupMenu(View anchorView) {
        // The popup is anchored on the content row whatever view was passed in.
        View targetView = findViewById(R.id.ll_content_cell_view_layout);

        final LongClickPopup popup = new LongClickPopup(targetView.getContext());
        popup.showAtAnchor(targetView.getContext(), targetView);
        popup.setClearListener(new LongClickPopup.ClearListener() {
            @Override
            public boolean onClear(View anchorView) {
                popup.dismiss();

                // Only the clear entry is handled; other entries return false.
                if (anchorView.getId() == R.id.tv_clear_base_cell_pop) {// 清除
                    String dataKey = cell.getDataKey();
                    String dataKey2 = cell.getDataKey2();
                    String dataKey3 = cell.getDataKey3();
                    String message = "";
                    String type = "";
                    // Example with all three keys, x 1, y 2 and altitude 3: type "横纵坐标、海拔" and
                    // message "坐标值x:1  y:2\n海拔:3". With only the third key: type "海拔 " and message
                    // "海拔:3".
                    if (!TextUtils.isEmpty(dataKey) && !TextUtils.isEmpty(dataKey2)) {
                        message = "坐标值x:" + x + "  y:" + y;
                        type = "横纵坐标";
                    }
                    if (!TextUtils.isEmpty(dataKey3)) {
                        type = type + ((type.length() == 0) ? "海拔 " : "、海拔");
                        message = message + ((message.length() == 0) ? "海拔:" + altitude : "\n海拔:" + altitude);
                    }

                    DialogUtils.showConfirm(anchorView.getContext(), "", "确定要清除【" + type + "】吗？\n"
                            + message, false, new DialogUtils.DialogClickListener() {

                        @Override
                        public void onClickListener_try(View v, Dialog dialog) {
                            dialog.dismiss();

                            // Cancel only closes the dialog; any other button clears all values.
                            if (v.getId() == com.calvira.R.id.dialog_cancel) {
                                return;
                            }

                            clearValue();
                        }
                    });

                    return true;
                }

                return false;
            }
        });
    }
}
