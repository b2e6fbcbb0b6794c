package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dingstock.appbase.serviceloader.IAuthDialogServer;
import cool.dingstock.appbase.serviceloader.ISeriesListFragmentServer;
import cool.dingstock.shoes.serviceloader.AuthDialogServer;
import cool.dingstock.shoes.serviceloader.SeriesListFragmentServer;

public class ServiceInit_584ac86a3acf929c688488b262e1742b {
    public static void a() {
        // These keys start lowercase, while TideFragment and SneakersFragmentServer start
        // uppercase. A lookup has to use exactly the string given here.
        ServiceLoader.f(
            ISeriesListFragmentServer.class,
            "seriesListFragment",
            SeriesListFragmentServer.class,
            true);
        ServiceLoader.f(
            IAuthDialogServer.class,
            "authDialog",
            AuthDialogServer.class,
            true);
    }
}
