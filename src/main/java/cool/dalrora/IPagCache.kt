/*
 * Declares lookup and removal of cached PAG files by URL.
 */
package cool.dalrora

import org.libpag.PAGFile

interface IPagCache {

    /**
     * 从缓存中获取内容
     */
    fun getPag(url: String): PAGFile

    /**
     * 移除缓存
     */
    fun remove(url: String): PAGFile
}
