package model;

/**
 * The camera's answer to a query: the command, its status ("0" = done), the number asked for
 * (Value) and the text asked for (String).
 */
public class CameraInfoResponse {
    private String cmd;
    private String status;
    private String value;
    private String data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    /** The value asked for, e.g. the seconds recorded so far ("0" = not recording). */
    public String getResult() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
