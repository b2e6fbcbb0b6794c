/*
 * Fills the handler with fifteen routes whose paths all start with /box, on https and a single
 * host, each naming its target screen by fully qualified class name. init holds no state and only
 * calls register, so running it twice repeats the same fifteen calls.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_430f4aa823b169339108bc8c8d20eda5 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("https", "app.shop.example", "/box/buyBox", "cool.dingstock.box.ui.activity.cashier.BoxCashierActivity",false);
        handler.register("https", "app.shop.example", "/box/receivingRecord", "cool.dingstock.box.ui.activity.record.ReceivingRecordActivity",false);
        handler.register("https", "app.shop.example", "/box/goldCoinRecord", "cool.dingstock.box.ui.activity.record.GoldCoinRecordActivity",false);
        handler.register("https", "app.shop.example", "/box/boxDetail", "cool.dingstock.box.ui.activity.boxDetail.BoxDetailActivity",false);
        handler.register("https", "app.shop.example", "/box/homeIndex", "cool.dingstock.box.ui.activity.index.BoxHomeIndexActivity",false);
        handler.register("https", "app.shop.example", "/box/myBag", "cool.dingstock.box.ui.activity.bag.MyBagActivity",false);
        handler.register("https", "app.shop.example", "/box/openBoxResult", "cool.dingstock.box.ui.activity.openBox.OpenBoxResultActivity",false);
        // From here the targets are store screens (category, search result, search history,
        // filter, store index, goods, buy). They sit in a deeper package than the box screens
        // above but share the same /box prefix.
        handler.register("https", "app.shop.example", "/box/category", "cool.dingstock.box.ui.activity.store.category.BoxCategoryActivity",false);
        handler.register("https", "app.shop.example", "/box/searchResult", "cool.dingstock.box.ui.activity.store.search.result.BoxSearchResultActivity",false);
        // /box/search and /box/searchResult are distinct paths leading to the history screen and
        // the result screen, so a link must carry the exact path for the screen it wants.
        handler.register("https", "app.shop.example", "/box/search", "cool.dingstock.box.ui.activity.store.search.history.BoxSearchHistoryActivity",false);
        handler.register("https", "app.shop.example", "/box/filter", "cool.dingstock.box.ui.activity.store.search.filter.BoxFilterAllActivity",false);
        handler.register("https", "app.shop.example", "/box/storeIndex", "cool.dingstock.box.ui.activity.store.index.BoxScoreIndexActivity",false);
        handler.register("https", "app.shop.example", "/box/goods", "cool.dingstock.box.ui.activity.store.goods.details.BoxGoodsDetailsActivity",false);
        handler.register("https", "app.shop.example", "/box/buySuccess", "cool.dingstock.box.ui.activity.store.buy.success.BuySuccessActivity",false);
        // The trailing false is passed the same way for every route registered in this file.
        handler.register("https", "app.shop.example", "/box/buyGoods", "cool.dingstock.box.ui.activity.store.buy.goods.BoxBuyGoodsActivity",false);
    }
}
