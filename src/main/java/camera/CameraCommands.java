/*
 * Holds the camera's HTTP command, RTSP stream and media-folder URLs as public static strings in
 * three parallel sets, each built by concatenation from its own address field, and points them all
 * at one configurable host. Field initializers first build every string around the default
 * address. The static block then calls load(), which passes the system property, or that same
 * default, to setHost. setHost walks the class's public fields by reflection and rewrites the host
 * part of each mutable String in place, matching by text rather than by field. Callers read the
 * fields directly and see the new host after any later load() call.
 */
package camera;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Has no instance members; all state is in the static fields, which any code can read and, since
 * they are not final, reassign.
 */
public class CameraCommands {
    /** The camera host setting (host or host:port), read at run time by load(); unset, the address below. */
    public static final String HOST_PROPERTY = "novatek.camera.host";

    // Base URLs and Commands
    public static String ipAddress = "192.168.1.254";
    /**
     * Built once at initialization from ipAddress. Later host changes reach it only through
     * setHost's text replacement, which finds "//" plus the old host inside it.
     */
    public static String baseHttpUrl = "http://" + ipAddress;
    /**
     * Rewritten by the full-host branch of setHost, since no port follows the host here; only the
     * part after the host stays fixed.
     */
    public static String rtspStreamUrl = "rtsp://" + ipAddress + "/hello.mov";
    public static String baseUrlWithPort = baseHttpUrl + ":8192";

    /**
     * Every command field below is this prefix plus a command number. Fields ending in '=' expect
     * a parameter value to be appended.
     */
    public static String commandBaseUrl = baseHttpUrl + "/?custom=1&cmd=";

    // Command URLs (Simple HTTP Requests)
    public static String cmd2016Url = commandBaseUrl + "2016";
    public static String cmd2017Url = commandBaseUrl + "2017";
    public static String cmd3011Url = commandBaseUrl + "3011";
    public static String cmd3014Url = commandBaseUrl + "3014";
    public static String cmd3015Url = commandBaseUrl + "3015";
    public static String cmd3016Url = commandBaseUrl + "3016";
    public static String cmd8906Url = commandBaseUrl + "8906";
    public static String cmd3021Url = commandBaseUrl + "3021";
    public static String cmd3018Url = commandBaseUrl + "3018";
    public static String cmd8000Url = commandBaseUrl + "8000";
    public static String cmd3024Url = commandBaseUrl + "3024";
    public static String cmd3012Url = commandBaseUrl + "3012";
    public static String cmd8567Url = commandBaseUrl + "8567";
    public static String cmd4004Url = commandBaseUrl + "4004";

    // Commands with String Parameters
    public static String cmd2014StrUrl = commandBaseUrl + "2014&str=";
    public static String cmd3003StrUrl = commandBaseUrl + "3003&str=";
    public static String cmd3004StrUrl = commandBaseUrl + "3004&str=";
    public static String cmd3005StrUrl = commandBaseUrl + "3005&str=";
    public static String cmd3006StrUrl = commandBaseUrl + "3006&str=";
    public static String cmd4003StrUrl = commandBaseUrl + "4003&str=";

