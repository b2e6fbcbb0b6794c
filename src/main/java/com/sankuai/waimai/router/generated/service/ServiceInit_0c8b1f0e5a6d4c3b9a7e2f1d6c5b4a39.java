/*
 * Registers the price screens' route class with ServiceLoader as an IUriAnnotationInit, keyed by
 * its full name; ServiceLoaderInit calls init() by looking this class up by name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_0c8b1f0e5a6d4c3b9a7e2f1d6c5b4a39;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_0c8b1f0e5a6d4c3b9a7e2f1d6c5b4a39 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_0c8b1f0e5a6d4c3b9a7e2f1d6c5b4a39",
            UriAnnotationInit_0c8b1f0e5a6d4c3b9a7e2f1d6c5b4a39.class,
            false);
    }
}
