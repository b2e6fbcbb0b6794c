/*
 * Stores PAG files by key in the implementer's map; reset clears them all.
 */
package cool.dingstock.appbase.adapter.dc

import org.libpag.PAGFile

/**
 * PAG接口
 */
interface IAdapterPag {

    fun addPag(key: String, file: PAGFile?) {
        pags.put(key, file)
    }

    fun reset() = pags.clear()

    val pags: HashMap<String, PAGFile?>
}
