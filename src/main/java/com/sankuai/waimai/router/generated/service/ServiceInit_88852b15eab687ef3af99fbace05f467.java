/*
 * Lists UriAnnotationInit_94d4d669b0ffab9d4c6d0eb7da688e82 under IUriAnnotationInit, keyed by its
 * own full class name. The false flag marks it as not a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_94d4d669b0ffab9d4c6d0eb7da688e82;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_88852b15eab687ef3af99fbace05f467 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_94d4d669b0ffab9d4c6d0eb7da688e82",
            UriAnnotationInit_94d4d669b0ffab9d4c6d0eb7da688e82.class,
            false);
    }
}
