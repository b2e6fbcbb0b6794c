/*
 * Registers UriAnnotationInit_c52594c7907408e3ed1dc5ccccb383fe as an IUriAnnotationInit. The key
 * equals that class's full name, and false keeps it from being a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_c52594c7907408e3ed1dc5ccccb383fe;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_7e0e18ed04438a48faaca1ccc049c147 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_c52594c7907408e3ed1dc5ccccb383fe",
            UriAnnotationInit_c52594c7907408e3ed1dc5ccccb383fe.class,
            false);
    }
}
