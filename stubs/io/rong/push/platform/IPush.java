// Stand-in for the RongCloud push SDK: io.rong.push.platform.IPush, one phone maker's push channel.
package io.rong.push.platform;

import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

public interface IPush {
    void register(Context context, PushConfig pushConfig, long pushConfigId);
}
