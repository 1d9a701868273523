/*
 * Plain holder of one log entry; the constructor takes label, tag, message, then priority.
 */
package com.garsavex.log;

public class LogInfo {

    public int priority;
    public String label;
    public String tag;
    public String message;


    public LogInfo(String label, String tag, String message, int priority) {
        this.priority = priority;
        this.label = label;
        this.tag = tag;
        this.message = message;
    }
}
