/*
 * Request for one user's personal info, keyed by the numeric userId.
 */
package com.zaltabex.data.bean.params;

public class PersonalInfoParam {

    public int userId;
}
