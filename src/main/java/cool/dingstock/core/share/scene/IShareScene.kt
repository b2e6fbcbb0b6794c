/*
 * A share scene that receives a media item to share.
 */
package cool.dingstock.core.share.scene

import cool.dingstock.core.share.IShareMedia

interface IShareScene {
    
    fun shareMedia(media: IShareMedia)
}
