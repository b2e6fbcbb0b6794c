package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dingstock.appbase.serviceloader.ISneakersFragmentServer;
import cool.dingstock.calendar.sneaker.index.serverloader.SneakersFragmentServer;

public class ServiceInit_94ccb16ec26fc0bfcfb0938e70527f2e {
    public static void a() {
        // The key repeats the implementation's simple class name as a string, so renaming the
        // class leaves it unchanged.
        ServiceLoader.f(
            ISneakersFragmentServer.class,
            "SneakersFragmentServer",
            SneakersFragmentServer.class,
            true);
    }
}
