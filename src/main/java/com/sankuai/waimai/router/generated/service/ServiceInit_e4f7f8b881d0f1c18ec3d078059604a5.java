/*
 * Lists UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5 as an IUriAnnotationInit. The key
 * equals its full class name, and false keeps it from being a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_e4f7f8b881d0f1c18ec3d078059604a5 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5",
            UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5.class,
            false);
    }
}
