/*
 * Registers the route table UriAnnotationInit_a3ce764e48208fa0676e8b7e253c7fd7 under
 * IUriAnnotationInit. The key string equals that class's full name. The final false means it is
 * not kept as a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_a3ce764e48208fa0676e8b7e253c7fd7;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_235e244bd74b2ee6d74121aff8293398 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_a3ce764e48208fa0676e8b7e253c7fd7",
            UriAnnotationInit_a3ce764e48208fa0676e8b7e253c7fd7.class,
            false);
    }
}
