/*
 * Callback contract for filling a holder of type VH from one item of type T.
 */
package cool.dalrora.post.item

interface OnConvertListener<T, VH> {
    fun convert(helper: VH, data: T)
}
