// Stand-in for the Meizu push SDK: com.meizu.cloud.pushsdk.platform.message.SubAliasStatus, a status result handed to MzPushMessageReceiver.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {}
