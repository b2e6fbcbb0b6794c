/*
 * Maps two keys, TideFragment and TopGoodsFragment, to the same TradeFragmentServer class under
 * ITradeFragmentServer. A lookup with either key therefore yields that class, and each entry
 * carries the true singleton flag.
 */
package com.sankuai.waimai.router.generated.service;

import com.dalrora.raffle.serverloader.TradeFragmentServer;
import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dalrora.appbase.serviceloader.ITradeFragmentServer;

public class ServiceInit_313fef112ae5deae05dd4b06b387961f {
    public static void init() {
        ServiceLoader.put(
            ITradeFragmentServer.class,
            "TideFragment",
            TradeFragmentServer.class,
            true);
        ServiceLoader.put(
            ITradeFragmentServer.class,
            "TopGoodsFragment",
            TradeFragmentServer.class,
            true);
    }
}
