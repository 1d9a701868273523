/*
 * Declares an empty final class with no fields or methods.
 */
package com.zaltabex.dlys.fragment;

public final class EmptyFragmentHolder {

}
