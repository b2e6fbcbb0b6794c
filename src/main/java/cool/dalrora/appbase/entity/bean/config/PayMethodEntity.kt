/*
 * Two required flags for one payment method: whether it is the default and whether it is
 * available.
 */
package cool.dalrora.appbase.entity.bean.config

data class PayMethodEntity(val default:Boolean,val available:Boolean)
