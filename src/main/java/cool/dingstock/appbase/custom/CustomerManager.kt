package cool.dingstock.appbase.custom

import android.content.Context

/**
 * The customer-service chat. The chat service is not part of this build; start-up keeps the
 * application context.
 */
class CustomerManager private constructor() {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        private val INSTANCE by lazy { CustomerManager() }

        @JvmStatic
        fun getInstance(): CustomerManager = INSTANCE
    }
}
