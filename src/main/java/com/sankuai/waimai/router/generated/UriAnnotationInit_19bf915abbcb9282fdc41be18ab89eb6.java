package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/*
 * Routes of the circle part's screens, by the links the circle's own code opens them with (the
 * hosts app.dalrora.net, app.community.example and app.sneakerhub.example, which no handler moves to
 * the app's host) and under the app's host for the screens no code links to (the user's own posts,
 * the topic list). The old links to a post (/community/post) open the post detail where they pass
 * the post's id as "id" (app.dalrora.net, app.community.example) and the circle's own detail where
 * they pass it unnamed (app.sneakerhub.example, from the user's own posts).
 */
public class UriAnnotationInit_19bf915abbcb9282fdc41be18ab89eb6 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.sneakerhub.example", "/circle/camera", "cool.dingstock.circle.activity.CircleCameraActivity", false);
        handler.register("https", "app.community.example", "/circle/dynamic/edit", "cool.dingstock.circle.activity.CircleDynamicEditActivity", false);
        handler.register("https", "app.dalrora.net", "/circle/dynamic/edit", "cool.dingstock.circle.activity.CircleDynamicEditActivity", false);
        handler.register("https", "app.community.example", "/circle/identify/edit", "cool.dingstock.circle.activity.CircleIdentifyEditActivity", false);
        handler.register("https", "app.dalrora.net", "/circle/identify/edit", "cool.dingstock.circle.activity.CircleIdentifyEditActivity", false);
        handler.register("https", "app.community.example", "/circle/deal/edit", "cool.dingstock.circle.activity.CircleDealEditActivity", false);
        handler.register("https", "app.dalrora.net", "/circle/deal/edit", "cool.dingstock.circle.activity.CircleDealEditActivity", false);
        handler.register("https", "app.dalrora.net", "/circle/topic", "cool.dingstock.circle.activity.CircleTopicActivity", false);
        handler.register("https", "app.shop.example", "/circle/topic", "cool.dingstock.circle.activity.CircleTopicActivity", false);
        handler.register("https", "app.shop.example", "/community/topic/detail", "cool.dingstock.circle.activity.CircleTopicDetailActivity", false);
        handler.register("https", "app.dalrora.net", "/community/topic/detail", "cool.dingstock.circle.activity.CircleTopicDetailActivity", false);
        handler.register("https", "app.dalrora.net", "/community/post", "cool.dingstock.post.ui.post.detail.CircleDynamicDetailActivity", false);
        handler.register("https", "app.community.example", "/community/post", "cool.dingstock.post.ui.post.detail.CircleDynamicDetailActivity", false);
        handler.register("https", "app.sneakerhub.example", "/community/post", "cool.dingstock.circle.activity.CircleDynamicDetailActivity", false);
        handler.register("https", "app.dalrora.net", "/community/subComments", "cool.dingstock.circle.activity.CircleSubCommentDetailActivity", false);
        handler.register("https", "app.shop.example", "/circle/mine", "cool.dingstock.circle.activity.CircleMineActivity", false);
        handler.register("https", "app.dalrora.net", "/circle/mine", "cool.dingstock.circle.activity.CircleMineActivity", false);
    }
}
