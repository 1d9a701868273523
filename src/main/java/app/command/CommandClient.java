/*
 * Sends one CRLF-terminated command line over an already connected socket and reads back
 * everything the server writes until it closes its side. readResponse goes through openStream to
 * sendCommand, which writes and flushes the line and hands back the connection's input stream.
 * readResponse then drains that stream and closes it.
 */
package app.command;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.net.SocketClient;
import org.apache.commons.net.util.Charsets;

public class CommandClient extends SocketClient {

    /**
     * Becomes the default port, which connect uses when it is given none.
     */
    public static final int COMMAND_CODE = 79;

    private static final String WRITE_PREFIX = "/W ";

    private transient char[] buffer = new char[1024];

    public CommandClient() {
        setDefaultPort(COMMAND_CODE);
    }

    public InputStream openStream(boolean write) throws IOException {
        return openStream(write, "");
    }

    public InputStream openStream(boolean write, String file) throws IOException {
        return sendCommand(write, file, null);
    }

    /**
     * Sends the command line in the given encoding and returns the connection's input stream.
     */
    public InputStream sendCommand(boolean write, String command, String encoding) throws IOException {

        StringBuilder sb = new StringBuilder(64);

        // With write true and command "x", the line sent is "/W x\r\n"; an empty command sends
        // just the prefix, or a bare CRLF when write is false.
        if (write) {
            sb.append(WRITE_PREFIX);
        }

        byte[] bytes = sb.append(command).append("\r\n").toString().getBytes(Charsets.toCharset(encoding).name());
        DataOutputStream output = new DataOutputStream(new BufferedOutputStream(_output_, 1024));

        output.write(bytes, 0, bytes.length);
        output.flush();

        return _input_;
    }

    public String readResponse(boolean write) throws IOException {
        return readResponse(write, "");
    }

    public String readResponse(boolean write, String file) throws IOException {

        StringBuilder builder = new StringBuilder(buffer.length);
        BufferedReader reader = new BufferedReader(new InputStreamReader(openStream(write, file), getCharset()));

        try {

            int count;
            // Stops only at end of stream, so this blocks until the server closes the connection.
            while ((count = reader.read(buffer, 0, buffer.length)) > 0) {
                builder.append(buffer, 0, count);
            }

        } finally {
            // Closing the reader also closes the connection's input stream.
            reader.close();
        }

        return builder.toString();
    }
}
