// Stand-in for the Tencent TBS (X5) SDK: receiver of the SDK's log lines. The stand-in SDK writes
// no log.
package com.tencent.smtt.utils;

import android.content.Context;

public class TbsLogClient {
    public TbsLogClient(Context context) {
    }
}
