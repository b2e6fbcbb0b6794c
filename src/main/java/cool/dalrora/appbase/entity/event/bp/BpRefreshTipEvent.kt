/*
 * Payload-free event, so subscribers react to its type alone.
 */
package cool.dalrora.appbase.entity.event.bp

class BpRefreshTipEvent
