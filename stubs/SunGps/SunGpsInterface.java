/*
 * Stand-in for the native SunGps library (libSunGps, not served): its encryption of a GPS data block cannot be
 * reproduced, so the block is copied as it is behind the 4-byte mark the caller has put at the start of out.
 */
package SunGps;

public class SunGpsInterface {
    public void MakeEncryptDataBlockII(byte[] in, int length, byte[] out) {
        System.arraycopy(in, 0, out, 4, Math.min(length, out.length - 4));
    }
}
