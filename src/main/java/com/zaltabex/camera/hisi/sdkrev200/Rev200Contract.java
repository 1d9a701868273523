package com.zaltabex.camera.hisi.sdkrev200;

/**
 * Beans of the rev200 camera state.
 */
public class Rev200Contract {

    /** The camera's Wi-Fi from getwifi.cgi. */
    public static class WifiInfo {
        public String ssid = "";
        public String key = "";
        public String channel = "";
    }

    /** The work state from getworkstate.cgi: work mode, whether it runs, run time in ms. */
    public static class WorkState {
        public String mode = "";
        public boolean running;
        public String duration = "";
    }

    public static class StatusInfo {
    }
}
