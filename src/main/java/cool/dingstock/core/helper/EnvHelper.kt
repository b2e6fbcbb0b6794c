/*
 * Reads the stored AppEnv from the default MMKV, and falls back to AppEnv.Pro when none is stored.
 */
package cool.dingstock.core.helper

import com.tencent.mmkv.MMKV
import cool.dalrora.core.helper.AppEnv

object EnvHelper {
    fun getAppEnv(): AppEnv {
        return MMKV.defaultMMKV().decodeParcelable("app_env_sp", AppEnv::class.java) ?: AppEnv.Pro
    }
}
