/*
 * Maps eight https deep links on host deeplink.example to screens in the find module: video view,
 * party details, hot rank, all talks, talk detail, and the circle publishing screens. Each target
 * is a class name in a string and every entry passes false.
 */
package app.router.routes;

import com.sankuai.waimai.router.common.UriAnnotationHandler;

import com.sankuai.waimai.router.common.IUriAnnotationInit;

public class CommunityRouteInit implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler registry) {
        // The path is under /common, but the target lives in the find module.
        registry.register("https", "deeplink.example", "/common/videoView", "cool.dalrora.find.ui.video.DCVideoViewActivity",false);
        registry.register("https", "deeplink.example", "/community/partyDetails", "cool.dalrora.find.ui.party.PartyDetailsActivity",false);
        registry.register("https", "deeplink.example", "/community/hotRank", "cool.dalrora.find.ui.talk.hotRank.HotRankDetailActivity",false);
        registry.register("https", "deeplink.example", "/find/all", "cool.dalrora.find.ui.talk.all.FindAllTalkActivity",false);
        // The three /circle paths here all point into the talk.publish package: the dynamic
        // editor, city selection and location.
        registry.register("https", "deeplink.example", "/circle/edit", "cool.dalrora.find.ui.talk.publish.dynamic.CircleDynamicEditActivity",false);
        registry.register("https", "deeplink.example", "/circle/select/city", "cool.dalrora.find.ui.talk.publish.city.SelectCityActivity",false);
        registry.register("https", "deeplink.example", "/circle/location", "cool.dalrora.find.ui.talk.publish.location.PostLocationActivity",false);
        registry.register("https", "deeplink.example", "/community/talk", "cool.dalrora.find.ui.talk.detail.FindTalkDetailActivity",false);
    }
}
