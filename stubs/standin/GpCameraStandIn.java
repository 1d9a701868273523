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
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import generalplus.com.GPCamLib.CamWrapper;

/**
 * Stand-in GeneralPlus (Lingtong) camera for tests: a TCP server on 127.0.0.1 answering the GPSOCKET packets of the
 * CamWrapper replacement from the state it holds: its device status (mode, recording, picture-in-picture), which
 * the mode, record and picture commands change (record only in mode 0, pictures only in mode 1, counted), its
 * settings, written out as the Menu.xml parameter file it hands over (each with its id, its position, and the values
 * it takes) and changed by the set-parameter command, the picture-in-picture switch, and the files of its card (their
 * list, each one's data). Unknown commands get a NAK. It keeps the commands it received as "mode/cmd".
 * On a second port (streamPort) it sends blocks of stream data every 40 ms to whoever connects, and counts them.
 */
public class GpCameraStandIn {
    public final Map<String, Integer> settings = new LinkedHashMap<>();
    /** How many values (0, 1, ...) each setting takes. */
    public final Map<String, Integer> choices = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    public volatile int mode = 0;
    public volatile boolean recording;
    public volatile int pip = 1;
    public volatile int photos;
    public volatile int streams;
    private final ServerSocket server;
    private final ServerSocket streamServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    private volatile Socket client;

    public GpCameraStandIn(int port) throws IOException {
        settings.put("Resolution", 0);
        settings.put("Exposure", 3);
        choices.put("Resolution", 3);
        choices.put("Exposure", 7);
        files.put("MOVI0001.AVI", data(3000));
        files.put("PICT0001.JPG", data(1200));
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread t = new Thread(this::accept, "gp-standin");
        t.setDaemon(true);
        t.start();
        Thread stream = new Thread(this::acceptStreams, "gp-standin-stream");
        stream.setDaemon(true);
        stream.start();
    }

    private static byte[] data(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) i;
        }
        return data;
    }

    public int port() {
        return server.getLocalPort();
    }

    public int streamPort() {
        return streamServer.getLocalPort();
    }

    /** Turns the camera off: no more connections, and the open one is dropped. */
    public void stop() throws IOException {
        server.close();
        streamServer.close();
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

    /** Each connection to the stream port gets blocks of stream data until it or the camera closes. */
    private void acceptStreams() {
        while (!streamServer.isClosed()) {
            try {
                Socket s = streamServer.accept();
                streams++;
                new Thread(() -> {
                    try (Socket c = s; OutputStream out = c.getOutputStream()) {
                        while (!streamServer.isClosed()) {
                            out.write(new byte[4096]);
                            Thread.sleep(40);
                        }
                    } catch (IOException | InterruptedException ignored) {
                    }
                }, "gp-standin-streaming").start();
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
            int[] id = {0};
            settings.forEach((name, value) -> xml.append("  <Setting id=\"").append(id[0]++).append("\" name=\"").append(name)
                    .append("\" value=\"").append(value).append("\" values=\"")
                    .append(IntStream.range(0, choices.get(name)).mapToObj(String::valueOf).collect(Collectors.joining(","))).append("\"/>\n"));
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
        if (mode == CamWrapper.GP_SOCK_MODE_Menu && cmd == CamWrapper.GP_SOCK_CMD_SetParameter && payload.length == 6) {
            int id = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getInt();
            String name = id < settings.size() ? settings.keySet().toArray(new String[0])[id] : null;
            if (name == null || payload[5] < 0 || payload[5] >= choices.get(name)) {
                return null;
            }
            settings.put(name, (int) payload[5]);
            return new byte[0];
        }
        if (mode == CamWrapper.GP_SOCK_MODE_Playback && cmd == CamWrapper.GP_SOCK_CMD_GetFileList) {
            StringBuilder list = new StringBuilder();
            files.forEach((name, data) -> list.append(list.length() == 0 ? "" : "\n").append(name).append('\t').append(data.length));
            return list.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (mode == CamWrapper.GP_SOCK_MODE_Playback && cmd == CamWrapper.GP_SOCK_CMD_GetRawData && payload.length == 4) {
            int index = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).getInt();
            return index >= 0 && index < files.size() ? files.values().toArray(new byte[0][])[index] : null;
        }
        if (mode == CamWrapper.GP_SOCK_MODE_Vendor && cmd == CamWrapper.GP_SOCK_CMD_SetPIP && payload.length == 1) {
            pip = payload[0];
            return new byte[0];
        }
        return null;
    }
}
