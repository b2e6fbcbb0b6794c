// Stand-in for the Meizu push SDK: com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus, a status result handed to MzPushMessageReceiver.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {}
