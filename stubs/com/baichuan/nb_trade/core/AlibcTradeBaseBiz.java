// Stand-in for the Alibaba Baichuan trade SDK (newer nb_trade/alibcprotocol packages, Taobao/Tmall): the trade layer's debug switch.
package com.baichuan.nb_trade.core;

public class AlibcTradeBaseBiz {
    public static boolean isDebug;

    public static void turnOnDebug() {
        isDebug = true;
    }

    public static void turnOffDebug() {
        isDebug = false;
    }
}
