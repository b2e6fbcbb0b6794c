/*
 * Adds the route table UriAnnotationInit_7ef9a37a1a2a04be42f4aff9427b93f9 to the ServiceLoader
 * under IUriAnnotationInit. It is keyed by its full class name and flagged false, so it is not a
 * singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_7ef9a37a1a2a04be42f4aff9427b93f9;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_f3e50504a2bcc165af813fdda36ea661 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_7ef9a37a1a2a04be42f4aff9427b93f9",
            UriAnnotationInit_7ef9a37a1a2a04be42f4aff9427b93f9.class,
            false);
    }
}
