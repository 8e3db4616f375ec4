/*
 * Holds one bound device: its ids, type, code, name, model, brand, binding time and last login
 * details. It also has an isSelected flag, which DeviceBindAdapter toggles when the user taps the
 * row. The long constructor fills every field except that flag. The short constructor fills only
 * name, type and binding time, leaving the int fields at 0 and the other strings null.
 * getDeviceName and getDeviceType return "" in place of null, while every other getter returns the
 * stored value as it is.
 */
package cn.dradavo.mapzone.login.bean;

public class DeviceBindInfo {

    /**
     * Display state only. No constructor sets it, so every instance starts unselected.
     */
    private boolean isSelected;
    private String deviceName;
    private String deviceType;
    private String bindingTime;
    private String lastLoginTime;
    private String lastLoginIp;
    private String lastLoginAddr;
    private String deviceCode;
    private int userId;
    private int id;
    private int productId;
    private String deviceModel;
    private String deviceBrand;

    public DeviceBindInfo(int id, int userId, int productId, String deviceType, String deviceCode, String deviceName,
                          String deviceModel, String deviceBrand, String bindingTime,
                          String lastLoginTime, String lastLoginIp, String lastLoginAddr) {
        this.id = id;
        this.userId = userId;
        this.productId = productId;
        this.deviceType = deviceType;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.deviceBrand = deviceBrand;
        this.bindingTime = bindingTime;
        this.lastLoginTime = lastLoginTime;
        this.lastLoginIp = lastLoginIp;
        this.lastLoginAddr = lastLoginAddr;
    }

    /**
     * The remaining fields stay null or 0. For example, getLastLoginTime, which the adapter shows,
     * returns null for an item built here.
     */
    public DeviceBindInfo(String deviceName, String deviceType, String bindingTime) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.bindingTime = bindingTime;
    }

    public String getBindingTime() {
        return bindingTime;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        // Null becomes "", so callers always get a string. An item built without a name therefore
        // yields an empty label text.
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public int getId() {
        return id;
    }

    public String getLastLoginAddr() {
        return lastLoginAddr;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        // Unlike the name and type getters, this returns null unchanged when no time was set.
        return lastLoginTime;
    }

    public int getProductId() {
        return productId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBindingTime(String bindingTime) {
        this.bindingTime = bindingTime;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastLoginAddr(String lastLoginAddr) {
        this.lastLoginAddr = lastLoginAddr;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
