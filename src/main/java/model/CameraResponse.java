package model;

/**
 * The camera's answer to a command: the command number and its status ("0" = done).
 */
public class CameraResponse {
    private String cmd;
    private String status;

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

    public String getCode() {
        return status;
    }

    public String getResult() {
        return status;
    }

    public String getResultCode() {
        return status;
    }
}
