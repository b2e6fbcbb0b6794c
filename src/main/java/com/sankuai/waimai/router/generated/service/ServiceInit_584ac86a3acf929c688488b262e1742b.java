/*
 * Registers two shoes servers, each under its own interface and flagged true as a singleton.
 * SeriesListFragmentServer answers ISeriesListFragmentServer for seriesListFragment, and
 * AuthDialogServer answers IAuthDialogServer for authDialog. A lookup with any other key string
 * under these interfaces does not reach them.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dalrora.appbase.serviceloader.IAuthDialogServer;
import cool.dalrora.appbase.serviceloader.ISeriesListFragmentServer;
import cool.dingstock.shoes.serviceloader.AuthDialogServer;
import cool.dingstock.shoes.serviceloader.SeriesListFragmentServer;

public class ServiceInit_584ac86a3acf929c688488b262e1742b {
    public static void init() {
        ServiceLoader.put(
            ISeriesListFragmentServer.class,
            "seriesListFragment",
            SeriesListFragmentServer.class,
            true);
        ServiceLoader.put(
            IAuthDialogServer.class,
            "authDialog",
            AuthDialogServer.class,
            true);
    }
}
