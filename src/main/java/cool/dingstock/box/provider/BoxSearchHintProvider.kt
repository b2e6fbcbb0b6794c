/*
 * Keeps a list of hot search entries, one entry picked at random from it, and a free-form hint
 * string. setHotList replaces the list and picks again; null or empty input keeps the earlier list
 * and pick.
 */
package cool.dingstock.box.provider

import cool.dingstock.appbase.entity.bean.box.BoxSearchHotEntity

import kotlin.random.Random

object BoxSearchHintProvider {

    private val hotList = arrayListOf<BoxSearchHotEntity>()

    var hint = ""

    var randomHot: BoxSearchHotEntity? = null
        private set

    fun setHotList(list: List<BoxSearchHotEntity>?) {
        if (list.isNullOrEmpty()) return
        hotList.clear()
        hotList.addAll(list)
        pickRandomHot()
    }

    private fun pickRandomHot() {
        val size = hotList.size
        if (size == 0) return
        randomHot = hotList[Random.nextInt(size)]
    }

}
