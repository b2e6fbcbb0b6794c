/*
 * Stores SmsPersonEntity records in ConfigSPHelper: a JSON array of ids under "PersonIds", and
 * each entity's JSON under its own id as key. Saving adds the id once and rewrites the record, and
 * removing drops the id and blanks the record. getPersons walks the ids in stored order. Every
 * exception is swallowed, so failures leave storage partly updated rather than surfacing.
 */
package cool.dingstock.appbase.helper

import android.text.TextUtils
import com.google.gson.Gson
import cool.dingstock.appbase.entity.bean.calendar.SmsPersonEntity
import cool.dingstock.lib_base.json.JSONHelper
import cool.dingstock.lib_base.stroage.ConfigSPHelper

object SmsPersonHelper {
    private const val personIdsKey = "PersonIds"

    /**
     * The record is blanked even when updating the id list throws.
     */
    fun removePerson(id: String) {
        try {
            val personIdsStr = ConfigSPHelper.getInstance().getString(personIdsKey)
            if (TextUtils.isEmpty(personIdsStr)) {

            }
            val personIds = JSONHelper.parseList(personIdsStr, String::class.java)

            personIds.remove(id)

            val json = Gson().toJson(personIds)
            ConfigSPHelper.getInstance().putString(personIdsKey, json)
        } catch (e: Exception) {
        }

        ConfigSPHelper.getInstance().putString(id, "")
    }

    fun getPersons(): ArrayList<SmsPersonEntity> {
        try {
            val personIdsStr = ConfigSPHelper.getInstance().getString(personIdsKey)
            if (TextUtils.isEmpty(personIdsStr)) {
                return ArrayList()
            }
            val personIds = JSONHelper.parseList(personIdsStr, String::class.java)

            val persons = ArrayList<SmsPersonEntity>()

            // An id whose record is empty or fails to parse is skipped but stays in the id list.
            for (it in personIds) {
                val personStr = ConfigSPHelper.getInstance().getString(it)
                if (!TextUtils.isEmpty(personStr)) {
                    try {
                        persons.add(JSONHelper.fromJson(personStr, SmsPersonEntity::class.java))
                    } catch (e: Exception) {
                    }
                }
            }
            return persons
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    fun savePerson(smsEntity: SmsPersonEntity) {
        try {
            val personIdsStr = ConfigSPHelper.getInstance().getString(personIdsKey)

            // An empty stored value is parsed as "[]", so the first save starts a fresh list.
            val personIds = JSONHelper.parseList(
                if (TextUtils.isEmpty(personIdsStr)) {
                    "[]"
                } else {
                    personIdsStr
                }, String::class.java
            )

            // A duplicate id is not added again, and the list is written only for new ids; the
            // record write at the end always runs, so saving an existing id updates it.
            if (!personIds.contains(smsEntity.id)) {
                personIds.add(smsEntity.id)

                val json = Gson().toJson(personIds)
                ConfigSPHelper.getInstance().putString(personIdsKey, json)
            }
        } catch (e: Exception) {
        }

        ConfigSPHelper.getInstance().putString(smsEntity.id, Gson().toJson(smsEntity))
    }
}
