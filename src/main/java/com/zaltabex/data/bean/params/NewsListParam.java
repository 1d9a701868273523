/*
 * Paged news request that adds device info, language code and package name.
 */
package com.zaltabex.data.bean.params;

public class NewsListParam extends BaseListParam {

    public String deviceInfo;
    public String languageCode;
    public String packageName;
}
