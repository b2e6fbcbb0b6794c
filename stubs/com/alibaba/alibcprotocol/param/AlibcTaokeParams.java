// Stand-in for the Alibaba Baichuan trade SDK (newer nb_trade/alibcprotocol packages, Taobao/Tmall): the affiliate (taoke) ids sent with a goods page.
package com.alibaba.alibcprotocol.param;

import java.util.Map;

public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;
    public Map<String, String> extParams;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
