/*
 * Holds the list of price entries and tracks which one is selected, both by index and by item, and
 * keeps each entry's hasSelected flag in step for the first selection. loadItems fills the list
 * and sets the starting selection. selectIndex and selectItem move the selection and post a Point
 * of (previous, new) indices on selectionChange so a view can redraw both rows. Only selectItem
 * also emits the new index once on selectedIndexEvent.
 */
package cool.dingstock.monitor.ui.price.parent

import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel

class MonitorPriceViewModel : BaseViewModel() {
    val items: MutableList<CommonCheckPriceEntity> = ArrayList()
    /**
     * -1 means nothing is selected yet; loadItems or a later selection call changes it.
     */
    var selectedIndex = -1
    var previousIndex = -1
    val selectionChange = MutableLiveData<Point>()
    val selectedIndexEvent = SingleLiveEvent<Int>()
    var selectedItem: CommonCheckPriceEntity? = null

    fun loadItems(dataList: ArrayList<CommonCheckPriceEntity>, entity: CommonCheckPriceEntity?) {
        items.clear()
        items.addAll(dataList)
        selectedItem = entity
        if (entity != null) {
            // Matching is by id, so the passed entity need not be the same object as the list
            // entry.
            selectedIndex = dataList.indexOfFirst { it.id == selectedItem!!.id }
            items[selectedIndex].hasSelected = true
        } else {
            // Without an entity the first row is flagged and recorded as selectedIndex.
            selectedIndex = 0
            items[0].hasSelected = true
        }
    }

    fun selectIndex(index: Int) {
        if (index == selectedIndex) {
            return
        }

        previousIndex = selectedIndex
        selectedIndex = index
        selectedItem = items[selectedIndex]
        // x is the old index and y the new one, so moving from row 2 to row 5 posts (2,5).
        selectionChange.postValue(Point(previousIndex, selectedIndex))
    }

    fun selectItem(item: CommonCheckPriceEntity) {
        if (selectedItem!!.id == item.id) {
            return
        }

        selectedItem = item
        val index = items.indexOfFirst { it.id == selectedItem?.id }
        // The id can match the row that is already selected, and in that case nothing is posted.
        if (index == selectedIndex) {
            return
        }
        previousIndex = selectedIndex
        selectedIndex = index
        selectionChange.postValue(Point(previousIndex, selectedIndex))
        selectedIndexEvent.postValue(selectedIndex)
    }

}
