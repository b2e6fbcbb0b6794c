/*
 * The kind of a hot rank entry.
 */
package cool.dingstock.appbase.entity.bean.home

enum class HotRankType {
    ad,
    common,
}
