// Stand-in for the Alibaba Baichuan trade SDK (newer nb_trade/alibcprotocol packages, Taobao/Tmall): how a goods page is opened (in the shop app or as a web page).
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Auto, Native
}
