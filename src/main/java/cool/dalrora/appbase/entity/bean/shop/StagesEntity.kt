/*
 * Groups a label, express name and number, an optional icon, and a list of StagesChildEntity
 * items.
 */
package cool.dalrora.appbase.entity.bean.shop

import java.util.ArrayList

data class StagesEntity(
    var isNewestAddress: Boolean = false,
    val label: String ,
    val expressName : String,
    val expressNo : String,
    val icon: String?,
    val items: ArrayList<StagesChildEntity>
)
