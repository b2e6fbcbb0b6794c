package cool.dingstock.appbase.entity.event.account;

/**
 * Desc:    是否有预约的变化通知
 */
public class EventHasSubscibeChange {
}
