/*
 * Handles the result of a reminder toggle. On success it broadcasts a BpRemindEvent with the item
 * id and the returned count, posts the item to remindedGoods and marks it as reminded. On error it
 * toasts the server message.
 */
package cool.dingstock.bp.ui.remind.list

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dalrora.appbase.entity.event.bp.BpRemindEvent
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

class RemindToggleConsumer(private val entity: GoodsItemEntity, private val model: RemindListViewModel) : Consumer<BaseResult<Int?>> {


    override fun accept(it: BaseResult<Int?>) {
        if (!it!!.err) {
            val res: Int? = it!!.res
            // A null result is sent as 0.
            EventBus.getDefault().post(BpRemindEvent(entity.getId(), if (res == null) 0 else res, false))
            model!!.remindedGoods.postValue(entity)
            entity.setReminded(true)
        } else {
            model!!.showToast(it.msg)
        }
    }
}
