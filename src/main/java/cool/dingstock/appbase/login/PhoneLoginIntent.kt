/*
 * Parcelable holder of a user id and a token, which @Keep protects from code shrinking.
 */
package cool.dingstock.appbase.login

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PhoneLoginIntent constructor(
    val userId: String,
    val token: String,
) : Parcelable
