/*
 * Lists UriAnnotationInit_7026cff3d756269006697e6f92312141 with the ServiceLoader under
 * IUriAnnotationInit. The key is its full class name, and the false flag means it is not a
 * singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_7026cff3d756269006697e6f92312141;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_4cc080c560bece3fc41ca107369a4e7 {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_7026cff3d756269006697e6f92312141",
            UriAnnotationInit_7026cff3d756269006697e6f92312141.class,
            false);
    }
}
