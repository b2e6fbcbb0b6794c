/*
 * Adds the route table UriAnnotationInit_a08d51ced97a02bd6440722645a4af05 to the ServiceLoader
 * under IUriAnnotationInit. Its key is its full class name, and the false flag marks it
 * non-singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_a08d51ced97a02bd6440722645a4af05;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_803fcb54d8ac582a9d273a2d6c25ebca {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_a08d51ced97a02bd6440722645a4af05",
            UriAnnotationInit_a08d51ced97a02bd6440722645a4af05.class,
            false);
    }
}
