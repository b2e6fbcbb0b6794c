// Stand-in for the Alibaba Baichuan trade SDK (Taobao/Tmall): the result of opening a goods page.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    /** The page that was opened. */
    public String url;

    public AlibcTradeResult(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AlibcTradeResult{" + url + "}";
    }
}
