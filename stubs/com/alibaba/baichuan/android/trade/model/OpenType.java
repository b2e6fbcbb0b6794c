// Stand-in for the Alibaba Baichuan trade SDK (Taobao/Tmall): how a goods page is opened (in the shop app or as a web page).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
