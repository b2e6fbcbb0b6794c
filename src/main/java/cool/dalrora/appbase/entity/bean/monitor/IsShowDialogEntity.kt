/*
 * Carries whether a dialog should pop up and its message text.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class IsShowDialogEntity(
    val msg: String? = "",
    val pop: Boolean? = false,
)
