/*
 * Permission name constants, grouped under a nested class, for the job service, its receiver and
 * push messages of this package.
 */
package com.sylelio.shop.mall;

public final class Manifest {
  public static final class permission {
    public static final String service="com.android.permission.jobservice.com.sylelio.shop.mall.service";
    public static final String receiver="com.android.permission.jobservice.com.sylelio.shop.mall.receiver";
    public static final String JPUSH_MESSAGE="com.sylelio.shop.mall.permission.JPUSH_MESSAGE";
  }
}
