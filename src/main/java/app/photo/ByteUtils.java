/*
 * Converts numbers to and from their 8- or 2-byte array forms using only shifts and masks, with no
 * shared state. Byte order differs by method: the long conversions put the high byte first, while
 * the double and short ones put the low byte first, so each array must go back through its
 * matching method.
 */
package app.photo;

/**
 * 字节相关方法
 *
 */
public abstract class ByteUtils {
    /**
     * 字节数组转为长整型（高位在前）
     * @param byteArray 8字节数组
     * @return long
     */
    public static long bytesToLong(byte[] byteArray) {
        // Each byte after the first is shifted up 56 and back down with the unsigned >>>, so only
        // its 8 bits survive, without sign extension; e.g. {0,0,0,0,0,0,1,(byte)0x80} gives 0x180
        // = 384. Arrays shorter than 8 throw ArrayIndexOutOfBoundsException.
        long longValue = ((long) byteArray[0] << 56)
                | ((long) byteArray[1] << 56 >>> 56) << 48
                | ((long) byteArray[2] << 56 >>> 56) << 40
                | ((long) byteArray[3] << 56 >>> 56) << 32
                | ((long) byteArray[4] << 56 >>> 56) << 24
                | ((long) byteArray[5] << 56 >>> 56) << 16
                | ((long) byteArray[6] << 56 >>> 56) << 8
                | ((long) byteArray[7] << 56 >>> 56);
        return longValue;
    }

    /**
     * bytesToDouble方法 字节转双精度浮点（低位在前）
     * @param  arry 8字节数组
     * @return double
    */
    public static double bytesToDouble(byte[] arry) {
        // Casting a negative byte to long fills the high bits with ones, so after each OR the mask
        // keeps only the bytes placed so far; e.g. arry[1] = (byte)0xFF first sets every upper
        // bit, and 0xffffL then clears them.
        long value = arry[0] & 0xffL;
        value |= (long) arry[1] << 8;
        value &= 0xffffL;
        value |= (long) arry[2] << 16;
        value &= 0xffffffL;
        value |= (long) arry[3] << 24;
        value &= 0xffffffffL;
        value |= (long) arry[4] << 32;
        value &= 0xffffffffffL;
        value |= (long) arry[5] << 40;
        value &= 0xffffffffffffL;
        value |= (long) arry[6] << 48;
        value &= 0xffffffffffffffL;
        value |= (long) arry[7] << 56;
        return Double.longBitsToDouble(value);
    }

    /**
     * bytesToShort方法  字节转短整型（低位在前）
     * @param b 2字节数组
     * @return short
     */
    public static short bytesToShort(byte[] b) {
        return(short)(((short)(b[1] & 0xff) << 8) |
                        (short)(b[0] & 0xff));
    }

    /**
     * 双精度浮点转字节数组（低位在前）
     * @param input 双精度浮点数
     * @return byte[]
     */
    public static byte[] doubleToBytes(double input) {
        byte[] byteArry = new byte[8];
        long value = Double.doubleToLongBits(input);
        for (int i = 0; i < byteArry.length; i++) {
            byteArry[i] = (new Long(value)).byteValue();
            value = value >> 8;
        }
        return byteArry;
    }

    /**
     * 长整型转字节数组（高位在前）
     * @param  number 长整型数
     * @return byte[]
     */
    public static byte[] longToBytes(long number) {
        long temp = number;
        byte[] b = new byte[8];
        for (int i = b.length - 1; i > -1; i--) {
            b[i] = new Long(temp & 0xff).byteValue();
            temp = temp >> 8;
        }
        return b;
    }


    /**
     * shortToBytes 短整型转字节数组（低位在前）
     * @param i 短整型数
     * @return byte[]
    */
    public static byte[] shortToBytes(short i) {
        byte[] targets = new byte[2];
        for (int k = 0; k < targets.length; k++){
            targets[k] = new Integer(i & 0xff).byteValue();
            i = (short)(i >> 8); // 向右移8位
        }
        return  targets;
    }
}
