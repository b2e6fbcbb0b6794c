/*
 * Registers ShareServiceImpl as the IShareServer under share_service_key, flagged true as a
 * singleton. The same key under MpaasTinyService maps elsewhere, because lookups go through the
 * interface first.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dalrora.appbase.serviceloader.IShareServer;
import cool.mobile.account.share.ShareServiceImpl;

public class ServiceInit_f26b1f0829b32612a5c78dbdbc5a39fb {
    public static void init() {
        ServiceLoader.put(
            IShareServer.class,
            "share_service_key",
            ShareServiceImpl.class,
            true);
    }
}
