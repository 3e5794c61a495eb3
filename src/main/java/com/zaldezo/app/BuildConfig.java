package com.zaldezo.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  public static final String APPLICATION_ID = "com.zaldezo.app";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "chinaGoogle";
  public static final int VERSION_CODE = 180;
  public static final String VERSION_NAME = "1.5.7";
  // Fields from product flavor: chinaGoogle
  public static final String FLAVOR_channel = "google";
  public static final String FLAVOR_region = "china";
}
