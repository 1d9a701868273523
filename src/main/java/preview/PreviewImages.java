package preview;

/**
 * The live stream ids of a HiSilicon camera (rtsp://host:554/livestream/<id>), small stream first,
 * and the one playing. The preview tries the next one when a stream does not play.
 */
public class PreviewImages {
    public static final String[] urls = {"12", "11"};
    public static int currentIndex = 0;
}
