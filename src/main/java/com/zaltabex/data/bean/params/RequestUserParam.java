/*
 * Request that carries one user id in the byUserId field.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

public class RequestUserParam implements Serializable {
    public int byUserId;
}
