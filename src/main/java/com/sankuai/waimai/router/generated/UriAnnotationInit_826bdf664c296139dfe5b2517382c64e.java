/*
 * Registers four https routes on one host, all under /shoes, each mapped to a screen class named
 * as a string.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_826bdf664c296139dfe5b2517382c64e implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // The comment and seriesDetails targets share a series package, while allPicture and
        // goodsSeries sit one level up in their own packages.
        handler.register("https", "app.shop.example", "/shoes/comment", "cool.dingstock.shoes.ui.series.comment.ShoesCommentActivity",false);
        handler.register("https", "app.shop.example", "/shoes/seriesDetails", "cool.dingstock.shoes.ui.series.details.SeriesDetailsActivity",false);
        handler.register("https", "app.shop.example", "/shoes/allPicture", "cool.dingstock.shoes.ui.allPicture.AllPictureActivity",false);
        handler.register("https", "app.shop.example", "/shoes/goodsSeries", "cool.dingstock.shoes.ui.goodsSeries.GoodsSeriesActivity",false);
    }
}
