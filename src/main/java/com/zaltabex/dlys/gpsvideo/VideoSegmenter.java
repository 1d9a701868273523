package com.zaltabex.dlys.gpsvideo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the GPS records a camera writes into its .ts recordings, the text lines of VideoMetadataWriter's
 * blocks ("time N:lat  E:lon speed km/h x:.. y:.. z:.."), and hands them on with the GPS data version.
 */
public class VideoSegmenter {
    /** The version of the GPS data read: 1 for the text records. */
    public static final int GPS_TEXT = 1;
    private static final Pattern RECORD = Pattern.compile("(\\d{4}[-/]\\d{2}[-/]\\d{2} \\d{2}:\\d{2}:\\d{2}) ([NS]):([\\d.]+)\\s+([EW]):([\\d.]+) "
            + "([\\d.]+) km/h x:(-?[\\d.]+) y:(-?[\\d.]+) z:(-?[\\d.]+)");

    public interface OnSegmentsReady {
        void onSegmentsReady(List<VideoRecord> segments, int type);
    }

    private OnSegmentsReady listener;

    public void setOnSegmentsReady(OnSegmentsReady listener) {
        this.listener = listener;
    }

    public void segment(String path) {
        List<VideoRecord> records = new ArrayList<>();
        try {
            Matcher m = RECORD.matcher(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.ISO_8859_1));
            while (m.find()) {
                VideoRecord r = new VideoRecord();
                r.time = m.group(1);
                r.latitude = Double.parseDouble(m.group(3)) * ("S".equals(m.group(2)) ? -1 : 1);
                r.longitude = Double.parseDouble(m.group(5)) * ("W".equals(m.group(4)) ? -1 : 1);
                r.speed = Double.parseDouble(m.group(6));
                r.x = Double.parseDouble(m.group(7));
                r.y = Double.parseDouble(m.group(8));
                r.z = Double.parseDouble(m.group(9));
                records.add(r);
            }
        } catch (IOException | RuntimeException ignored) {
        }
        if (listener != null) {
            listener.onSegmentsReady(records, GPS_TEXT);
        }
    }
}
