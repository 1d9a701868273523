package wifi;

/**
 * 扫描到的 WIFI 网络
 */
public class WifiNetwork {
    public String ssid;
}
