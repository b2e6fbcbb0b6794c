/*
 * Plain enum naming share destinations, including DC_DYNAMIC and picture saving.
 */
package cool.dalrora.appbase.share

enum class DcPlatform {
    QQ,Wechat,WechatMoments,DC_DYNAMIC,SAVE_PICTURE
}
