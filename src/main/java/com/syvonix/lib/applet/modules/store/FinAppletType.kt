/*
 * Maps applet type strings such as "remoteDebug" to enum constants through value; parse matches
 * exact, case-sensitive strings and throws IllegalArgumentException for anything else, the empty
 * string included.
 */
package com.syvonix.lib.applet.modules.store

enum class FinAppletType(val value: String) {
    TRIAL("trial"),
    TEMPORARY("temporary"),
    REMOTE_DEBUG("remoteDebug"),
    REVIEW("review"),
    RELEASE("release"),
    DEVELOPMENT("development");

    companion object {
        @JvmStatic
        fun parse(value: String): FinAppletType = when (value) {
            TRIAL.value -> TRIAL
            TEMPORARY.value -> TEMPORARY
            REMOTE_DEBUG.value -> REMOTE_DEBUG
            REVIEW.value -> REVIEW
            RELEASE.value -> RELEASE
            DEVELOPMENT.value -> DEVELOPMENT
            else -> throw IllegalArgumentException("No enum constant ${FinAppletType::class.java}(value = $value)")
        }
    }
}
