/*
 * Tests PanoCamViewOnline against ServerSocket endpoints on the loopback address, recording each
 * listener callback as a string in events. The first test plays until stopped and checks that the
 * socket closes and the heart thread ends. It then points the view at a closed port and finally
 * releases the view. The second test checks that a connection the server closes ends playback. The
 * third drives taps through the main looper to tell a single tap from a double tap.
 */
package com.garsavex.medialib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PanoCamViewOnlineTest {
    /**
     * Read by await while the view's callbacks append to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private PanoCamViewOnline view;

    @Before
    public void setUp() {
        view = new PanoCamViewOnline(RuntimeEnvironment.getApplication());
        view.setOnChangeListener(new PanoCamViewOnline.OnChangeListener() {
            @Override
            public void onError(String error) {
                events.add("error " + error);
            }

            @Override
            public void onEnd() {
                events.add("end");
            }

            @Override
            public void onLoadComplete() {
                events.add("loaded");
            }
        });
    }

    @Test
    public void playsAReachableStreamUntilStoppedAndReportsWhereNothingListens() throws Exception {
        // Port 0 takes any free port, and a backlog of 1 covers the single connection the view
        // makes.
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            view.startPlay("rtsp://127.0.0.1:" + camera.getLocalPort() + "/live");
            // This heart thread is kept so the test can later check that it ended after the
            // restart.
            HandlerThread heart = ReflectionHelpers.getField(view, "heartThread");
            Socket stream = camera.accept();
            // Some data is written so the view has something to read before it reports loaded.
            stream.getOutputStream().write(new byte[]{0, 0, 0, 1, 0x65, 0x11});
            await(() -> events.contains("loaded") && !view.isPreparing());
            assertTrue(view.isPlaying());

            view.stopPlay();
            stream.setSoTimeout(5000);
            // A read returning -1 means the view closed its end on stopPlay; the 5 s timeout turns
            // a hang into a failure.
            assertEquals(-1, stream.getInputStream().read());
            assertFalse(view.isPlaying());
            assertEquals(List.of("loaded"), events);

            // With the server closed, the same port refuses connections, so the next startPlay
            // must report the open-stream error and end the first heart thread.
            camera.close();
            view.startPlay("rtsp://127.0.0.1:" + camera.getLocalPort() + "/live");
            await(() -> events.contains("error 开启流失败"));
            heart.join(5000);
            assertFalse(heart.isAlive());

            // released, the view leaves no thread of its own running
            HandlerThread nextHeart = ReflectionHelpers.getField(view, "heartThread");
            view.release();
            nextHeart.join(5000);
            assertFalse(nextHeart.isAlive());
            // awaitTermination returns true only once release has shut the play pool down and its
            // tasks have finished.
            assertTrue(view.playThreadPool.awaitTermination(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void aStreamTheCameraClosesEnds() throws Exception {
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            view.startPlay("tcp://127.0.0.1:" + camera.getLocalPort());
            camera.accept().close();
            await(() -> events.contains("end"));
            // Even a connection closed at once must produce loaded before end, in that order.
            assertEquals(List.of("loaded", "end"), events);
        }
    }

    @Test
    public void tapGoesToTheClickListenerAndDoubleTapZooms() {
        AtomicInteger clicks = new AtomicInteger();
        view.setOnClickListener(v -> clicks.incrementAndGet());
        VideoRenderYuv render = ReflectionHelpers.getField(view, "mVideoRender");

        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN);
        touch(t + 50, MotionEvent.ACTION_UP);
        // Advancing the main looper by 400 ms lets any delayed tap handling run before the
        // asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, clicks.get());
        assertEquals(1f, render.scaleFactor, 0f);

        // A second tap 100 ms after the first one ends makes a double tap: the click count stays
        // at 1 and scaleFactor goes from 1 to 1.5.
        t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN);
        touch(t + 50, MotionEvent.ACTION_UP);
        touch(t + 150, MotionEvent.ACTION_DOWN);
        touch(t + 200, MotionEvent.ACTION_UP);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, clicks.get());
        assertEquals(1.5f, render.scaleFactor, 0f);
    }

    private void touch(long time, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100, 100, 0));
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper before each check. On
     * timeout the failure message lists the events seen.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("events: " + events);
    }
}
