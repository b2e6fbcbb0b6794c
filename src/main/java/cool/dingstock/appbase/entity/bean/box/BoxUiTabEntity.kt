/*
 * The sort tabs of the box-store search result.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxUiTabEntity(
    var sort: ArrayList<Sort>? = null,
    var filter: ArrayList<BoxAttributesEntity>? = null,
) {
    /** A sort option: its id, name and kind. */
    data class Sort(var id: String? = null, var name: String? = null, var type: String? = null)
}
