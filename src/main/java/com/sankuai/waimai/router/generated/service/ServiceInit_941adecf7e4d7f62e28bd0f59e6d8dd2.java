/*
 * Registers ImServerImp as the IIMServer under im_service_key, flagged true as a singleton, so it
 * is fetched by that interface and key.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dalrora.appbase.serviceloader.IIMServer;
import cool.dingstock.im.serverloader.ImServerImp;

public class ServiceInit_941adecf7e4d7f62e28bd0f59e6d8dd2 {
    public static void init() {
        ServiceLoader.put(
            IIMServer.class,
            "im_service_key",
            ImServerImp.class,
            true);
    }
}
