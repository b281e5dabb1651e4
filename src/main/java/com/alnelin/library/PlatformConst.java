/*
 * String ids for share platforms; ShareActivity switches on these to turn a Platform id into a
 * share media type.
 */
package com.alnelin.library;

 public class PlatformConst {
    /* QQ平台 */
    public static final String QQ = "1";
     /* QQ空间 */
    public static final String Q_ZONE = "2";
     /* 微信 */
    public static final String WE_CHAT = "3";
     /* 微信朋友圈 */
    public static final String WE_CHAT_CIRCLE = "4";
     /* 新浪平台 */
    public static final String SINA = "5";
}
