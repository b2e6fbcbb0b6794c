/*
 * Parcelable short product summary of name, image URL and price text; raffleCount defaults to zero
 * when omitted.
 */
package cool.dalrora.appbase.entity.bean.home

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeProductSketch(var name: String?,
                             var imageUrl: String?,
                             var price: String?,
                             var raffleCount: Int = 0) : Parcelable
