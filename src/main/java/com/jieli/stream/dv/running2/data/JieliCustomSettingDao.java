package com.jieli.stream.dv.running2.data;

import java.util.Arrays;
import java.util.List;

/**
 * The choices of the camera settings the app offers, each with the value sent to the camera.
 */
public final class JieliCustomSettingDao {
    /** Loop recording lengths in minutes, in the order of the loop setting screen. */
    public static final List<Item> VIDEO_LOOP_LIST = Arrays.asList(new Item(1), new Item(3), new Item(5));

    private JieliCustomSettingDao() {
    }

    public static class Item {
        public final int param;

        Item(int param) {
            this.param = param;
        }
    }
}
