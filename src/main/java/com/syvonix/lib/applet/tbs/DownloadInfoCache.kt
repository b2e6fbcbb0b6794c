/*
 * Records a core package's download URL and ETag, saved as JSON so a later run can check whether
 * the cached file is still current.
 */
package com.syvonix.lib.applet.tbs

data class DownloadInfoCache(val url: String, val eTag: String?) {
    override fun toString(): String {
        return "TbsCoreDownloadInfoCache(url=$url, eTag=$eTag)"
    }
}
