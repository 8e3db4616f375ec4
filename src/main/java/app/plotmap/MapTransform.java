package app.plotmap;

/**
 * Plot metres to screen pixels: the plot point at the centre of the view, and the scale in
 * pixels per metre. The screen y axis points down, the plot's north up.
 */
public class MapTransform {

    private double centerX;
    private double centerY;
    private double scale = 1;
    private int width;
    private int height;

    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCenter(double centerX, double centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public float toScreenX(double x) {
        return (float) (width / 2.0 + (x - centerX) * scale);
    }

    public float toScreenY(double y) {
        return (float) (height / 2.0 - (y - centerY) * scale);
    }

    public double toMapX(float screenX) {
        return centerX + (screenX - width / 2.0) / scale;
    }

    public double toMapY(float screenY) {
        return centerY - (screenY - height / 2.0) / scale;
    }
}
