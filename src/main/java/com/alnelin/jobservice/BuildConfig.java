package com.alnelin.jobservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.alnelin.jobservice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String SERVICE_PERMISSION = "com.android.permission.jobservice.com.sylelio.shop.mall.service";
  public static final String RECEIVER_PERMISSION = "com.android.permission.jobservice.com.sylelio.shop.mall.receiver";
}
