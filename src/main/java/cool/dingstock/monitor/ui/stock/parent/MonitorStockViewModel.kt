/*
 * Keeps the strip's entries and tracks which one is selected by both index and item. setData loads
 * the list and flags the first selection. selectIndex and selectItem update the index and post a
 * (previous, selected) Point for the activity to redraw.
 */
package cool.dingstock.monitor.ui.stock.parent

import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel

class MonitorStockViewModel : BaseViewModel() {


    var selectedItem: CommonCheckPriceEntity? = null
    val items = mutableListOf<CommonCheckPriceEntity>()
    /**
     * -1 means no index has been recorded yet.
     */
    var previousIndex = -1
    var selectedIndex = -1
    val selectionPoint = MutableLiveData<Point>()
    val selectedIndexEvent = SingleLiveEvent<Int>()

    fun setData(dataList: ArrayList<CommonCheckPriceEntity>, entity: CommonCheckPriceEntity?) {
        items.clear()
        items.addAll(dataList)
        selectedItem = entity
        if (entity != null) {
            // 有份额数据
            selectedIndex = dataList.indexOfFirst { it.id == selectedItem!!.id }
            items[selectedIndex].hasSelected = true
        } else {
            // Without a chosen entity the first entry is flagged and recorded as selectedIndex.
            selectedIndex = 0
            items[0].hasSelected = true
        }
    }

    fun selectIndex(index: Int) {
        if (index == selectedIndex) return
        previousIndex = selectedIndex
        selectedIndex = index
        selectedItem = items[selectedIndex]
        // postValue hands the pair to observers later on the main thread.
        selectionPoint.postValue(Point(previousIndex, selectedIndex))
    }

    fun selectItem(item: CommonCheckPriceEntity) {
        // Ids are compared case-sensitively, because ignoreCase is false.
        if (selectedItem!!.id.equals(item.id, false)) return
        selectedItem = item
        val currentIndex = items.indexOfFirst { it.id.equals(selectedItem?.id, false) }
        if (currentIndex == selectedIndex) return
        previousIndex = selectedIndex
        selectedIndex = currentIndex
        selectionPoint.postValue(Point(previousIndex, selectedIndex))
        // The new index is also sent on selectedIndexEvent.
        selectedIndexEvent.postValue(selectedIndex)
    }
}
