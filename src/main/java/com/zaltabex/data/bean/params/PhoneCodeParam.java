/*
 * Request for a phone verification code, carrying only the phone number.
 */
package com.zaltabex.data.bean.params;

import java.io.Serializable;

public class PhoneCodeParam implements Serializable {

    public String phone;

}
