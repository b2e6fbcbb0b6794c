/*
 * Registers TinyAppHelper as the MpaasTinyService under share_service_key, flagged true as a
 * singleton. The same key string under IShareServer names a different class, since each key is
 * stored under its interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

import cool.dingstock.appbase.serviceloader.MpaasTinyService;
import cool.dingstock.tinyapp.TinyAppHelper;

public class ServiceInit_ed145da0633dc8a64754950657c7cadd {
    public static void init() {
        ServiceLoader.put(
            MpaasTinyService.class,
            "share_service_key",
            TinyAppHelper.class,
            true);
    }
}
