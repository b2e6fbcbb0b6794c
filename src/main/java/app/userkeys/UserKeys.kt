/*
 * Collects fixed string keys, such as name, email and the two token fields, as compile-time
 * constants.
 */
package app.userkeys

object UserKeys {
    const val NAME = "name"
    const val AVATAR = "avatar"
    const val EMAIL = "email"
    const val CELLPHONE = "cellphone"
    const val DESCRIPTION = "description"
    const val SDK_TOKEN = "sdk_token"
    const val CUSTOMER_TOKEN = "customer_token"
}
