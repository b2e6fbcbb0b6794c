/*
 * Registers eight https routes on one host whose paths span /common, /community, /find and
 * /circle, though all targets come from one package group.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_7026cff3d756269006697e6f92312141 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/common/videoView", "cool.dingstock.find.ui.video.DCVideoViewActivity",false);
        handler.register("https", "app.shop.example", "/community/partyDetails", "cool.dingstock.find.ui.party.PartyDetailsActivity",false);
        handler.register("https", "app.shop.example", "/community/hotRank", "cool.dingstock.find.ui.talk.hotRank.HotRankDetailActivity",false);
        handler.register("https", "app.shop.example", "/find/all", "cool.dingstock.find.ui.talk.all.FindAllTalkActivity",false);
        handler.register("https", "app.shop.example", "/circle/edit", "cool.dingstock.find.ui.talk.publish.dynamic.CircleDynamicEditActivity",false);
        // This path has two segments after /circle and is passed whole as one string.
        handler.register("https", "app.shop.example", "/circle/select/city", "cool.dingstock.find.ui.talk.publish.city.SelectCityActivity",false);
        handler.register("https", "app.shop.example", "/circle/location", "cool.dingstock.find.ui.talk.publish.location.PostLocationActivity",false);
        // /community routes are also registered by other init classes in this package, so check a
        // new /community path against those as well as this list.
        handler.register("https", "app.shop.example", "/community/talk", "cool.dingstock.find.ui.talk.detail.FindTalkDetailActivity",false);
    }
}