    // Commands with "par" Parameters
    public static String cmd9985ParUrl = commandBaseUrl + "9985&par=";
    public static String cmd9990ParUrl = commandBaseUrl + "9990&par=";
    public static String cmd9991ParUrl = commandBaseUrl + "9991&par=";
    public static String cmd9986ParUrl = commandBaseUrl + "9986&par=";
    public static String cmd9987ParUrl = commandBaseUrl + "9987&par=";
    public static String cmd9988ParUrl = commandBaseUrl + "9988&par=";
    public static String cmd9989ParUrl = commandBaseUrl + "9989&par=";
    public static String cmd2005ParUrl = commandBaseUrl + "2005&par=";
    public static String cmd1002ParUrl = commandBaseUrl + "1002&par=";
    public static String cmd2001ParUrl = commandBaseUrl + "2001&par=";
    public static String cmd2002ParUrl = commandBaseUrl + "2002&par=";
    public static String cmd2003ParUrl = commandBaseUrl + "2003&par=";
    public static String cmd2004ParUrl = commandBaseUrl + "2004&par=";
    public static String cmd2006ParUrl = commandBaseUrl + "2006&par=";
    public static String cmd2007ParUrl = commandBaseUrl + "2007&par=";
    public static String cmd2008ParUrl = commandBaseUrl + "2008&par=";
    public static String cmd2010ParUrl = commandBaseUrl + "2010&par=";
    public static String cmd2011ParUrl = commandBaseUrl + "2011&par=";
    /**
     * Unlike its neighbours, this one ends at the command number, with no parameter to append.
     */
    public static String cmd1001Url = commandBaseUrl + "1001";
    public static String cmd2012ParUrl = commandBaseUrl + "2012&par=";
    public static String cmd2015Par = commandBaseUrl + "2015&par=";
    public static String cmd3001ParUrl = commandBaseUrl + "3001&par=";
    public static String cmd3009ParUrl = commandBaseUrl + "3009&par=";
    public static String cmd3010ParUrl = commandBaseUrl + "3010&par=";
    public static String cmd3033ParUrl = commandBaseUrl + "3033&par=";

    // Directory URLs
    public static String movieDirUrl = baseHttpUrl + "/CARDV/MOVIE/";
    public static String roMovieDirUrl = baseHttpUrl + "/CARDV/MOVIE/RO/";
    public static String photoDirUrl = baseHttpUrl + "/CARDV/PHOTO/";

    // Other Related Strings
    public static String cmd4001Query = "?custom=1&cmd=4001";

    /**
     * The str parameter is already filled in, so nothing is appended to this one.
     */
    public static String cmd3031StrUrl = commandBaseUrl + "3031&str=all";
    public static String cmd9994Url = commandBaseUrl + "9994";
    public static String cmd3030Url = commandBaseUrl + "3030";
    public static String cmd3028ParUrl = commandBaseUrl + "3028&par=";
    public static String cmd3101ParUrl = commandBaseUrl + "3101&par=";

    // --- Alternate Commands Set (ALT) ---
    public static String ipAddressAlt = "192.168.1.254";
    /**
     * Repeats the first set's layout. Because ipAddressAlt starts equal to ipAddress, setHost's
     * exact-match branch catches both and gives them the same new host, which keeps the sets in
     * step.
     */
    public static String baseHttpUrlAlt = "http://" + ipAddressAlt;
    public static String rtspStreamUrlAlt = "rtsp://" + ipAddressAlt + "/hello.mov";
    public static String baseUrlWithPortAlt = baseHttpUrlAlt + ":8192";

    public static String commandBaseUrlAlt = baseHttpUrlAlt + "/?custom=1&cmd=";

    // Alternate Command URLs
    public static String cmd3019UrlAlt = commandBaseUrlAlt + "3019"; // Only in ALT set
    public static String cmd2016UrlAlt = commandBaseUrlAlt + "2016";
    public static String cmd2017UrlAlt = commandBaseUrlAlt + "2017";
    public static String cmd3011UrlAlt = commandBaseUrlAlt + "3011";
    public static String cmd3014UrlAlt = commandBaseUrlAlt + "3014";
    public static String cmd3015UrlAlt = commandBaseUrlAlt + "3015";
    public static String cmd3016UrlAlt = commandBaseUrlAlt + "3016";
    public static String cmd8906UrlAlt = commandBaseUrlAlt + "8906";
    public static String cmd3021UrlAlt = commandBaseUrlAlt + "3021";
    public static String cmd3018UrlAlt = commandBaseUrlAlt + "3018";
    public static String cmd8000UrlAlt = commandBaseUrlAlt + "8000";
    public static String cmd3024UrlAlt = commandBaseUrlAlt + "3024";
    public static String cmd3012UrlAlt = commandBaseUrlAlt + "3012";
    public static String cmd8567UrlAlt = commandBaseUrlAlt + "8567";
    public static String cmd4004UrlAlt = commandBaseUrlAlt + "4004";

