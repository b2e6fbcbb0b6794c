/*
 * Registers three entries with the ServiceLoader: the home category fragment server, the new sale
 * item server, and the route table UriAnnotationInit_8b20b5e2207957fd1b1aa2bd841e90c7. Each entry
 * is stored under its own interface, so a caller needs both the interface and the key string to
 * get it back. All three pass false, so none is marked singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_8b20b5e2207957fd1b1aa2bd841e90c7;
import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dalrora.appbase.serviceloader.INewSaleItemServer;
import cool.dalrora.appbase.serviceloader.home.IHomeFragmentServer;
import cool.dingstock.home.serverloader.FragmentServer;
import cool.dingstock.home.serverloader.NewItemServer;

public class ServiceInit_25a6190da9d27b40f717cbe1b2af6bf {
    public static void init() {
        ServiceLoader.put(
            IHomeFragmentServer.class,
            "home_category",
            FragmentServer.class,
            false);
        // Asking INewSaleItemServer for new_sale_item yields NewItemServer; the key must match
        // this string exactly.
        ServiceLoader.put(
            INewSaleItemServer.class,
            "new_sale_item",
            NewItemServer.class,
            false);
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_8b20b5e2207957fd1b1aa2bd841e90c7",
            UriAnnotationInit_8b20b5e2207957fd1b1aa2bd841e90c7.class,
            false);
    }
}
