package com.zaltabex.camera;

import com.zaltabex.camera.hisi.sdkrev200.CameraCommands;

import http.HttpProxy;

/**
 * What the HiSilicon camera layers share: the camera host setting and the work-mode command
 * (record start/stop, snapshot).
 */
public class CameraBase {
    /** The camera host setting (host or host:port), read at run time; without it the address the code names is used. */
    public static final String HOST_PROPERTY = "hisi.camera.host";

    public static String getHost(String address) {
        return System.getProperty(HOST_PROPERTY, address);
    }

    /**
     * Sends a work-mode command: 1, 5, 7, 11, 13, 15, 17 and 19 stop the current mode, the others
     * (0 record, 2 snapshot, 3 burst, ...) start it.
     * The repo has no URL for it; it takes the form of setworkmode.cgi: workmodecmd.cgi?&-cmd=start|stop,
     * and the snapshot (2) workmodecmd.cgi?&-cmd=snapshot.
     */
    public static CameraCommands.CommandResult getCameraInfo(String host, int command) {
        CameraCommands.CommandResult result = new CameraCommands.CommandResult();
        result.state = command;
        if (command < 0) {
            return result;
        }
        boolean stop = command == 1 || command == 5 || command == 7 || (command > 10 && command % 2 == 1);
        String strUrl = String.format("http://%s%s/workmodecmd.cgi?&-cmd=%s",
                host, "/cgi-bin/hisnet", command == 2 ? "snapshot" : stop ? "stop" : "start");
        result.status = HttpProxy.fetchStatus(strUrl);
        return result;
    }
}
