/*
 * Stores one PrivacySetting per appId directly under storePath, always with the memory cache on
 * because cacheEnabled keeps its default.
 */
package com.syvonix.lib.applet.store

import android.content.Context
import com.syvonix.lib.applet.rest.model.PrivacySetting

class PrivacySettingStore(context: Context) : MemoryCachedStore<PrivacySetting>(context) {

    override val storePath: String = "/privacysetting"

    override fun getEntityId(entity: PrivacySetting): String {
        return entity.appId.orEmpty()
    }

    override fun deserialize(content: String): PrivacySetting? {
        return gson.fromJson(content, PrivacySetting::class.java)
    }

    /** The privacy setting stored for appId, or null. */
    fun getPrivacySetting(appId: String?): PrivacySetting? =
        if (appId.isNullOrEmpty()) null else loadById(appId)

}
