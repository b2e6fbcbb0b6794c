/*
 * Keeps box-search filter state in one app-wide object: a live list of attribute groups and two
 * maps from group id to the set of selected names. addSelection and removeSelection edit the
 * working map `selections`. saveSelections copies it into `savedSelections`, and restoreSelections
 * copies it back, building a new set for each group so later edits to one map leave the other
 * untouched. clearAll empties both maps, while clearSelections empties only the working one.
 */
package cool.dingstock.box.provider

import androidx.lifecycle.MutableLiveData

import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchFilterEntity

object BoxSearchFilterDataProvider {

    val attributesLiveData = MutableLiveData<List<BoxAttributesEntity>>()

    val savedSelections = hashMapOf<String, MutableSet<String>>()

    val selections = hashMapOf<String, MutableSet<String>>()

    /**
     * Puts the name into its group's set, creating the set when the group id is not yet a key. The
     * empty-map branch does the same as the missing-group branch. Adding a name that is already
     * present changes nothing, since the group holds a set.
     */
    fun addSelection(entity: BoxSearchFilterEntity) {
        if (selections.isNotEmpty()) {
            if (selections.keys.contains(entity.groupId)) {
                val set = selections[entity.groupId]
                set?.add(entity.name)
            } else {
                selections[entity.groupId] = mutableSetOf<String>().apply {
                    add(entity.name)
                }
            }
        } else {
            selections[entity.groupId] = mutableSetOf<String>().apply {
                add(entity.name)
            }
        }
    }

    /**
     * Removes the name from its group's set and does nothing for an unknown group id. A group
     * whose set becomes empty stays in the map as a key.
     */
    fun removeSelection(entity: BoxSearchFilterEntity) {
        if (selections.isEmpty()) return
        else if (!selections.keys.contains(entity.groupId)) {
            return
        } else {
            val set = selections[entity.groupId]
            set?.remove(entity.name)
        }
    }

    fun clearAll() {
        savedSelections.clear()
        selections.clear()
    }

    fun clearSelections() {
        selections.clear()
    }

    fun saveSelections() {
        // Clearing first keeps groups that have left `selections` since the last save from staying
        // in the saved copy.
        savedSelections.clear()
        selections.entries.forEach {
            val set = mutableSetOf<String>()
            selections[it.key]?.let { origin ->
                set.addAll(origin)
            }
            savedSelections[it.key] = set
        }
    }

    fun restoreSelections() {
        selections.clear()
        savedSelections.entries.forEach {
            val set = mutableSetOf<String>()
            savedSelections[it.key]?.let { origin ->
                set.addAll(origin)
            }
            selections[it.key] = set
        }
    }

}
