package cool.dingstock.appbase.entity.event.account;

/**
 * Desc:    积分变化
 */
public class EventIntegralChange {
}
