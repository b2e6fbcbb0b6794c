// Stand-in for the Tencent push (TPNS) SDK's Xiaomi channel: com.tencent.android.mipush.XMPushMessageReceiver,
// a Xiaomi receiver the app hands each callback to; nothing of TPNS is served, so it keeps the base callbacks.
package com.tencent.android.mipush;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMPushMessageReceiver extends PushMessageReceiver {
}
