/*
 * Registers the purchase market screens' route class with ServiceLoader as an IUriAnnotationInit,
 * keyed by its full name; ServiceLoaderInit calls init() by looking this class up by name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_f72c3e885ccefe73d512c64e8f4317a4;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_f72c3e885ccefe73d512c64e8f4317a4 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_f72c3e885ccefe73d512c64e8f4317a4",
            UriAnnotationInit_f72c3e885ccefe73d512c64e8f4317a4.class,
            false);
    }
}
