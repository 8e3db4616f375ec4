/*
 * Receives a location from a GpsPanelFragment and saves one part of it into the cell, chosen by
 * the owner's valueFormat. GPSZ saves the altitude, GPSTime saves the time text, GPSX saves the
 * longitude and any other format saves the latitude. Each branch shows the text, saves it, stops
 * location on the panel and then reports it to the listener.
 */
package celleditor;

import formmodel.PanelHost;

import app.text.GpsPanelFragment;

import app.app_data.LocationRecord;

import java.text.DecimalFormat;
import java.text.NumberFormat;

class NumericCallback extends GpsPanelFragment.GpsPanelListener {
    final NumericClickListener owner;

    NumericCallback(NumericClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResume(GpsPanelFragment panel) {
    }

    @Override
    public void onConfirm(GpsPanelFragment panel, boolean status, LocationRecord record) {
        // When record is null the coordinates stay 0.0 and the time stays empty.
        double longitude = 0.0, latitude = 0.0, altitude = 0.0;
        String time = "";
        if (record != null) {
            longitude = record.getLongitude();
            latitude = record.getLatitude();
            altitude = record.getAltitude();
            time = record.getTime();
        }
        // At most three decimals with trailing zeros dropped, using DecimalFormat's default
        // HALF_EVEN rounding. Example: 12.34567 becomes "12.346" and 2.5 becomes "2.5".
        NumberFormat df = new DecimalFormat("#.###");
        NumericClickListener o = owner;
        if (o.valueFormat == PanelHost.UniValueFormatGPSZ) {
            o.view.setText("" + df.format(altitude));
            CellClickBinder.saveValue(o.cellInfo, o.view, "" + df.format(altitude));
            // In each branch, location stops only after the value is saved.
            panel.stopLocation();
            if (o.listener != null) {
                o.listener.onValueChanged(o.cellInfo, "" + df.format(altitude));
            }
            return;
        }
        if (o.valueFormat == PanelHost.UniValueFormatGPSTime) {
            // A null time is saved as empty text, and the listener is told the saved value once.
            if (time == null) {
                time = "";
            }
            o.view.setText(time);
            CellClickBinder.saveValue(o.cellInfo, o.view, time);
            panel.stopLocation();
            if (o.listener != null) {
                o.listener.onValueChanged(o.cellInfo, "" + time);
            }
            return;
        }
        double primary;
        // X saves longitude and any other format (Y) saves latitude. The listener receives the
        // saved coordinate.
        if (o.valueFormat == PanelHost.UniValueFormatGPSX) {
            primary = longitude;
        } else {
            primary = latitude;
        }
        o.view.setText("" + df.format(primary));
        CellClickBinder.saveValue(o.cellInfo, o.view, "" + df.format(primary));
        panel.stopLocation();
        if (o.listener != null) {
            o.listener.onValueChanged(o.cellInfo, df.format(primary));
        }
    }
}
