/*
 * Caches the policy-agreement flag in memory, reads it from ConfigSPHelper on first use, and
 * writes both cache and storage on every set.
 */
package cool.dingstock.appbase.helper.config

import cool.dingstock.lib_base.stroage.ConfigSPHelper

object ConfigHelper {
    private var agreedPolicy: Boolean? = null

    fun isAgreedPolicy(): Boolean {
        if (agreedPolicy == null) {
            agreedPolicy = ConfigSPHelper.getInstance().getBoolean("userAgreePolicy")
        }
        // Comparing with true turns a null cached value into false.
        return agreedPolicy == true
    }

    fun setAgreedPolicy(agreePolicy: Boolean) {
        agreedPolicy = agreePolicy
        ConfigSPHelper.getInstance()
            .save("userAgreePolicy", agreePolicy)
    }

}
