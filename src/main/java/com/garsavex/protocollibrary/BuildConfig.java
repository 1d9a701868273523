package com.garsavex.protocollibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garsavex.protocollibrary";
  public static final String BUILD_TYPE = "release";
}
