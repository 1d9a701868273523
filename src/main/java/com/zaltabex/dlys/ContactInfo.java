package com.zaltabex.dlys;

/**
 * An entry of AppState's contact list; no member of it is read anywhere.
 */
public class ContactInfo {
}
