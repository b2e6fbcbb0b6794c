/*
 * The chance of one goods level of a box.
 */
package cool.dingstock.appbase.entity.bean.box

data class ProbEntity(
    var level: String? = null,
    var prob: String? = null,
    var color: String? = null,
)
