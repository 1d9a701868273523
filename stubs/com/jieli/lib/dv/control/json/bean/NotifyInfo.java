/*
 * Jieli DV SDK replacement (the SDK is not served): a notice from the camera: the answer to a command, or news it sends by itself.
 */
package com.jieli.lib.dv.control.json.bean;

public class NotifyInfo extends CmdInfo {
}
