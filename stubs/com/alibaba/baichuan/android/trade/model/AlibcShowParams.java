// Stand-in for the Alibaba Baichuan trade SDK (Taobao/Tmall): how a goods page is shown.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private OpenType openType = OpenType.Auto;
    private String clientType = "taobao";
    private String title;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }


    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
