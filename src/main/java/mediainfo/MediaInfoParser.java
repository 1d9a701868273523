/*
 * Reads little-endian int32 fields; readHeight takes its offset from the caller.
 */
package mediainfo;

/**
 * 解析播放库返回的媒体信息（小端 int32：宽在 0，高在 4，音频采样率在 28，声道数在 36）
 */
public class MediaInfoParser {

    public static int readWidth(byte[] mediaInfo) {
        return readInt(mediaInfo, 0);
    }

    public static int readHeight(byte[] mediaInfo, int offset) {
        return readInt(mediaInfo, offset);
    }

    private static int readInt(byte[] b, int off) {
        // Masking stops sign extension: bytes 80 07 00 00 give 0x780, 1920.
        return b[off] & 0xFF | ((b[off + 1] & 0xFF) << 8) | ((b[off + 2] & 0xFF) << 16) | ((b[off + 3] & 0xFF) << 24);
    }
}
