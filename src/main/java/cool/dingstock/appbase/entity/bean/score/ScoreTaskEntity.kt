/*
 * A task that earns points: its name, kind (daily or once), the points it gives and whether the
 * user has had them.
 */
package cool.dingstock.appbase.entity.bean.score

data class ScoreTaskEntity(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var credits: Int = 0,
    var done: Boolean = false,
)
