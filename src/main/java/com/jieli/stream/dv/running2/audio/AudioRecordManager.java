/*
 * Records the microphone as 8 kHz mono 16-bit PCM on a background thread and hands each read block
 * to the listener. startRecord and stopRecord are synchronized and share audioRecord and
 * recording; the reading thread stops once recording is cleared or audioRecord is replaced.
 */
package com.jieli.stream.dv.running2.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records the phone's microphone (8 kHz mono 16-bit PCM) for two-way talk and hands each block to its listener.
 */
public class AudioRecordManager {
    private static final int SAMPLE_RATE = 8000;
    private static AudioRecordManager instance;

    private RecorderListener recordListener;
    private volatile AudioRecord audioRecord;
    private volatile boolean recording;

    public interface RecorderListener {
        void onRecord(byte[] data, int length);
    }

    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public void setRecordListener(RecorderListener listener) {
        recordListener = listener;
    }

    /** Starts recording; 1 when it did. */
    public synchronized int startRecord() {
        if (recording) return 1;
        // This minimum buffer size also sets the recorder's buffer and the size of each block
        // read.
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            // If construction or start fails, whatever was made is released and 0 is returned,
            // with recording left false so a later call can try again.
            if (audioRecord != null) audioRecord.release();
            audioRecord = null;
            return 0;
        }
        recording = true;
        AudioRecord record = audioRecord;
        new Thread(() -> {
            byte[] buffer = new byte[size];
            // Comparing with the captured record makes a thread from an earlier start quit after a
            // stop and restart, instead of reading the new recorder.
            while (recording && audioRecord == record) {
                int read = record.read(buffer, 0, buffer.length);
                RecorderListener listener = recordListener;
                // Each block is cloned because the next read reuses buffer.
                if (read > 0 && listener != null) listener.onRecord(buffer.clone(), read);
            }
        }, "jieli-audio").start();
        return 1;
    }

    public synchronized void stopRecord() {
        // Cleared first so the reading loop ends.
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    public void release() {
        stopRecord();
        recordListener = null;
    }
}
