package app.utils;

/**
 * What the device can do, for choices such as the video bit rate.
 */
public class DeviceUtils {

    /** A device with at most two processor cores or a heap limit under 96 MB. */
    public static boolean isLowEndDevice() {
        return Runtime.getRuntime().availableProcessors() <= 2
                || Runtime.getRuntime().maxMemory() < 96L * 1024 * 1024;
    }
}
