/*
 * Every tracking call of the older screens goes through one private helper, which writes a debug
 * line to logcat. Each public method only fixes the event name it passes on, so callers can hand
 * over any number and kind of values. Nothing is sent, stored or counted, and the calls need no
 * particular order.
 */
package cool.dingstock.lib_base.analytics;

import android.util.Log;

import java.util.Arrays;

/**
 * The older screens' event tracking. No analytics service is wired in this build: each event is
 * only written to logcat (tag "Tracker") with its name and values.
 */
public class Tracker {

    /**
     * Joins the event name with the Arrays.toString form of the values. For example, log("track",
     * "a", 3) writes "track [a, 3]" at debug level, and a call with no values writes "track []".
     */
    private static void log(String event, Object... values) {
        Log.d("Tracker", event + " " + Arrays.toString(values));
    }

    /**
     * Each entry point from here down forwards its values unchanged, with its own method name as
     * the event.
     */
    public static void onArticleClick(Object... values) {
        log("onArticleClick", values);
    }

    public static void onBannerClick(Object... values) {
        log("onBannerClick", values);
    }

    /**
     * Apart from the label in the log line, this generic event behaves exactly like the named
     * ones.
     */
    public static void onEvent(Object... values) {
        log("onEvent", values);
    }

    public static void onMessageTapped(Object... values) {
        log("onMessageTapped", values);
    }

    public static void onPublishTapped(Object... values) {
        log("onPublishTapped", values);
    }

    public static void onTopicTapped(Object... values) {
        log("onTopicTapped", values);
    }

    /**
     * Like the others, it adds no fields of its own: the word "track" is the whole event name in
     * the line.
     */
    public static void track(Object... values) {
        log("track", values);
    }

    public static void trackAdClick(Object... values) {
        log("trackAdClick", values);
    }

    public static void trackBrandClick(Object... values) {
        log("trackBrandClick", values);
    }

    public static void trackCategoryClick(Object... values) {
        log("trackCategoryClick", values);
    }

    public static void trackChannelSubscribe(Object... values) {
        log("trackChannelSubscribe", values);
    }

    public static void trackDynamicClick(Object... values) {
        log("trackDynamicClick", values);
    }

    public static void trackMineItemClick(Object... values) {
        log("trackMineItemClick", values);
    }

    public static void trackPlatformClick(Object... values) {
        log("trackPlatformClick", values);
    }

    public static void trackPriceGraph(Object... values) {
        log("trackPriceGraph", values);
    }

    public static void trackPriceProductClick(Object... values) {
        log("trackPriceProductClick", values);
    }

    public static void trackProductClick(Object... values) {
        log("trackProductClick", values);
    }

    public static void trackPublishClick(Object... values) {
        log("trackPublishClick", values);
    }

    public static void trackRoleSwitch(Object... values) {
        log("trackRoleSwitch", values);
    }

    public static void trackShareClick(Object... values) {
        log("trackShareClick", values);
    }

    public static void trackSizeClick(Object... values) {
        log("trackSizeClick", values);
    }

    public static void trackVipClick(Object... values) {
        log("trackVipClick", values);
    }
}
