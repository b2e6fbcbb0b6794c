// Stand-in for the Tencent push (TPNS) SDK's Meizu channel: com.tencent.android.mzpush.MZPushMessageReceiver,
// a Meizu receiver the app hands each callback to; nothing of TPNS is served, so it keeps the base callbacks.
package com.tencent.android.mzpush;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

public class MZPushMessageReceiver extends MzPushMessageReceiver {
}
