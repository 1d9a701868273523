/*
 * Paged request for items under one resource: the resource id, the page and the page size.
 */
package com.zaltabex.data.bean.params;

public class ResorceInfoParam {
    public int  resourceId;
    public int  page;
    public int    per_page;
}
