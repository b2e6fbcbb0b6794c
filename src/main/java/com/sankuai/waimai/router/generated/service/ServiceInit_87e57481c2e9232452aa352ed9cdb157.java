/*
 * Puts the home route table UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f into the
 * ServiceLoader under IUriAnnotationInit. It is keyed by its full class name and flagged false, so
 * it is not a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_87e57481c2e9232452aa352ed9cdb157 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f",
            UriAnnotationInit_f11dd6a9a8154acc9cb0ba4ec96ed71f.class,
            false);
    }
}
