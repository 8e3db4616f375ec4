package app.photo;

import android.location.Location;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The integrity payload appended after a photo's or video's own bytes: a 54-byte head (mark "MZEX",
 * version, longitude, latitude, altitude, time, 16-character file digest), the custom info text
 * (UTF-8, the "takePictureInfo"/"takeVideoInfo" setting), and last the payload's length as 4 bytes.
 */
public class ExifData {

    public static final int HEAD_SIZE = 54;
    private static final byte[] MARK = {'M', 'Z', 'E', 'X'};
    private static final short VERSION = 1;

    private double longitude;
    private double latitude;
    private double altitude;
    private long time;
    private String digest;
    private String customInfo;

    public ExifData(Location location, String digest, String customInfo) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            altitude = location.getAltitude();
        }
        this.digest = digest == null ? "" : digest;
        this.customInfo = customInfo == null ? "" : customInfo;
        this.time = System.currentTimeMillis();
    }

    private ExifData() {
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDigest() {
        return digest;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    /** The payload followed by its length, ready to append to the file. */
    public byte[] toBytes() {
        byte[] info = customInfo.getBytes(StandardCharsets.UTF_8);
        byte[] digestBytes = new byte[16];
        byte[] given = digest.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(given, 0, digestBytes, 0, Math.min(given.length, 16));
        int size = HEAD_SIZE + info.length;
        ByteBuffer buffer = ByteBuffer.allocate(size + 4);
        buffer.put(MARK).putShort(VERSION).putDouble(longitude).putDouble(latitude).putDouble(altitude)
                .putLong(time).put(digestBytes).put(info).putInt(size);
        return buffer.array();
    }

    /** Reads a payload (without its trailing length) as CameraUtils.readBytes gives it. */
    public static ExifData parse(byte[] payload) {
        ByteBuffer buffer = ByteBuffer.wrap(payload);
        byte[] mark = new byte[4];
        if (payload.length >= HEAD_SIZE) {
            buffer.get(mark);
        }
        if (payload.length < HEAD_SIZE || !java.util.Arrays.equals(mark, MARK)) {
            throw new IllegalArgumentException("照片附加信息结构不正确");
        }
        ExifData data = new ExifData();
        buffer.getShort();
        data.longitude = buffer.getDouble();
        data.latitude = buffer.getDouble();
        data.altitude = buffer.getDouble();
        data.time = buffer.getLong();
        byte[] digestBytes = new byte[16];
        buffer.get(digestBytes);
        data.digest = new String(digestBytes, StandardCharsets.US_ASCII).trim();
        data.customInfo = new String(payload, HEAD_SIZE, payload.length - HEAD_SIZE, StandardCharsets.UTF_8);
        return data;
    }
}
