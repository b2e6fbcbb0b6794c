/*
 * Tracks a PublishItem's current position and its set of selected indexes.
 */
package cool.dalrora.appbase.entity.bean.purchase

/**
 * Index 0 starts out selected.
 */
class SelectedInfo(val type:PublishItem,var pos:Int = 0, var indexSet:MutableSet<Int> =
    mutableSetOf(0)){

    fun addPos(index:Int){
        indexSet.add(index)
    }

    fun removePos(index: Int){
        indexSet.remove(index)

    }

}
