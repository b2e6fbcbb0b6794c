/*
 * Puts UriAnnotationInit_41981ea5f95fc4b1f3eac07747c8af2f into the ServiceLoader as an
 * IUriAnnotationInit, keyed by its own full class name, so its routes can be found. The false flag
 * marks it as not a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_41981ea5f95fc4b1f3eac07747c8af2f;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_22111ae123a52aa10f5c3ad2dd3a6bd1 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_41981ea5f95fc4b1f3eac07747c8af2f",
            UriAnnotationInit_41981ea5f95fc4b1f3eac07747c8af2f.class,
            false);
    }
}
