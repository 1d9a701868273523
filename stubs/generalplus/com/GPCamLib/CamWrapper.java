package generalplus.com.GPCamLib;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the GeneralPlus GPCam SDK's CamWrapper (a Java wrapper over the native libGPCam, not served),
 * with only the members the app calls. It really connects over TCP to the host and port it is given and sends
 * GPSOCKET packets: "GPSOCKET", type (u16 LE: 1 command, 2 ACK, 3 NAK), index (u8), mode (u8), command id (u8),
 * payload length (u32 LE), payload. The status it reports is that of the connection: 0 idle, 1 connecting,
 * 2 connected (the camera answered the device-status command), 3 disconnected (refused, timed out, NAK),
 * 10 socket closed (the camera hung up). It keeps the camera's file list (name and size of each) it last fetched.
 */
public class CamWrapper {
    /** The camera's address (property gp.camera.host): CameraFactory sets it from the Wi-Fi's DHCP server. */
    public static String COMMAND_URL = System.getProperty("gp.camera.host", "192.168.25.1");
    /** The address of the cameras on the GP4247 chip (the SDK's value is not known here: a stand-in). */
    public static String COMMAND_URL_4247 = "192.168.26.1";

    public static final int GPTYPE_ConnectionStatus_Idle = 0;
    public static final int GPTYPE_ConnectionStatus_Connecting = 1;
    public static final int GPTYPE_ConnectionStatus_Connected = 2;
    public static final int GPTYPE_ConnectionStatus_DisConnected = 3;
    public static final int GPTYPE_ConnectionStatus_SocketClosed = 10;

    public static final int GP_SOCK_TYPE_CMD = 1, GP_SOCK_TYPE_ACK = 2, GP_SOCK_TYPE_NAK = 3;
    public static final int GP_SOCK_MODE_General = 0x00, GP_SOCK_MODE_Vendor = 0xFF;
    public static final int GP_SOCK_CMD_GetDeviceStatus = 0x01, GP_SOCK_CMD_GetParameterFile = 0x02, GP_SOCK_CMD_SetPIP = 0x00;
    public static final int GP_SOCK_MODE_Record = 0x01, GP_SOCK_MODE_CapturePicture = 0x02;
    public static final int GP_SOCK_CMD_SetMode = 0x00, GP_SOCK_CMD_Record = 0x00, GP_SOCK_CMD_CapturePicture = 0x00;
    public static final int GP_SOCK_MODE_Playback = 0x03, GP_SOCK_CMD_GetFileList = 0x03, GP_SOCK_CMD_GetRawData = 0x05;
    public static final int GP_SOCK_MODE_Menu = 0x04, GP_SOCK_CMD_SetParameter = 0x01;
    public static final byte[] MAGIC = "GPSOCKET".getBytes(StandardCharsets.US_ASCII);

    private static final CamWrapper instance = new CamWrapper();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile int status = GPTYPE_ConnectionStatus_Idle;
    private Socket socket;
    private int index;
    private String downloadPath;
    private volatile String[] files = new String[0];

    public static CamWrapper getComWrapperInstance() {
        return instance;
    }

    /** Connects to ip:port; the system property gp.camera.port, when set, stands for the port. */
    public int GPCamConnectToDevice(String ip, int port) {
        int cameraPort = Integer.getInteger("gp.camera.port", port);
        status = GPTYPE_ConnectionStatus_Connecting;
        worker.execute(() -> {
            close();
            try {
                socket = new Socket();
                socket.connect(new InetSocketAddress(ip, cameraPort), 3000);
                socket.setSoTimeout(5000);
                if (send(GP_SOCK_MODE_General, GP_SOCK_CMD_GetDeviceStatus, new byte[0]) != null) {
                    status = GPTYPE_ConnectionStatus_Connected;
                } else if (status == GPTYPE_ConnectionStatus_Connecting) {
                    status = GPTYPE_ConnectionStatus_DisConnected;
                }
            } catch (IOException e) {
                status = GPTYPE_ConnectionStatus_DisConnected;
            }
        });
        return 0;
    }

    public int GPCamGetStatus() {
        return status;
    }

    public void GPCamDisconnect() {
        worker.execute(this::close);
        status = GPTYPE_ConnectionStatus_Idle;
    }

    public int SetGPCamSetDownloadPath(String path) {
        downloadPath = path;
        return 0;
    }

    /** Fetches the named file (the camera's Menu.xml parameter file) into the download path. */
    public int SetGPCamSendGetParameterFile(String name) {
        worker.execute(() -> {
            byte[] data = send(GP_SOCK_MODE_General, GP_SOCK_CMD_GetParameterFile, name.getBytes(StandardCharsets.UTF_8));
            save(name, data);
        });
        return 0;
    }

