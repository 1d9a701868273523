/*
 * Jieli DV SDK replacement (the SDK is not served): a GET command.
 */
package com.jieli.lib.dv.control.json.bean;

public class RequestCmd extends CmdInfo {
}
