package cool.dalrora.appbase.helper

/**
 * Selects the app theme: forced dark, forced light, or the system setting.
 */
enum class DarkMode {
    DARK_MODE,//黑夜模式
    WHITE_MODE,//白天模式
    FOLLOW_SYSTEM//跟随系统设置
}
