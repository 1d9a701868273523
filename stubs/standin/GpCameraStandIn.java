package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import generalplus.com.GPCamLib.CamWrapper;

/**
 * Stand-in GeneralPlus (Lingtong) camera for tests: a TCP server on 127.0.0.1 answering the GPSOCKET packets of the
 * CamWrapper replacement from the state it holds: its device status (mode, recording, picture-in-picture), which
 * the mode, record and picture commands change (record only in mode 0, pictures only in mode 1, counted), its
 * settings, written out as the Menu.xml parameter file it hands over, and the picture-in-picture switch.
 * Unknown commands get a NAK. It keeps the commands it received as "mode/cmd".
 */
public class GpCameraStandIn {
    public final Map<String, Integer> settings = new LinkedHashMap<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile int mode = 0;
    public volatile boolean recording;
    public volatile int pip = 1;
    public volatile int photos;
    private final ServerSocket server;
    private volatile Socket client;

    public GpCameraStandIn(int port) throws IOException {
        settings.put("Resolution", 0);
        settings.put("Exposure", 3);
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread t = new Thread(this::accept, "gp-standin");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Turns the camera off: no more connections, and the open one is dropped. */
    public void stop() throws IOException {
        server.close();
        Socket s = client;
        if (s != null) {
            s.close();
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                client = s;
                serve(s);
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        while (true) {
            byte[] head = new byte[17];
            in.readFully(head);
            ByteBuffer b = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            int index = head[10] & 0xFF, mode = head[11] & 0xFF, cmd = head[12] & 0xFF;
            byte[] payload = new byte[b.getInt(13)];
            in.readFully(payload);
            received.add(mode + "/" + cmd);
            byte[] answer = answer(mode, cmd, payload);
            int type = answer == null ? CamWrapper.GP_SOCK_TYPE_NAK : CamWrapper.GP_SOCK_TYPE_ACK;
            out.write(CamWrapper.packet(type, index, mode, cmd, answer == null ? new byte[0] : answer));
            out.flush();
        }
    }

    private byte[] answer(int mode, int cmd, byte[] payload) {
        if (mode == CamWrapper.GP_SOCK_MODE_General && cmd == CamWrapper.GP_SOCK_CMD_GetDeviceStatus) {
            return new byte[]{(byte) this.mode, (byte) (recording ? 1 : 0), (byte) pip};
        }
        if (mode == CamWrapper.GP_SOCK_MODE_General && cmd == CamWrapper.GP_SOCK_CMD_GetParameterFile
                && "Menu.xml".equals(new String(payload, StandardCharsets.UTF_8))) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<Menu>\n");
            settings.forEach((name, value) -> xml.append("  <Setting name=\"").append(name).append("\" value=\"").append(value).append("\"/>\n"));
            return xml.append("</Menu>\n").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (mode == CamWrapper.GP_SOCK_MODE_General && cmd == CamWrapper.GP_SOCK_CMD_SetMode && payload.length == 1) {
            this.mode = payload[0];
            recording = recording && this.mode == 0;
            return new byte[0];
        }
        if (mode == CamWrapper.GP_SOCK_MODE_Record && cmd == CamWrapper.GP_SOCK_CMD_Record && this.mode == 0) {
            recording = !recording;
            return new byte[0];
        }
        if (mode == CamWrapper.GP_SOCK_MODE_CapturePicture && cmd == CamWrapper.GP_SOCK_CMD_CapturePicture && this.mode == 1) {
            photos++;
            return new byte[0];
        }
        if (mode == CamWrapper.GP_SOCK_MODE_Vendor && cmd == CamWrapper.GP_SOCK_CMD_SetPIP && payload.length == 1) {
            pip = payload[0];
            return new byte[0];
        }
        return null;
    }
}
