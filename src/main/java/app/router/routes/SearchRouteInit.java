/*
 * Maps one https deep link, /search/index on host deeplink.example, to SearchIndexActivity. The
 * entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class SearchRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/search/index", "cool.dalrora.search.activity.search_index.SearchIndexActivity",false);
    }
}
