// Stand-in for the RongCloud push SDK: io.rong.push.pushconfig.PushConfig, the push set-up a channel registers with.
package io.rong.push.pushconfig;

public class PushConfig {
}
