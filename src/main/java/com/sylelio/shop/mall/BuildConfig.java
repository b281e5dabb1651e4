package com.sylelio.shop.mall;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.sylelio.shop.mall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_vivo";
  public static final int VERSION_CODE = 2017032314;
  public static final String VERSION_NAME = "1.0.5";
  // Fields from product flavor: channel_vivo
  public static final String CHANNEL_NAME = "channel_vivo";
}
