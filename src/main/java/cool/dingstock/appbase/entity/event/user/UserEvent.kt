/*
 * Events about the signed-in user.
 */
package cool.dingstock.appbase.entity.event.user

sealed class UserEvent {
    /** The user's avatar changed and is to be fetched again. */
    object AsyncUserAvatar : UserEvent()
}
