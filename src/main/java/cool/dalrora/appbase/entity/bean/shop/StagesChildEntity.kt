/*
 * Holds fixed info, a Long date and icon text, plus two mutable properties.
 */
package cool.dalrora.appbase.entity.bean.shop

data class StagesChildEntity(
    val info: String,
    val date: Long,
    val icon: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isEnd: Boolean = false
    var result: Any? = null
}
