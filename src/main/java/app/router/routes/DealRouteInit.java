/*
 * Maps five https deep links on host deeplink.example to deal, nearby, post, sub-comment and
 * more-video screens. Each target is a class name in a string and every entry passes false.
 * Because the names are strings, a renamed or moved class is not caught when the code compiles.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class DealRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        registry.register("https", "deeplink.example", "/circle/dealDetails", "cool.dalrora.post.ui.post.deal.index.DealDetailsIndexActivity",false);
        // This path sits under /community while the others here use /circle or /post; a link must
        // match the exact path string.
        registry.register("https", "deeplink.example", "/community/subComments", "cool.dalrora.post.ui.post.comment.CircleSubCommentDetailActivity",false);
        registry.register("https", "deeplink.example", "/circle/nearbyDetails", "cool.dalrora.post.ui.post.nearby.NearbyDetailsActivity",false);
        registry.register("https", "deeplink.example", "/community/post", "cool.dalrora.post.ui.post.detail.CircleDynamicDetailActivity",false);
        registry.register("https", "deeplink.example", "/post/moreView", "cool.dalrora.post.activity.MoreVideoActivity",false);
    }
}
