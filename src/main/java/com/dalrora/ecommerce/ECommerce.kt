/*
 * Routes a request to open a url to one of two platform backends. Each backend is created lazily
 * on first use and then kept. init is meant to be called once with the Application before openUrl;
 * it forces both backends into existence and sets them up. Taobao and Tmall share the single Alibc
 * backend.
 */
package com.dalrora.ecommerce

import android.app.Application
import android.content.Context
import com.dalrora.ecommerce.platform.AlibcECommerce
import com.dalrora.ecommerce.platform.JdECommerce

object ECommerce {
    const val TAG = "ECommerce"

    enum class EPlatform(val title: String) {
        Jd("jingdong"),
        Taobao("taobao"),
        Tmall("tmall"),
    }

    /**
     * 使用 lazy 委托进行属性初始化，确保在首次访问时才初始化对象，而且是线程安全的
     */
    private val alibcLazy = lazy { createAlibc() }
    private val jdLazy = lazy { createJd() }

    fun init(application: Application) {
        getAlibc().init(application)
        getJd().init(application)
    }

    fun openUrl(context: Context, platform: EPlatform, url: String) {
        when (platform) {
            EPlatform.Jd -> {
                getJd().openApp(context, url)
            }
            else -> {
                // Taobao and Tmall use one AlibcECommerce, so the client type (e.g. "tmall" for
                // Tmall, the enum title) is set again before every open.
                getAlibc().setClientType(platform.title)
                getAlibc().openApp(context, url)
            }

        }
    }

    // 下面的方法用于创建实例
    private fun createAlibc(): AlibcECommerce {
        return AlibcECommerce()
    }

    private fun createJd(): JdECommerce {
        return JdECommerce()
    }

    // 下面的方法用于获取实例
    private fun getAlibc(): AlibcECommerce {
        return alibcLazy.value
    }

    private fun getJd(): JdECommerce {
        return jdLazy.value
    }
}
