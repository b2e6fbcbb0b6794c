/*
 * Holds a page of comment sections and a Long key, both nullable.
 */
package cool.dalrora.appbase.entity.bean.circle

import java.util.ArrayList
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicSectionBean

data class ProductCommentEntity(var nextKey: Long?, var sections: ArrayList<CircleDynamicSectionBean>?)
