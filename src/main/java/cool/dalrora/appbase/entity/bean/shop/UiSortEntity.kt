/*
 * Holds id, name and type, each nullable so any may be missing.
 */
package cool.dalrora.appbase.entity.bean.shop

data class UiSortEntity(val id: String?, val name: String?, val type: String?)
