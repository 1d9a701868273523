package util;

/**
 * Byte order helpers.
 */
public class ByteUtils {
    /** The int as 4 bytes, lowest byte first, as the GPS block's other counts are written. */
    public static byte[] intToBytes(int value) {
        // Little-endian: 0x01020304 becomes bytes 04 03 02 01.
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }
}
