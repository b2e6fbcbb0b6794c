// Stand-in for the Tencent TBS (X5) SDK: where the SDK's log lines go (see TbsLogClient).
package com.tencent.smtt.utils;

public class TbsLog {
    private static TbsLogClient client;

    public static void setTbsLogClient(TbsLogClient logClient) {
        client = logClient;
    }
}
