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

    /** Name shown under the platform's icon in the share sheet. */
    val shareName: String
        get() = when (this) {
            WeChat -> "微信"
            WeChatMoments -> "朋友圈"
            WeChatMini -> "小程序"
            QQ -> "QQ"
            Copy -> "复制链接"
            PWD -> "口令"
            DC_DYNAMIC -> "发动态"
            SAVE_PICTURE -> "保存图片"
        }

    /** The platform's icon in the share sheet (a drawable resource). */
    val iconRes: Int
        get() = cool.dingstock.appbase.R.drawable.share_platform_icon

    companion object {
        /** The platform with this code (case ignored), or null. */
        @JvmStatic
        fun fromCode(code: String?): SharePlatform? = values().firstOrNull { it.code.equals(code, true) }
    }
}
