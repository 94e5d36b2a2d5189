package com.normetec.prismandroid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.normetec.prismandroid.cd43";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cd43";
  public static final int VERSION_CODE = 55002;
  public static final String VERSION_NAME = "5.5.002";
}
