/*
 * Holds a user id, a tide id and a nullable success flag, all read-only.
 */
package cool.dalrora.appbase.entity.bean.raffle

data class SaleTideJohnEntity constructor(

    val userId: String?,
    val tideId: String?,
    val isSuccess: Boolean?,

    )
