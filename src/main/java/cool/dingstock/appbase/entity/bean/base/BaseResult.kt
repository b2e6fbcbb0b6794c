/*
 * The envelope of every server reply: err flags a failure, res carries the payload, code and msg
 * describe the failure.
 */
package cool.dingstock.appbase.entity.bean.base

data class BaseResult<out T>(
    val err: Boolean = false,
    val res: T? = null,
    val code: Int = 0,
    val msg: String = "",
)
