/*
 * Releases a MediaMetadataRetriever, ignoring failures (release can throw on some devices).
 */
package com.syvonix.lib.applet.helper.media

import android.media.MediaMetadataRetriever

object RetrieverUtils {

    @JvmStatic
    fun release(retriever: MediaMetadataRetriever?) {
        try {
            retriever?.release()
        } catch (e: Exception) {
            // nothing to do
        }
    }
}
