/*
 * Parcelable reward kinds for sign-calendar days, passable through Android bundles and intents.
 */
package cool.dalrora.appbase.entity.bean.score

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class SignCalendarReward : Parcelable{
    double_,

    VIP1,

    VIP3,

    normal
}