    // Alternate Commands with String Parameters
    public static String cmd2014StrUrlAlt = commandBaseUrlAlt + "2014&str=";
    public static String cmd3003StrUrlAlt = commandBaseUrlAlt + "3003&str=";
    public static String cmd3004StrUrlAlt = commandBaseUrlAlt + "3004&str=";
    public static String cmd3005StrUrlAlt = commandBaseUrlAlt + "3005&str=";
    public static String cmd3006StrUrlAlt = commandBaseUrlAlt + "3006&str=";
    public static String cmd4003StrUrlAlt = commandBaseUrlAlt + "4003&str=";

    // Alternate Commands with "par" Parameters
    public static String cmd9985ParUrlAlt = commandBaseUrlAlt + "9985&par=";
    public static String cmd9990ParUrlAlt = commandBaseUrlAlt + "9990&par=";
    public static String cmd9991ParUrlAlt = commandBaseUrlAlt + "9991&par=";
    public static String cmd9986ParUrlAlt = commandBaseUrlAlt + "9986&par=";
    public static String cmd9987ParUrlAlt = commandBaseUrlAlt + "9987&par=";
    public static String cmd9988ParUrlAlt = commandBaseUrlAlt + "9988&par=";
    public static String cmd9989ParUrlAlt = commandBaseUrlAlt + "9989&par=";
    public static String cmd2005ParUrlAlt = commandBaseUrlAlt + "2005&par=";
    public static String cmd1002ParUrlAlt = commandBaseUrlAlt + "1002&par=";
    public static String cmd2001ParUrlAlt = commandBaseUrlAlt + "2001&par=";
    public static String cmd2002ParUrlAlt = commandBaseUrlAlt + "2002&par=";
    public static String cmd2003ParUrlAlt = commandBaseUrlAlt + "2003&par=";
    public static String cmd2004ParUrlAlt = commandBaseUrlAlt + "2004&par=";
    public static String cmd2006ParUrlAlt = commandBaseUrlAlt + "2006&par=";
    public static String cmd2007ParUrlAlt = commandBaseUrlAlt + "2007&par=";
    public static String cmd2008ParUrlAlt = commandBaseUrlAlt + "2008&par=";
    public static String cmd2010ParUrlAlt = commandBaseUrlAlt + "2010&par=";
    public static String cmd2011ParUrlAlt = commandBaseUrlAlt + "2011&par=";
    public static String cmd1001UrlAlt = commandBaseUrlAlt + "1001";
    public static String cmd2012ParUrlAlt = commandBaseUrlAlt + "2012&par=";
    public static String cmd2015ParAlt = commandBaseUrlAlt + "2015&par=";
    public static String cmd3001ParUrlAlt = commandBaseUrlAlt + "3001&par=";
    public static String cmd3009ParUrlAlt = commandBaseUrlAlt + "3009&par=";
    public static String cmd3010ParUrlAlt = commandBaseUrlAlt + "3010&par=";
    public static String cmd3033ParUrlAlt = commandBaseUrlAlt + "3033&par=";

    // Alternate Directory URLs
    public static String movieDirUrlAlt = baseHttpUrlAlt + "/CARDV/MOVIE/";
    public static String roMovieDirUrlAlt = baseHttpUrlAlt + "/CARDV/MOVIE/RO/";
    public static String photoDirUrlAlt = baseHttpUrlAlt + "/CARDV/PHOTO/";

    // Other Alternate Related Strings
    public static String cmd4001QueryAlt = "?custom=1&cmd=4001";

    public static String cmd3031StrUrlAlt = commandBaseUrlAlt + "3031&str=all";
    public static String cmd9994UrlAlt = commandBaseUrlAlt + "9994";
    public static String cmd3030UrlAlt = commandBaseUrlAlt + "3030";
    public static String cmd3028ParUrlAlt = commandBaseUrlAlt + "3028&par=";
    public static String cmd3101ParUrlAlt = commandBaseUrlAlt + "3101&par=";
    // --- Third Commands Set ---
    public static String ipAddress2 = "192.168.1.254";
    /**
     * A third copy of the same layout, rewritten by setHost the same way as long as ipAddress2
     * still equals ipAddress when setHost runs.
     */
    public static String baseHttpUrl2 = "http://" + ipAddress2;
    public static String rtspStreamUrl2 = "rtsp://" + ipAddress2 + "/hello.mov";
    public static String baseUrlWithPort2 = baseHttpUrl2 + ":8192";

