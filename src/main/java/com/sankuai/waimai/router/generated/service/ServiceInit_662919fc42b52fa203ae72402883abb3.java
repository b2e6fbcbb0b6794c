/*
 * Puts the mine route table UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d into the
 * ServiceLoader under IUriAnnotationInit. It is keyed by its own full class name and not flagged
 * as a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_662919fc42b52fa203ae72402883abb3 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d",
            UriAnnotationInit_cc300569cfef2840f2bf635b1281ea2d.class,
            false);
    }
}
