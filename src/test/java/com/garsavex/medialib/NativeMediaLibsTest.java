/*
 * Exercises the native media wrappers on tiny inputs. H264toJpg turns KEY_FRAME into a JPEG file
 * and refuses P_FRAME without writing a file, in init, decode, de-init order. FFmpegCmd copies a
 * .ts into an .mp4 asynchronously and returns a failure code synchronously for a libx264
 * re-encode. VideoUtilLib cuts a clip.
 */
package com.garsavex.medialib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garsavex.media.FFmpegCmd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NativeMediaLibsTest {
    private static final byte[] KEY_FRAME = {0, 0, 0, 1, 0x67, 0x42, 0, 0x1f, 0, 0, 0, 1, 0x65, (byte) 0x88};
    private static final byte[] P_FRAME = {0, 0, 0, 1, 0x41, (byte) 0x9a, 0x02};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nativeWrappersLoadAndAnswerFromTheirInput() throws Exception {
        assertEquals(0, H264toJpg.nativeInitDecorder());
        File thumb = new File(tmp.getRoot(), "thumb.jpg");
        assertEquals(0, H264toJpg.nativeDecodeFrame(KEY_FRAME, KEY_FRAME.length, thumb.getPath()));
        byte[] jpeg = Files.readAllBytes(thumb.toPath());
        // Reading the first two bytes as a little-endian short gives 0xd8ff only when byte 0 is
        // 0xff and byte 1 is 0xd8, which is the JPEG start-of-image marker.
        assertEquals(0xd8ff, (jpeg[1] & 0xff) << 8 | jpeg[0] & 0xff);
        File none = new File(tmp.getRoot(), "p.jpg");
        assertEquals(-1, H264toJpg.nativeDecodeFrame(P_FRAME, P_FRAME.length, none.getPath()));
        assertFalse(none.exists());
        H264toJpg.nativeDeInitDecoder();

        File ts = tmp.newFile("clip.ts");
        Files.write(ts.toPath(), KEY_FRAME);
        File mp4 = new File(tmp.getRoot(), "clip.mp4");
        CompletableFuture<Integer> result = new CompletableFuture<>();
        // The command is one string followed by an empty element; onEnd hands the exit code to the
        // future, so the test can wait for it for up to five seconds.
        FFmpegCmd.execute(new String[]{String.format("ffmpeg -y -i %s -vcodec copy -acodec copy %s", ts, mp4), ""},
                new FFmpegCmd.OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onEnd(int code) {
                        result.complete(code);
                    }
                });
        assertEquals(0, (int) result.get(5, TimeUnit.SECONDS));
        assertArrayEquals(KEY_FRAME, Files.readAllBytes(mp4.toPath()));
        // The libx264 re-encode is expected to come back as code 1 from executeSync, so a failure
        // shows up as a return value and no exception is thrown.
        assertEquals(1, FFmpegCmd.executeSync(new String[]{"ffmpeg -i " + ts + " -vcodec libx264 " + mp4, ""}));

        File cut = new File(tmp.getRoot(), "cut.ts");
        // The byte-identical output below shows that the range 0 to 1000000 spans the whole tiny
        // input.
        new VideoUtilLib().cutVideo(ts.getPath(), cut.getPath(), 0, 1000000);
        assertArrayEquals(KEY_FRAME, Files.readAllBytes(cut.toPath()));
    }
}
