/*
 * Log levels of the applet runtime's logger, from the most verbose to none; a message is written
 * when its level is at or above the configured one.
 */
package com.syvonix.xlog

enum class XLogLevel {
    LEVEL_VERBOSE,
    LEVEL_DEBUG,
    LEVEL_INFO,
    LEVEL_WARNING,
    LEVEL_ERROR,
    LEVEL_NONE
}
