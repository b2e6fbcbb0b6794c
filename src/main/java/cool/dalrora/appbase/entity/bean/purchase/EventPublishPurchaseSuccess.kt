package cool.dalrora.appbase.entity.bean.purchase

/**
 * 发布求购成功
 */
class EventPublishPurchaseSuccess {
}
