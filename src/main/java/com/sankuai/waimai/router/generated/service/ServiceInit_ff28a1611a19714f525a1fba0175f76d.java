/*
 * Registers UriAnnotationInit_826bdf664c296139dfe5b2517382c64e under IUriAnnotationInit, keyed by
 * its own full class name. The false flag marks it as not a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_826bdf664c296139dfe5b2517382c64e;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_ff28a1611a19714f525a1fba0175f76d {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_826bdf664c296139dfe5b2517382c64e",
            UriAnnotationInit_826bdf664c296139dfe5b2517382c64e.class,
            false);
    }
}
