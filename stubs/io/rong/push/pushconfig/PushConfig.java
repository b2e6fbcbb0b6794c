// Stand-in for the RongCloud push SDK: io.rong.push.pushconfig.PushConfig, the push set-up a channel registers with
// (which phone makers' channels are on, with their app ids and keys).
package io.rong.push.pushconfig;

import io.rong.push.PushType;

import java.util.EnumMap;
import java.util.Map;

public class PushConfig {
    /** The channels on, each with its app id (or key) and key (or secret); empty strings where a channel needs none. */
    private final Map<PushType, String[]> channels = new EnumMap<>(PushType.class);

    public boolean isEnabled(PushType type) {
        return channels.containsKey(type);
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMiPush(String appId, String appKey) {
            config.channels.put(PushType.XIAOMI, new String[]{appId, appKey});
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            if (enable) config.channels.put(PushType.HUAWEI, new String[]{"", ""});
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            if (enable) config.channels.put(PushType.VIVO, new String[]{"", ""});
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.channels.put(PushType.MEIZU, new String[]{appId, appKey});
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.channels.put(PushType.OPPO, new String[]{appKey, appSecret});
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