    public static String commandBaseUrl2 = baseHttpUrl2 + "/?custom=1&cmd=";

    // Third Set Command URLs
    public static String cmd2016Url2 = commandBaseUrl2 + "2016";
    public static String cmd2017Url2 = commandBaseUrl2 + "2017";
    public static String cmd3011Url2 = commandBaseUrl2 + "3011";
    public static String cmd3014Url2 = commandBaseUrl2 + "3014";
    public static String cmd3015Url2 = commandBaseUrl2 + "3015";
    public static String cmd3016Url2 = commandBaseUrl2 + "3016";
    public static String cmd8906Url2 = commandBaseUrl2 + "8906";
    public static String cmd3021Url2 = commandBaseUrl2 + "3021";
    public static String cmd3018Url2 = commandBaseUrl2 + "3018";
    public static String cmd8000Url2 = commandBaseUrl2 + "8000";
    public static String cmd3024Url2 = commandBaseUrl2 + "3024";
    public static String cmd3012Url2 = commandBaseUrl2 + "3012";
    public static String cmd8567Url2 = commandBaseUrl2 + "8567";
    public static String cmd4004Url2 = commandBaseUrl2 + "4004";

    // Third Set Commands with String Parameters
    public static String cmd2014StrUrl2 = commandBaseUrl2 + "2014&str=";
    public static String cmd3003StrUrl2 = commandBaseUrl2 + "3003&str=";
    public static String cmd3004StrUrl2 = commandBaseUrl2 + "3004&str=";
    public static String cmd3005StrUrl2 = commandBaseUrl2 + "3005&str=";
    public static String cmd3006StrUrl2 = commandBaseUrl2 + "3006&str=";
    public static String cmd4003StrUrl2 = commandBaseUrl2 + "4003&str=";

    // Third Set Commands with "par" Parameters
    public static String cmd9985ParUrl2 = commandBaseUrl2 + "9985&par=";
    public static String cmd9990ParUrl2 = commandBaseUrl2 + "9990&par=";
    public static String cmd9991ParUrl2 = commandBaseUrl2 + "9991&par=";
    public static String cmd9986ParUrl2 = commandBaseUrl2 + "9986&par=";
    public static String cmd9987ParUrl2 = commandBaseUrl2 + "9987&par=";
    public static String cmd9988ParUrl2 = commandBaseUrl2 + "9988&par=";
    public static String cmd9989ParUrl2 = commandBaseUrl2 + "9989&par=";
    public static String cmd2005ParUrl2 = commandBaseUrl2 + "2005&par=";
    public static String cmd1002ParUrl2 = commandBaseUrl2 + "1002&par=";
    public static String cmd2001ParUrl2 = commandBaseUrl2 + "2001&par=";
    public static String cmd2002ParUrl2 = commandBaseUrl2 + "2002&par=";
    public static String cmd2003ParUrl2 = commandBaseUrl2 + "2003&par=";
    public static String cmd2004ParUrl2 = commandBaseUrl2 + "2004&par=";
    public static String cmd2006ParUrl2 = commandBaseUrl2 + "2006&par=";
    public static String cmd2007ParUrl2 = commandBaseUrl2 + "2007&par=";
    public static String cmd2008ParUrl2 = commandBaseUrl2 + "2008&par=";
    public static String cmd2010ParUrl2 = commandBaseUrl2 + "2010&par=";
    public static String cmd2011ParUrl2 = commandBaseUrl2 + "2011&par=";
    public static String cmd1001Url2 = commandBaseUrl2 + "1001";
    public static String cmd2012ParUrl2 = commandBaseUrl2 + "2012&par=";
    public static String cmd2015Par2 = commandBaseUrl2 + "2015&par=";
    public static String cmd3001ParUrl2 = commandBaseUrl2 + "3001&par=";
    public static String cmd3009ParUrl2 = commandBaseUrl2 + "3009&par=";
    public static String cmd3010ParUrl2 = commandBaseUrl2 + "3010&par=";
    public static String cmd3033ParUrl2 = commandBaseUrl2 + "3033&par=";

