/*
 * Checks whether a camera on the current Wi-Fi network answers a ping, then connects to it through
 * CamWrapper. checkConnection pings the DHCP server address, or CamWrapper.COMMAND_URL when there
 * is none, using execWithTimeout. execWithTimeout runs the command as a child process and waits
 * for it on a ProcessWaiter thread. On a zero exit code it opens the connection and polls
 * GPCamGetStatus every 500 ms until it sees status 2 or runs out of retries. getDhcpIp reads the
 * WifiManager int address and turns it into dotted text with intToIp.
 */
package com.zaltabex.camera.lingtong;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.example.ipcamera.application.VLCApplication;
import com.garsavex.questionlibrary.PlatformEnum;
import com.garsavex.questionlibrary.utils.LogUtils;

import generalplus.com.GPCamLib.CamWrapper;

import camerasdk.GpCamCallbacks;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class GpCamConnector implements GpCamCallbacks {

    private static final String TAG = "GPCamera";
    private boolean connected = false;

    /**
     * Execute the given command and wait at most the given time for its exit code.
     */
    public static int execWithTimeout(String command, long timeout)
            throws IOException, InterruptedException, TimeoutException {

        Process process = Runtime.getRuntime().exec(command);
        ProcessWaiter pw = new ProcessWaiter(process);
        pw.start();
        try {
            // Waits at most timeout milliseconds; if waitFor has not returned by then, exit is
            // still null and the call reports a timeout.
            pw.join(timeout);
            if (pw.exit == null) throw new TimeoutException();
            return pw.exit;
        } catch (InterruptedException ie) {
            // Stops the waiting thread, restores the caller's interrupt flag and rethrows, so the
            // interrupt is not lost.
            pw.interrupt();
            Thread.currentThread().interrupt();
            throw ie; // NB. rethrow
        } finally {  // in case of premature exits or another Exception
            // Runs on every path, including a normal exit, so no child process outlives this call.
            process.destroy();
        }
    }

    @Override
    public boolean checkConnection() {
        LogUtils.logCommand(PlatformEnum.GPCAM.name(), "connectGpWifi start", "start");
        boolean inProgress = false;
        boolean success = false;
        int result = -1;
        try {
            try {
                String dhcpIp = getDhcpIp();
                // On a timeout result stays -1, so inProgress remains false and no connection is
                // attempted.
                result = execWithTimeout("ping -c 1 " + (TextUtils.isEmpty(dhcpIp) ? CamWrapper.COMMAND_URL : dhcpIp), 1500);
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
            inProgress = result == 0;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            LogUtils.logCommandE(PlatformEnum.GPCAM.name(), "gpcam connectGpWifi", e);
        }
        LogUtils.e("connectGpWifi ===> " + inProgress);
        if (inProgress) {
            CamWrapper.getComWrapperInstance().GPCamConnectToDevice(CamWrapper.COMMAND_URL, 8081);
        }
        // With a 500 ms sleep per pass, 20 retries give up after about 10 seconds for any status
        // other than 2.
        int retryTimes = 20;
        // Thread.interrupted() clears the flag when it reads it, so an interrupt ends the loop
        // only once.
        while (inProgress && !Thread.interrupted()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("connectGpWifi 111 ===> " + inProgress);
            int status = CamWrapper.getComWrapperInstance().GPCamGetStatus();
            LogUtils.logCommand(PlatformEnum.GPCAM.name(), "CamWrapper.getComWrapperInstance().GPCamGetStatus()", "status:" + status);
            // Status 2 means success. Status 3 and every other value only count down retries, and
            // they disconnect when the count reaches zero; the position of default among the cases
            // does not change this.
            switch (status) {
                case 0:
                case 1:
                default:
                case 10:
                    if (--retryTimes != 0) break;
                    CamWrapper.getComWrapperInstance().GPCamDisconnect();
                    inProgress = false;
                    break;
                case 3:
                    if (--retryTimes != 0) break;
                    try {
                        CamWrapper.getComWrapperInstance().GPCamDisconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    inProgress = false;
                    break;
                case 2:
                    CamWrapper.getComWrapperInstance().SetGPCamSetDownloadPath(DOWNLOAD_PATH);
                    CamWrapper.getComWrapperInstance().SetGPCamSendGetParameterFile("Menu.xml");
                    // Reads the status again after the parameter file request; the returned value
                    // is not used.
                    CamWrapper.getComWrapperInstance().GPCamGetStatus();
                    success = true;
                    inProgress = false;
                    break;
            }
        }
        return success;
    }

    public String getDhcpIp() {
        WifiManager wifiManager = (WifiManager) VLCApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // A null DhcpInfo yields an empty string, which makes checkConnection ping
        // CamWrapper.COMMAND_URL instead.
        if (dhcpInfo == null || TextUtils.isEmpty(intToIp(dhcpInfo.serverAddress))) {
            return "";
        } else {
            return intToIp(dhcpInfo.serverAddress);
        }
    }


    /**
     * 将本机的IP地址转换为String类型
     *
     * @param ipAddress 由WifiManager获取到的int型IP地址
     */
    public String intToIp(int ipAddress) {

        // The lowest byte becomes the first octet, for example 0x0100A8C0 gives 192.168.0.1.
        int i0 = ipAddress & 0xff;
        ipAddress = ipAddress >>> 8;
        int i1 = ipAddress & 0xff;
        ipAddress = ipAddress >>> 8;
        int i2 = ipAddress & 0xff;
        ipAddress = ipAddress >>> 8;
        int i3 = ipAddress & 0xff;

        return i0 + "." + i1
                + "." + i2 + "." + i3;
    }

    /**
     * A thread to wait for a process and communicate the exit code to
     * its creator.  The creator of the thread must call start() and
     * interrupt() should a timeout occur.
     */
    private static class ProcessWaiter extends Thread {
        private final Process process;
        /**
         * Stays null until waitFor returns; the creator reads it after join, which makes the write
         * visible.
         */
        private Integer exit;

        private ProcessWaiter(Process process) {
            this.process = process;
        }

        @Override
        public void run() {
            try {
                exit = process.waitFor();
            } catch (InterruptedException ignore) {
                // Leaving exit null here makes execWithTimeout treat the run as timed out.
                return;
            }
        }
    }
}
