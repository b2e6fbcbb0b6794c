/*
 * Maps four https deep links under /shoes on host deeplink.example to screens in the shoes module:
 * series comments, series details, all pictures and goods series. Each target is a class name in a
 * string and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class ShoesRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/shoes/comment", "cool.dalrora.shoes.ui.series.comment.ShoesCommentActivity",false);
        registry.register("https", "deeplink.example", "/shoes/seriesDetails", "cool.dalrora.shoes.ui.series.details.SeriesDetailsActivity",false);
        registry.register("https", "deeplink.example", "/shoes/allPicture", "cool.dalrora.shoes.ui.allPicture.AllPictureActivity",false);
        registry.register("https", "deeplink.example", "/shoes/goodsSeries", "cool.dalrora.shoes.ui.goodsSeries.GoodsSeriesActivity",false);
    }
}
