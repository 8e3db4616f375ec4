/*
 * A reduced device row with only name, type, binding time and a selected flag. Every string getter
 * maps null to "", so callers never receive null text. The selected flag starts false and changes
 * only through setSelected.
 */
package cn.dradavo.mapzone.login.bean;

public class DeviceBindInfor {

    private boolean isSelected;
    private String deviceName;
    private String deviceType;
    private String bindTime;

    public DeviceBindInfor(String deviceName, String deviceType,String bindTime) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.bindTime = bindTime;
    }

    public String getBindTime() {
        return bindTime == null ? "" : bindTime;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
