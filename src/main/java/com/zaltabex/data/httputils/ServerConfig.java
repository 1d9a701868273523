package com.zaltabex.data.httputils;

import java.util.Arrays;
import java.util.List;

/**
 * The server setting: one base URL (system property "dlys.server", e.g. "http://127.0.0.1:18080") read at run time.
 * When it is set, the cloud hosts and the agreement page hosts the code names are swapped for it, path kept;
 * unset, every URL keeps the host the code names.
 */
public class ServerConfig {
    public static final String PROPERTY = "dlys.server";

    private static final List<String> HOSTS = Arrays.asList(
            "https://app.userservice.example:8209",
            "https://www.cameraservice.example:8443",
            "https://api.example:8443",
            "http://app.company.example",
            "http://app.vendor.example");

    public static String resolve(String url) {
        String base = System.getProperty(PROPERTY);
        if (url == null || base == null || base.isEmpty()) {
            return url;
        }
        for (String host : HOSTS) {
            if (url.startsWith(host + "/")) {
                return base + url.substring(host.length());
            }
        }
        return url;
    }
}
