/*
 * Value type for a URL found in text and its start and end positions; two instances are equal only
 * when url, start and end all match.
 */
package cool.dingstock.appbase.customerview.betterlinktv

class UrlLocation internal constructor(val url: String, val start: Int, val end: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UrlLocation) {
            return false
        }

        val thisOther = other as UrlLocation?

        if (if (url != null) url != thisOther!!.url else thisOther!!.url != null) {
            return false
        }
        // After the url matches, start and end must both match too.
        return if (start != thisOther.start) {
            false
        } else {
            end == thisOther.end
        }

    }

    override fun hashCode(): Int {
        // Folds url, start and end with multiplier 31, so equal locations always get equal hash
        // codes.
        var result = url?.hashCode() ?: 0
        result = 31 * result + start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "UrlLocation(url=$url, start=$start, end=$end)"
    }

}
