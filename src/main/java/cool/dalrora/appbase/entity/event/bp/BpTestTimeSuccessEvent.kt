/*
 * Immutable event holding a testTime long together with message and advice strings.
 */
package cool.dalrora.appbase.entity.event.bp

data class BpTestTimeSuccessEvent(val testTime:Long,val msg:String,val advice:String)
