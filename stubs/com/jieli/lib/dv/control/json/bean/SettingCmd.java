/*
 * Jieli DV SDK replacement (the SDK is not served): a PUT command that sets a value.
 */
package com.jieli.lib.dv.control.json.bean;

public class SettingCmd extends CmdInfo {
}
