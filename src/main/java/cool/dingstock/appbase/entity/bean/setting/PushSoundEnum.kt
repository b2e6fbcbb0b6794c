/*
 * The push notification sounds, by type.
 */
package cool.dingstock.appbase.entity.bean.setting

enum class PushSoundEnum (val type: Int) {
    DEFAULT(0),
    BOX(4);

    companion object {
        fun getPushSoundWithType(type: Int): PushSoundEnum? = values().firstOrNull { it.type == type }
        /** The sound to play: the device's notification sound. */
        fun getSoundUri(sound: PushSoundEnum?): android.net.Uri = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
    }
}
