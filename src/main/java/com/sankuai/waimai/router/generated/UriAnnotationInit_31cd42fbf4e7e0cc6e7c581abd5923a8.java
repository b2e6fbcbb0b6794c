/*
 * Registers five routes when the router calls init with its handler, all on https and one shared
 * host. Each route maps a path to a screen class named by a string.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_31cd42fbf4e7e0cc6e7c581abd5923a8 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // Paths here use three prefixes, /circle, /community and /post, though every target comes
        // from one package group.
        handler.register("https", "app.shop.example", "/circle/dealDetails", "cool.dingstock.post.ui.post.deal.index.DealDetailsIndexActivity",false);
        handler.register("https", "app.shop.example", "/community/subComments", "cool.dingstock.post.ui.post.comment.CircleSubCommentDetailActivity",false);
        handler.register("https", "app.shop.example", "/circle/nearbyDetails", "cool.dingstock.post.ui.post.nearby.NearbyDetailsActivity",false);
        handler.register("https", "app.shop.example", "/community/post", "cool.dingstock.post.ui.post.detail.CircleDynamicDetailActivity",false);
        handler.register("https", "app.shop.example", "/post/moreView", "cool.dingstock.post.activity.MoreVideoActivity",false);
    }
}