    // Third Set Directory URLs
    public static String movieDirUrl2 = baseHttpUrl2 + "/CARDV/MOVIE/";
    public static String roMovieDirUrl2 = baseHttpUrl2 + "/CARDV/MOVIE/RO/";
    public static String photoDirUrl2 = baseHttpUrl2 + "/CARDV/PHOTO/";

    // Other Third Set Related Strings
    public static String cmd4001Query2 = "?custom=1&cmd=4001";

    public static String cmd3031StrUrl2 = commandBaseUrl2 + "3031&str=all";
    public static String cmd9994Url2 = commandBaseUrl2 + "9994";
    public static String cmd3030Url2 = commandBaseUrl2 + "3030";
    public static String cmd3028ParUrl2 = commandBaseUrl2 + "3028&par=";
    public static String cmd3101ParUrl2 = commandBaseUrl2 + "3101&par=";

    /**
     * Built on the ALT command prefix rather than commandBaseUrl, so these follow the ALT set's
     * host if it is ever set apart from the first set's.
     */
    public static String cmd8106Url = commandBaseUrlAlt + "8106";
    public static String cmd3017Url = commandBaseUrlAlt + "3017";
    public static String alternateBaseUrl = "http://192.168.1.1:8080/";

    // the undefined batteryLevelUrl the battery query names is the 3019 URL, the one nothing else uses
    public static String batteryLevelUrl = cmd3019UrlAlt;

    static {
        // Declared after every field, so the initializers have already built the default strings
        // when setHost reads them. An exception thrown here surfaces as
        // ExceptionInInitializerError on first use of the class.
        load();
    }

    /** Reads the camera host setting and builds every URL of the three sets from it (the Jieli URL is not one). */
    public static void load() {
        // When the property is unset, the default equals the initial address, so every replacement
        // produces the string already there.
        setHost(System.getProperty(HOST_PROPERTY, "192.168.1.254"));
    }

    /**
     * Being static synchronized, it locks the class object, so two load() calls cannot interleave
     * their rewrites; readers of the fields take no lock. Each field is handled by at most one of
     * three branches, tried in order.
     */
    private static synchronized void setHost(String host) {
        // Captured before the loop because the loop itself reassigns ipAddress, so every
        // comparison uses the address as it was on entry.
        String old = "//" + ipAddress;
        // The old address without any port, used to find URLs that carry a port of their own after
        // the host.
        String bareOld = "//" + hostOnly(ipAddress);
        // getFields returns only public fields, and their order is not guaranteed. Order does not
        // matter here, because each field is rewritten from its own value and the captured old
        // address.
        for (Field field : CameraCommands.class.getFields()) {
            try {
                // Final fields such as HOST_PROPERTY are skipped, since reflection cannot set a
                // static final field. alternateBaseUrl is skipped by name.
                if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())
                        && !field.getName().equals("alternateBaseUrl")) {
                    // The receiver is null because every field here is static.
                    String value = (String) field.get(null);
                    // An exact match on the bare address catches the three address fields
                    // themselves. They get the host text as given, port included.
                    if (value.equals(old.substring(2))) {
                        field.set(null, host);
                    } else if (value.contains(old) && !value.contains(old + ":")) {
                        field.set(null, value.replace(old, "//" + host));
                    } else if (value.contains(bareOld)) {
                        field.set(null, value.replace(bareOld, "//" + hostOnly(host)));
                    }
                }
            } catch (IllegalAccessException e) {
                // IllegalAccessException is checked, so it is rethrown unchecked, which keeps
                // load() free of a throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Cuts at the first colon, so "cam:8080" gives "cam"; a value without a colon is returned
     * whole.
     */
    private static String hostOnly(String host) {
        int colon = host.indexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }
}
