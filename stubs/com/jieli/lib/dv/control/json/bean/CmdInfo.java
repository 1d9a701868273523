/*
 * Jieli DV SDK replacement (the SDK is not served): one message of the command channel: a topic, the
 * operation (GET, PUT, NOTIFY), an error type (0 = none, see utils.Code) and string parameters.
 */
package com.jieli.lib.dv.control.json.bean;

import androidx.collection.ArrayMap;

public class CmdInfo {
    private String topic;
    private String operation;
    private int errorType;
    private ArrayMap<String, String> params;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    /** The parameters, or null when the message has none. */
    public ArrayMap<String, String> getParams() {
        return params;
    }

    public void setParams(String key, String value) {
        if (params == null) {
            params = new ArrayMap<>();
        }
        params.put(key, value);
    }

    @Override
    public String toString() {
        return "{topic=" + topic + ", op=" + operation + ", errorType=" + errorType + ", params=" + params + "}";
    }
}
