// Stand-in for the Alibaba Baichuan trade SDK (newer nb_trade/alibcprotocol packages, Taobao/Tmall): the SDK's debug and error-log switches.
package com.alibaba.baichuan.trade.common;

public class AlibcBaseTradeCommon {
    public static boolean isDebug;
    public static boolean errorLog;

    public static void turnOnDebug() {
        isDebug = true;
    }

    public static void turnOffDebug() {
        isDebug = false;
    }

    public static void openErrorLog() {
        errorLog = true;
    }

    public static void closeErrorLog() {
        errorLog = false;
    }
}
