/*
 * Stand-in for the RongCloud push SDK (io.rong.push.PushType): the channel a push came through.
 */
package io.rong.push;

import java.util.Locale;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, VIVO, OPPO;

    public String getName() {
        return name().toLowerCase(Locale.US);
    }
}
