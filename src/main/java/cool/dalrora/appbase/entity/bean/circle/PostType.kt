/*
 * Four post kinds as lowercase constants, so name() returns lowercase text.
 */
package cool.dalrora.appbase.entity.bean.circle

enum class PostType{ad,common,deal,series}
