package cool.dalrora.appbase.entity.event.box

/**
 * 仓库状态改变
 */
class EventPackageChange