    /** Writes data into the download path under the name; false when there is no data or no path. */
    private boolean save(String name, byte[] data) {
        if (data == null || downloadPath == null) {
            return false;
        }
        File file = new File(downloadPath, name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Fetches the camera's file list (lines "name\tsize"); the number of files, or -1 when the camera does not answer. */
    public int GPCamSendGetFullFileList() {
        byte[] data = call(GP_SOCK_MODE_Playback, GP_SOCK_CMD_GetFileList, new byte[0]);
        if (data == null) {
            return -1;
        }
        files = data.length == 0 ? new String[0] : new String(data, StandardCharsets.UTF_8).split("\n");
        return files.length;
    }

    /** The name of the file at index in the list last fetched. */
    public String GPCamGetFileName(int index) {
        return files[index].split("\t")[0];
    }

    /** The size in bytes of the file at index in the list last fetched. */
    public long GPCamGetFileSize(int index) {
        return Long.parseLong(files[index].split("\t")[1]);
    }

    /** Fetches the file at index into the download path under its name; 0 when it is there, -1 otherwise. */
    public int GPCamSendGetFileRawdata(int index) {
        byte[] data = call(GP_SOCK_MODE_Playback, GP_SOCK_CMD_GetRawData, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(index).array());
        return save(GPCamGetFileName(index), data) ? 0 : -1;
    }

    /** Sets the setting with this id (its id in Menu.xml) to the size bytes of data; 0 when the camera took it, -1 otherwise. */
    public int GPCamSendSetParameter(int id, int size, byte[] data) {
        ByteBuffer payload = ByteBuffer.allocate(5 + size).order(ByteOrder.LITTLE_ENDIAN).putInt(id).put((byte) size).put(data, 0, size);
        return call(GP_SOCK_MODE_Menu, GP_SOCK_CMD_SetParameter, payload.array()) != null ? 0 : -1;
    }

    public int GPCamSendGetSetPIP(int type) {
        worker.execute(() -> send(GP_SOCK_MODE_Vendor, GP_SOCK_CMD_SetPIP, new byte[]{(byte) type}));
        return 0;
    }

    /** Switches the camera's mode (0 record, 1 picture); 0 when the camera took it, -1 otherwise. */
    public int GPCamSendSetMode(int mode) {
        return call(GP_SOCK_MODE_General, GP_SOCK_CMD_SetMode, new byte[]{(byte) mode}) != null ? 0 : -1;
    }

    /** Starts or stops recording (in record mode); 0 when the camera took it, -1 otherwise. */
    public int GPCamSendRecordCmd() {
        return call(GP_SOCK_MODE_Record, GP_SOCK_CMD_Record, new byte[0]) != null ? 0 : -1;
    }

    /** Takes a picture (in picture mode); 0 when the camera took it, -1 otherwise. */
    public int GPCamSendCapturePicture() {
        return call(GP_SOCK_MODE_CapturePicture, GP_SOCK_CMD_CapturePicture, new byte[0]) != null ? 0 : -1;
    }

    /** The device status (mode, recording 1/0, picture-in-picture), or null when the camera does not answer. */
    public byte[] GPCamSendGetStatus() {
        return call(GP_SOCK_MODE_General, GP_SOCK_CMD_GetDeviceStatus, new byte[0]);
    }

    /** Sends one command on the connection's thread and waits for its answer (ACK payload, or null). */
    private byte[] call(int mode, int cmd, byte[] payload) {
        try {
            return worker.submit(() -> send(mode, cmd, payload)).get(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }

    /** Sends one command and reads its answer: the ACK's payload, or null after a NAK or a lost connection. */
    private byte[] send(int mode, int cmd, byte[] payload) {
        if (socket == null || socket.isClosed()) {
            return null;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(packet(GP_SOCK_TYPE_CMD, index++ & 0xFF, mode, cmd, payload));
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] head = new byte[17];
            in.readFully(head);
            ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            int type = b.getShort(8);
            byte[] data = new byte[b.getInt(13)];
            in.readFully(data);
            return type == GP_SOCK_TYPE_ACK ? data : null;
        } catch (IOException e) {
            status = GPTYPE_ConnectionStatus_SocketClosed;
            close();
        }
        return null;
    }

    public static byte[] packet(int type, int index, int mode, int cmd, byte[] payload) {
        ByteBuffer b = ByteBuffer.allocate(17 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put(MAGIC).putShort((short) type).put((byte) index).put((byte) mode).put((byte) cmd).putInt(payload.length).put(payload);
        return b.array();
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
