/*
 * The detail of a box-store goods: sku, brand, tip, attributes and parameters.
 */
package cool.dingstock.appbase.entity.bean.box

/**
 * Collections default to empty lists and sku to an empty Sku, so attributes, properties and sku
 * images can be iterated without null checks. brandInfo, tip and iconList may be null, and the
 * string and Int coin/piece counts are separate fields.
 */
data class BoxGoodsDetailsResultEntity(
    var sku: Sku = Sku(),
    var brandInfo: BrandInfo? = null,
    var tip: Tip? = null,
    var attributes: ArrayList<BoxGoodsAttributesEntity> = arrayListOf(),
    var properties: ArrayList<BoxPropertiesEntity> = arrayListOf(),
    var iconList: ArrayList<BoxGoodsDetailsActionEntity>? = null,
    var myCoinCount: String? = null,
    var myPieceCount: String? = null,
    var myCoinCountInt: Int = 0,
    var myPieceCountInt: Int = 0,
    var hideInApp: Boolean = false,
    var link: String? = null,
) {
    /**
     * price is a Float, while coin, piece and stock are Int and default to 0.
     */
    data class Sku(var id: String? = null, var spuId: String? = null, var goodsName: String? = null, var desc: String? = null, var price: Float = 0f, var coin: Int = 0, var piece: Int = 0, var pieceName: String? = null, var stock: Int = 0, var images: ArrayList<BoxGoodsImageEntity> = arrayListOf(), var bannerImages: ArrayList<BoxGoodsImageEntity> = arrayListOf())
    /**
     * Nested holders for the brand block and the tip line; every field is nullable.
     */
    data class BrandInfo(var icon: String? = null, var name: String? = null, var desc: String? = null)
    data class Tip(var icon: String? = null, var content: String? = null, var link: String? = null)
}
