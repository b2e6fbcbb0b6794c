package cool.dalrora.appbase.share

/**
 * Share destinations. code is the name used in a ShareParams.platformCode ("QQ_WeChat" lists two).
 */
enum class SharePlatform(val code: String) {
    WeChat("WeChat"),
    WeChatMoments("WeChatMoments"),
    WeChatMini("WeChatMini"),
    QQ("QQ"),
    Copy("Copy"),
    PWD("PWD"),
    DC_DYNAMIC("DC_DYNAMIC"),
    SAVE_PICTURE("SAVE_PICTURE");

    companion object {
        /** The platform with this code (case ignored), or null. */
        @JvmStatic
        fun fromCode(code: String?): SharePlatform? = values().firstOrNull { it.code.equals(code, true) }
    }
}
