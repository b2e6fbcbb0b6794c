/*
 * Registers a single https route on one host, mapping /search/index to the search screen's class
 * name when the router calls init with its handler.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_c52594c7907408e3ed1dc5ccccb383fe implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/search/index", "cool.dingstock.search.activity.search_index.SearchIndexActivity",false);
    }
}
