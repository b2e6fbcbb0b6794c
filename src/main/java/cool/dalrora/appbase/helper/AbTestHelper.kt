/*
 * Keeps the A/B test state in DcConfigStore: an id made of a padded base-62 time plus a random
 * part, and a qualification flag read from the switchABTest field of the API test config.
 * initAbTest generates and stores the id before fetching the config, while saveAbTestIdRemote
 * stores a given id and fetches again in a detached coroutine. Both paths write the flag only on a
 * non-error result and treat a missing res as false.
 */
package cool.dalrora.appbase.helper

import cool.dingstock.lib_base.util.Base62Util
import cool.dingstock.appbase.helper.CommonApiConsumer
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.storage.DcConfigStore

object AbTestHelper : CommonApiConsumer() {

    const val ABTEST_ID_KEY = "ABTEST_ID"

    const val QUALIFICATION_KEY = "IS_QUALIFICATION"

    const val OPAQUE_KEY_A = "rX8RyUiKZe"
    const val OPAQUE_KEY_B = "rX8RyWHolj"

    // 存储是否具备 AB 测试资格
    private fun saveQualification(isNeed: Boolean) {
        DcConfigStore.getInstance().putBoolean(QUALIFICATION_KEY, isNeed)
    }

    suspend fun fetchAbtestConfig(callBack: (() -> Unit)? = null) {
        // Errors are printed and still invoke callBack, so the caller resumes either way; results
        // are handled only when callBack is non-null, so passing null saves nothing.
        api.getAbtestConfig().catch { it.printStackTrace();callBack?.invoke() }
            .collectLatest {
                if (callBack != null) {
                    if (!it.err) {
                        val isQualification = it.res?.switchABTest ?: false
                        saveQualification(isQualification)
                    }
                    callBack.invoke()
                }
            }
    }

    fun isEnabled() = true

    // 具备 AB 测试资格的用户使用新版首页 tab
    fun isNewHomeTab(): Boolean = DcConfigStore.getInstance().getBoolean(QUALIFICATION_KEY)

    fun getConfigKey(): String {
        return OPAQUE_KEY_A
    }

    // 62 进制时间戳（至少 7 位）+ 62 进制随机数（至少 3 位）
    fun generateAbTestId(): String? {
        return try {
            val secureRandom = SecureRandom.getInstance("SHA1PRNG")
            val abTestId = StringBuilder()
            // padStart adds leading zeros only when the value is shorter, so a 5-character value
            // gets "00" in front and a longer value stays as it is.
            val time1 = Base62Util.to62String(System.currentTimeMillis()).padStart(7, '0')
            val time2 = Base62Util.to62String(secureRandom.nextInt(238327)).padStart(3, '0')
            abTestId.append(time1).append(time2).toString()
        } catch (e: Exception) {
            null
        }
    }

    fun storeAbTestId(abTestId: String) {
        DcConfigStore.getInstance().putString(ABTEST_ID_KEY, abTestId)
    }

    suspend fun initAbTest(callBack: () -> Unit) {
        if (getConfigKey() == "") {
            val abTestId = generateAbTestId()
            if (abTestId != null) {
                storeAbTestId(abTestId)
                fetchAbtestConfig(callBack)
            } else {
                callBack()
            }
        } else {
            callBack()
        }

    }

    fun saveAbTestIdRemote(abTestId: String) {
        DcConfigStore.getInstance().putString(ABTEST_ID_KEY, abTestId)
        // The new scope isn't kept, so the caller gets no completion signal.
        CoroutineScope(Dispatchers.IO).launch {
            api.getAbtestConfig().catch { it.printStackTrace() }
                .collectLatest {
                    if (!it.err) {
                        val isQualification = it.res?.switchABTest ?: false
                        saveQualification(isQualification)
                    }
                }
        }
    }
}
