package wifientity;

/**
 * A camera Wi-Fi the app has joined, as WifiDao stores it.
 */
public class WifiRecord {
    public String bssid;
    public String ssid;
    public int netId = -1;
    public int product;
    public String password;
    public String encrypt;
}
