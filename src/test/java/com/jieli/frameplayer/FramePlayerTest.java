/*
 * Checks how FramePlayer picks its child view from the codec id. Id 28 gives a child whose
 * VideoDecoder decodes an offered H.264 key frame, ids 8 and 0 give PreviewMjpg, and setting the
 * same id twice keeps the same child. A frame offered before any codec id is set starts nothing
 * and creates no child.
 */
package com.jieli.frameplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garsavex.medialib.VideoDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FramePlayerTest {
    static final byte[] H264_KEY_FRAME = {0, 0, 0, 1, 0x67, 0x42, 0, 0x1f, 0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c,
            (byte) 0x80, 0, 0, 0, 1, 0x65, (byte) 0x88, (byte) 0x84, 0};
    static final byte[] JPEG = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9};

    private final FramePlayer player = new FramePlayer(RuntimeEnvironment.getApplication());

    @Test
    public void handsH264AndJpegFramesToItsView() throws Exception {
        player.setCodedId(28);
        // The decoder is read from the child's private field so that the test can count the frames
        // it has decoded.
        VideoDecoder decoder = ReflectionHelpers.getField(player.getChildAt(0), "mDecoder");
        player.start();
        player.offerFrame(H264_KEY_FRAME, H264_KEY_FRAME.length);
        assertTrue(player.isPlaying());
        // Decoding finishes later than offerFrame returns, so this polls for about five seconds
        // until the first frame is counted.
        for (int i = 0; i < 250 && decoder.getDecodedFrames() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, decoder.getDecodedFrames());
        // The player is released before the codec id changes, as the second test also does before
        // switching to 0.
        player.release();

        player.setCodedId(8);
        assertTrue(player.getChildAt(0) instanceof PreviewMjpg);
        player.start();
        player.offerFrame(JPEG, JPEG.length);
        assertTrue(player.isPlaying());
    }

    @Test
    public void framesWaitForTheCodecAndTheViewIsKeptForTheSameCodec() {
        player.offerFrame(JPEG, JPEG.length);
        assertFalse(player.isPlaying());
        assertEquals(0, player.getChildCount());

        player.setCodedId(28);
        Object h264View = player.getChildAt(0);
        player.setCodedId(28);
        assertSame(h264View, player.getChildAt(0));
        player.release();
        player.setCodedId(0);
        assertTrue(player.getChildAt(0) instanceof PreviewMjpg);
    }
}
