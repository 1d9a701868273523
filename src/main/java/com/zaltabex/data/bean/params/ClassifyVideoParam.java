/*
 * Video discovery request identified only by language code and package name.
 */
package com.zaltabex.data.bean.params;

/**
 *
 *视频发现参数
 */
public class ClassifyVideoParam {

    public String languageCode;
    public String packageName;
}
