// Stand-in for the Tencent push (TPNS) SDK's Vivo channel: com.tencent.android.vivopush.VivoPushMessageReceiver,
// a Vivo receiver the app hands each callback to; nothing of TPNS is served, so it keeps the base callbacks.
package com.tencent.android.vivopush;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
}
