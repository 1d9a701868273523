/*
 * Maps option keys to string resource ids. The LinkedHashMap keeps insertion order, so iteration
 * yields OFF through 10MIN, then LOW, MED and HIGH.
 */
package com.zaltabex.camera.novatek.data;

import com.zaltabex.adlys.R;

import java.util.LinkedHashMap;

public class TimerOptions {
    public static final LinkedHashMap<String, Integer> timerOptions = new LinkedHashMap<String, Integer>() {{
        put("OFF", R.string.set_off);
        put("1MIN", R.string.set_1min);
        put("3MIN", R.string.set_3min);
        put("5MIN", R.string.set_5min);
        put("10MIN", R.string.set_10min);
        put("LOW", R.string.set_low);
        put("MED", R.string.set_med);
        put("HIGH", R.string.set_high);
    }};
}
