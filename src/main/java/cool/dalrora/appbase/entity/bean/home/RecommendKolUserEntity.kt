/*
 * A recommended user to follow.
 */
package cool.dalrora.appbase.entity.bean.home

/**
 * id defaults to an empty string rather than null, and followed to false.
 */
data class RecommendKolUserEntity(
    var id: String = "",
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var briefIntro: String? = null,
    var followed: Boolean = false,
)
