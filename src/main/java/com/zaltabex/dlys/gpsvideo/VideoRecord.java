package com.zaltabex.dlys.gpsvideo;

/**
 * One GPS record of a recording: its time, position, speed (km/h) and G-sensor values.
 */
public class VideoRecord {
    public String time;
    public double latitude;
    public double longitude;
    public double speed;
    public double x;
    public double y;
    public double z;
}
