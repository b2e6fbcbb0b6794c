/*
 * Tells which vendor's system the device runs, from the build's manufacturer and brand.
 */
package app.ui

import android.os.Build
import java.util.Locale

/**
 * The constructor is private, so the companion's instance is the only object and every caller
 * shares it.
 */
class RomChecker private constructor() {

    /**
     * Both fields are read once, when instance is built. They are lowercased with Locale.ROOT, and
     * a null value becomes empty.
     */
    private val maker: String = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
    private val brand: String = (Build.BRAND ?: "").lowercase(Locale.ROOT)

    /**
     * A substring of either field counts. For example, brand "Redmi" becomes "redmi", so isMiui
     * holds whatever the maker field says.
     */
    private fun isOf(vararg names: String): Boolean = names.any { maker.contains(it) || brand.contains(it) }

    val isHuawei: Boolean get() = isOf("huawei", "honor")
    val isMiui: Boolean get() = isOf("xiaomi", "redmi")
    val isOppo: Boolean get() = isOf("oppo", "realme", "oneplus")
    val isVivo: Boolean get() = isOf("vivo", "iqoo")

    companion object {
        @JvmField
        val instance = RomChecker()
    }
}
