/*
 * Logo request keyed by package name, language code and an identity string.
 */
package com.zaltabex.data.bean.params;

public class GetLogoParam {

    public String packageName; 
    public String languageCode; 
    public String identity;;//对应应用的直译名或产品名

}
