/*
 * Chat settings: reminder text, forbidden words, and a reassignable, nullable FastReplay list.
 */
package cool.dalrora.appbase.entity.bean.config

data class IMConfig(val remindContent: String, val forbidWord: List<String>, var fastReply: List<FastReplay>?)
