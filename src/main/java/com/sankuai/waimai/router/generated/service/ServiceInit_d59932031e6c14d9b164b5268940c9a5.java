/*
 * Registers the route table UriAnnotationInit_b1c4e2e78cecce8aaf35898aed7c1fab under
 * IUriAnnotationInit. The key string is its full class name, and false marks it non-singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_b1c4e2e78cecce8aaf35898aed7c1fab;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_d59932031e6c14d9b164b5268940c9a5 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_b1c4e2e78cecce8aaf35898aed7c1fab",
            UriAnnotationInit_b1c4e2e78cecce8aaf35898aed7c1fab.class,
            false);
    }
}
