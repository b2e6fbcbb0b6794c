/*
 * Registers the one TradeFragmentServer class as ITradeFragmentServer twice, under "TideFragment"
 * and "TopGoodsFragment", so both keys name the same implementation, flag true.
 */
package app.router.init;

import cool.dalrora.appbase.serviceloader.ITradeFragmentServer;

import app.trade.TradeFragmentServer;
import registry.ServiceRegistry;

public class TradeFragmentRegistrar {
    public static void register() {
        ServiceRegistry.register(ITradeFragmentServer.class, "TideFragment", TradeFragmentServer.class, true);
        ServiceRegistry.register(ITradeFragmentServer.class, "TopGoodsFragment", TradeFragmentServer.class, true);
    }
}
