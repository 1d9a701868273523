/*
 * Request for an update check: the package name, the major app version as an integer, and an ISO
 * country code. toString prints all three fields.
 */
package com.zaltabex.data.bean.params;

public class CheckAppUpdateParam {

    @Override
    public String toString() {
        return "CheckAppUpdateParam{" +
                "packageName='" + packageName + '\'' +
                ", appVersion=" + appVersion +
                ", languageCode='" + languageCode + '\'' +
                '}';
    }

    public String packageName;//名称
    public int appVersion;//大版本
    public String languageCode; //ISO国家代码
}
