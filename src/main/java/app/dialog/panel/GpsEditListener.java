package app.dialog.panel;

/**
 * GPS输入面板需要额外的方法
 */
public interface GpsEditListener {

    /**
     * 坐标确认后回调
     *
     * @param x
     * @param y
     * @param h
     * @return 返回false时面板关闭
     */
    boolean onCoordinatesConfirmed(double x, double y, double h);
}
