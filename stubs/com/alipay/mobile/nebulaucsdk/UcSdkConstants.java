/*
 * Stand-in for the mPaaS UC web view SDK: its constants. No UC kernel ships with this build; the
 * version names the folder a kernel would be unpacked to.
 */
package com.alipay.mobile.nebulaucsdk;

public class UcSdkConstants {

    public static final String UC_VERSION = "standin";
}
