/*
 * Builds share URLs for applets by concatenating the title, description, image URL and path as
 * query parameters on a fixed share endpoint. resolveMiniShareUrl parses JSON applet data and uses
 * a ready-made miniShareUrl when one is present, falling back to buildAppletShareUrl.
 */
package app.share

import android.graphics.Bitmap
import com.syvonix.lib.applet.client.FinAppInfo
import cool.dingstock.finclip.model.AppletData
import json.JsonUtils
import java.net.URLEncoder

class ShareLinks {

    companion object {
        private fun enc(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

        /**
         * A null path or a missing info entry is interpolated as the text "null".
         */
        fun buildShareUrl(appInfo: FinAppInfo, path: String? = null): String {
            return "https://links.example/share/mp" +
                    "?title=${enc(appInfo.appTitle)}" +
                    "&body=${enc(appInfo.info["desc"])}" +
                    "&imageUrl=${enc(appInfo.info["imageUrl"])}" +
                    "&path=${enc(path)}"

        }

        fun buildAppletShareUrl(s: AppletData, bitmap: Bitmap?): String {
            return "https://links.example/share/mp" +
                    "?title=${enc(s.appTitle)}" +
                    "&body=${enc(s.params["desc"])}" +
                    "&imageUrl=${enc(s.params["imageUrl"])}" +
                    "&path=${enc(s.params["path"])}"

        }

        fun resolveMiniShareUrl(appInfo: String, bitmap: Bitmap?): String {
            // Returns an empty string when JSON parsing yields null.
            val s = JsonUtils.fromJson(appInfo, AppletData::class.java) ?: return ""

            // isNullOrEmpty sends both a missing key and "" to the builder, so the !! below runs
            // only on a non-empty value.
            return if (s.params["miniShareUrl"].isNullOrEmpty()) {
                buildAppletShareUrl(s, bitmap)
            } else {
                s.params["miniShareUrl"]!!
            }
        }
    }
}
