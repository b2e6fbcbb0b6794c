/*
 * Adds UriAnnotationInit_a2198790f1a3b379c9818109465f3cee to the ServiceLoader as an
 * IUriAnnotationInit. It is keyed by that class's full name and flagged false, so it is not a
 * singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_a2198790f1a3b379c9818109465f3cee;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_2996f2f32a10b2472bda889ead5b0634 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_a2198790f1a3b379c9818109465f3cee",
            UriAnnotationInit_a2198790f1a3b379c9818109465f3cee.class,
            false);
    }
}
