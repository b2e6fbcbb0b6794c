/*
 * Holds a tab's sort options and filter attributes as two lists.
 */
package cool.dalrora.appbase.entity.bean.shop

import java.util.ArrayList

/**
 * Both lists default to empty, so UiTabEntity() has no options.
 */
data class UiTabEntity(
    val sort: List<UiSortEntity> = ArrayList(),
    val filter: List<AttributesEntity> = ArrayList()
)
