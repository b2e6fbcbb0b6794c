// Stand-in for the Xiaomi push SDK: com.xiaomi.mipush.sdk.MiPushClient, the command names results carry.
package com.xiaomi.mipush.sdk;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
}
