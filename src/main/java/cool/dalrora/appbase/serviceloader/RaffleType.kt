/*
 * Parcelable enum that pairs each raffle category with a string id, so the category can travel in
 * a Bundle.
 */
package cool.dalrora.appbase.serviceloader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RaffleType(val raffleId: String) : Parcelable {
    /**
     * Every raffleId is distinct, so a lookup by id finds at most one constant.
     */
    Nft("digital"), GarageKit("tide"), GarageKitOld("tidePlay"), Sneaker("sneakers"), ShoesSeries("seriesShoes"), StreetWear("streetwear"), H5("h5"), Recommend("recommend"),HotGoods("GoodsSale")
}
