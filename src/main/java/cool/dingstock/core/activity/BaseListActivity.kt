/*
 * Gives BaseRefreshActivity a list name without adding any behaviour.
 */
package cool.dingstock.core.activity

abstract class BaseListActivity : BaseRefreshActivity()
