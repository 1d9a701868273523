/*
 * Checks that the parser reads width and height as little-endian 16-bit values.
 */
package mediainfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediaInfoParserTest {

    @Test
    public void readsLittleEndianWidthAndHeight() {
        // Width bytes 0x80, 0x07 give 0x0780 = 1920; the height bytes at offset 4, 0x38, 0x04,
        // give 0x0438 = 1080.
        byte[] info = new byte[40];
        info[0] = (byte) 0x80;
        info[1] = 0x07;
        info[4] = 0x38;
        info[5] = 0x04;
        assertEquals(1920, MediaInfoParser.readWidth(info));
        assertEquals(1080, MediaInfoParser.readHeight(info, 4));
    }
}
