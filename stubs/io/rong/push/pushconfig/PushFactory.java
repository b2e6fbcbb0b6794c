// Stand-in for the RongCloud push SDK: io.rong.push.pushconfig.PushFactory, the channel that
// registers each phone maker's push (the app may put its own in for a maker).
package io.rong.push.pushconfig;

import io.rong.push.PushType;
import io.rong.push.platform.IPush;

import java.util.EnumMap;
import java.util.Map;

public class PushFactory {
    private static final Map<PushType, IPush> processors = new EnumMap<>(PushType.class);

    public static synchronized void setPushProcessor(PushType type, IPush processor) {
        processors.put(type, processor);
    }

    public static synchronized IPush getPushProcessor(PushType type) {
        return processors.get(type);
    }
}
