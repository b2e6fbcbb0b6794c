/*
 * Adds UriAnnotationInit_8213d04167e858cec890245906d1b5f2 to the ServiceLoader as an
 * IUriAnnotationInit. It is keyed by its full class name and flagged false, so it is not a
 * singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_8213d04167e858cec890245906d1b5f2;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_cbd4c3a27566560a7e96f1ffb1cada74 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_8213d04167e858cec890245906d1b5f2",
            UriAnnotationInit_8213d04167e858cec890245906d1b5f2.class,
            false);
    }
}
