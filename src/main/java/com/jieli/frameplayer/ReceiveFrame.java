/*
 * Describes one encoded unit as a slice of a shared array: length bytes of data from off, not
 * copied.
 */
package com.jieli.frameplayer;

public class ReceiveFrame{
    public int off;
    public byte[] data;
    public int length;

    public ReceiveFrame(byte[] data, int length) {
        this(data,0,length);

    }
    public ReceiveFrame(byte[] data, int off,int length) {
        this.data = data;
        this.length = length;
        this.off=off;
    }
}
