/*
 * Puts UriAnnotationInit_89fefe0a496b88c30e92a97a793706cb into the ServiceLoader under
 * IUriAnnotationInit. It is keyed by its own full class name, and the false flag means it is not a
 * singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_89fefe0a496b88c30e92a97a793706cb;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_e254c792b7f3090e187abb4702e56f34 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_89fefe0a496b88c30e92a97a793706cb",
            UriAnnotationInit_89fefe0a496b88c30e92a97a793706cb.class,
            false);
    }
}
