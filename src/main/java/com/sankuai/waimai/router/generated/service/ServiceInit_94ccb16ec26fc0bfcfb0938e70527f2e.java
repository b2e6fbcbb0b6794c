/*
 * Registers SneakersFragmentServer under ISneakersFragmentServer. Its key is the string
 * SneakersFragmentServer, and the true flag marks it as a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dalrora.appbase.serviceloader.ISneakersFragmentServer;
import cool.dingstock.calendar.sneaker.index.serverloader.SneakersFragmentServer;

public class ServiceInit_94ccb16ec26fc0bfcfb0938e70527f2e {
    public static void init() {
        ServiceLoader.put(
            ISneakersFragmentServer.class,
            "SneakersFragmentServer",
            SneakersFragmentServer.class,
            true);
    }
}
