/*
 * Registers two route tables with the ServiceLoader under IUriAnnotationInit:
 * UriAnnotationInit_31cd42fbf4e7e0cc6e7c581abd5923a8 and
 * UriAnnotationInit_19bf915abbcb9282fdc41be18ab89eb6. Each is keyed by its own full class name, so
 * the two keys differ and both entries stay listed. Both pass false, so neither is a singleton.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_31cd42fbf4e7e0cc6e7c581abd5923a8;
import com.sankuai.waimai.router.generated.UriAnnotationInit_19bf915abbcb9282fdc41be18ab89eb6;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_83f3d773edb461f7b7e8eb12b64d514d {
    public static void init() {
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_31cd42fbf4e7e0cc6e7c581abd5923a8",
            UriAnnotationInit_31cd42fbf4e7e0cc6e7c581abd5923a8.class,
            false);
        // The circle part's routes (part post-circle).
        ServiceLoader.put(
            IUriAnnotationInit.class,
            "com.sankuai.waimai.router.generated.UriAnnotationInit_19bf915abbcb9282fdc41be18ab89eb6",
            UriAnnotationInit_19bf915abbcb9282fdc41be18ab89eb6.class,
            false);
    }
}
