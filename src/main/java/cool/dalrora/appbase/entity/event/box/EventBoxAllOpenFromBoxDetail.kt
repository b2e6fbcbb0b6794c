package cool.dalrora.appbase.entity.event.box

/**
 * 一键开箱,手动开箱、开卡、结局都分别开启一键开箱
 */
class EventBoxAllOpenFromBoxDetail
