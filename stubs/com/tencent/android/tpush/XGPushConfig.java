// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush): settings of the push client.
// This build has no push service, so no vendor channel (OPPO, ...) ever hands out a token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    /** The token of the phone maker's push channel; "" while no channel has registered. */
    public static String getOtherPushToken(Context context) {
        return "";
    }
}
