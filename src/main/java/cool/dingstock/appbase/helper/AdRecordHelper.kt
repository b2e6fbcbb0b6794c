/*
 * Two process-wide, in-memory sets of ad id strings, held as plain HashSets.
 */
package cool.dingstock.appbase.helper

object AdRecordHelper {
    /**
     * 记录已经调用过上报的广告id
     * */
    val recordedAds = hashSetOf<String>()

    /**
     * 记录已经点击过上报的广告id
     * */
    val clickedAds = hashSetOf<String>()
}
