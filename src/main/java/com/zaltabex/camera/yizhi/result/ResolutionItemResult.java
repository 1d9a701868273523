/*
 * Result whose info pairs a list of item strings with a list of integer indexes.
 */
package com.zaltabex.camera.yizhi.result;

import java.util.List;

public class ResolutionItemResult extends BaseResult {

    public InfoBean info;

    public static class InfoBean {
        public List<String> items;
        public List<Integer> index;
    }
}
