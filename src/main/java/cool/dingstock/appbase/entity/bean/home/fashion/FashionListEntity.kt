/*
 * A page of fashion tabs or brands: the entries under "result" and, for the brand list, the cursor
 * of the next page under "nextStr" (null or absent on the last page).
 */
package cool.dingstock.appbase.entity.bean.home.fashion

data class FashionListEntity(
    var result: List<FashionEntity>? = null,
    var nextStr: String? = null,
)
