/*
 * Shows native picker dialogs for a page and reports each result back to it. Every public method
 * parses a JSON argument string, builds item lists or region data, opens a single-column, region,
 * time, multi-column or date dialog, and answers through pageCore.invokeCallbackHandler with an
 * ok, cancel or fail payload. The multi-column dialog is held in a weak reference so that
 * updateMultiPickerView can change one of its columns while it is open. Cancel and confirm clear
 * that reference. Region data is loaded once, from the configured file if one is set and from the
 * bundled asset otherwise, and each caller then gets its own deep copy.
 */
package com.syvonix.lib.applet.j.m.h.util

import android.app.Activity
import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiCancelString
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.j.m.h.datepicker.DateTimePickerDialog
import com.syvonix.lib.applet.j.m.h.datepicker.DatePickerDialog
import com.syvonix.lib.applet.j.m.h.datepicker.MultiplePickerDialog
import com.syvonix.lib.applet.j.m.h.datepicker.NormalPickerDialog
import com.syvonix.lib.applet.j.m.h.datepicker.RegionPickerDialog
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.picker.model.RegionModel
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * A singleton, so the dialog reference and the region cache are shared by every page that calls
 * it.
 */
object PickerHelper {
    fun showPickerView(context: Context, jsonStr: String?, callbackId: String?, pageCore: PageCore) {
        try {
            val json = JSONObject(jsonStr ?: "{}")
            // Without an "array" the method returns without showing a dialog and without invoking
            // any callback.
            val array = json.optJSONArray("array") ?: return
            // optInt yields 0 when "current" is absent, so the first item starts selected.
            val current = json.optInt("current")
            val items = mutableListOf<LinkageItem>()
            for (i in 0 until array.length()) {
                val item = array.optString(i)
                items.add(LinkageItem(item))
            }
            val headerText = json.optString("headerText")
            // Confirm replies with the chosen index under "index"; cancel replies with a cancel
            // payload for the same API name.
            NormalPickerDialog(
                context,
                items,
                current,
                headerText,
                onCancel = {
                    pageCore.invokeCallbackHandler(callbackId, apiCancelString("showPickerView"))
                },
                onConfirm = {
                    val result = apiOk("showPickerView")
                    result.put("index", it)
                    pageCore.invokeCallbackHandler(callbackId, result.toString())
                }).show()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including malformed JSON, is answered with a fail payload so the page
            // still gets a reply.
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showPickerView"))
        }
    }

    fun showRegionPickerView(
        context: Context,
        jsonStr: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        // This method has no try/catch of its own, so a parse or load exception propagates to the
        // caller and no fail callback is sent.
        val json = JSONObject(jsonStr ?: "{}")
        val array = json.optJSONArray("array") ?: return
        val selectedArray = json.optJSONArray("current") ?: return
        val level = json.optString("level").ifEmpty { "region" }
        // Inserting default entries below changes only this copy; the cached list stays as it is.
        val dataList = getRegionModels(context)
        // 首列数据多于地区数据时，在各级列表最前面插入以首项命名的默认项
        val firstLevelArray = array.optJSONArray(0)
        val firstLevelSize = firstLevelArray?.length() ?: 0
        // For example, a first column of 35 names against 34 loaded provinces sets
        // needAddDefaultOne, so every level gets a leading default entry.
        val needAddDefaultOne = firstLevelSize > dataList.size
        if (needAddDefaultOne) {
            // The first name of the first column becomes the label used at every level.
            val currentRegionName = array.optJSONArray(0)?.optString(0) ?: ""
            if (currentRegionName.isNotEmpty()) {
                // A default province holding one default city, which holds one default area, all
                // with the same name, so the default stays aligned across the three columns.
                val defaultRegion = RegionModel(currentRegionName, "", "", mutableListOf())
                val defaultArea = RegionModel.City.Area(currentRegionName, "", "")
                val defaultCity = RegionModel.City(currentRegionName, "", "", mutableListOf())
                (defaultCity.area as MutableList).add(defaultArea)
                (defaultRegion.city as MutableList).add(defaultCity)
                // Each existing city gets the shared default area at index 0, and then each
                // province gets the default city. The city is added after the inner loop so it is
                // not visited and does not receive the area a second time. The default province is
                // added after the whole loop for the same reason.
                dataList.forEach { regionModel ->
                    regionModel.city.forEach { city ->
                        (city.area as? MutableList)?.add(0, defaultArea)
                    }
                    (regionModel.city as? MutableList)?.add(0, defaultCity)
                }
                dataList.add(0, defaultRegion)
            }
        }
        // Missing entries in "current" read as 0, giving indices of province, city and district.
        val initialPosition = Triple(selectedArray.optInt(0), selectedArray.optInt(1), selectedArray.optInt(2))
        val headerText = json.optString("headerText")
        // Replies are labelled "showMultiPickerView"; confirm sends the three chosen indices as
        // the "current" array.
        RegionPickerDialog(
            context,
            level,
            dataList,
            initialPosition,
            headerText,
            onCancel = {
                pageCore.invokeCallbackHandler(callbackId, apiCancelString("showMultiPickerView"))
            },
            onConfirm = { provinceIdx, cityIdx, regionIdx ->
                val result = apiOk("showMultiPickerView")
                result.put("current", JSONArray().put(provinceIdx).put(cityIdx).put(regionIdx))
                pageCore.invokeCallbackHandler(callbackId, result.toString())
            }).show()
    }

    fun showTimePickerView(
        context: Context, jsonStr: String?, callbackId: String?, pageCore: PageCore
    ) {
        try {
            val json = JSONObject(jsonStr ?: "{}")
            val range = json.optJSONObject("range")
            val start = range?.optString("start") ?: ""
            val end = range?.optString("end") ?: ""
            val viewValue = json.optString("current") ?: ""
            val headerText = json.optString("headerText")
            val dataList = mutableListOf<LinkageItem>()
            // "00:00" and "23:59" are passed as the defaults for the start and the end of the
            // range.
            val validStartTime = TimePickerUtils.validateTime(start, "00:00")
            // Destructuring needs at least two parts. A value without ":" throws
            // IndexOutOfBoundsException, which is reported as a fail.
            val (startHour, startMinute) = validStartTime.split(":")
            val validEndTime = TimePickerUtils.validateTime(end, "23:59")
            val (endHour, endMinute) = validEndTime.split(":")
            val currentTime = TimePickerUtils.validateTime(viewValue, "00:00")
            // The current time is first combined with the start through maxVersion, and that
            // result with the end through minVersion, to pick the initially shown time.
            val maxTime = TimePickerUtils.maxVersion(currentTime, validStartTime)
            val minTime = TimePickerUtils.minVersion(maxTime, validEndTime)
            val (currentHour, currentMinute) = minTime.split(":")
            dataList.addAll(
                TimePickerUtils.buildTimeItems(
                    context,
                    startHour.toInt(),
                    startMinute.toInt(),
                    endHour.toInt(),
                    endMinute.toInt()
                )
            )
            // The dialog is positioned by label text, not by index. toInt drops leading zeros, so
            // "08" becomes 8 followed by the localized hour suffix.
            val initialPosition = Pair(
                "${currentHour.toInt()}${context.getString(R.string.fin_time_picker_hour)}",
                "${currentMinute.toInt()}${context.getString(R.string.fin_time_picker_minute)}"
            )

            // Replies use the name "showDatePickerView". Confirm sends "value" as padded hour and
            // minute joined by ":".
            DateTimePickerDialog(
                context,
                dataList,
                initialPosition,
                headerText,
                onCancel = {
                    pageCore.invokeCallbackHandler(callbackId, apiCancelString("showDatePickerView"))
                },
                onConfirm = { hour, minute ->
                    val result = apiOk("showDatePickerView")
                    result.put(
                        "value",
                        TimePickerUtils.padZero(hour) + ":" + TimePickerUtils.padZero(minute)
                    )
                    pageCore.invokeCallbackHandler(callbackId, result.toString())
                }).show()
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showDatePickerView"))
        }
    }

    /**
     * update the multi picker view with return the new properties
     * @param context [Context]
     * @param jsonStr the args json string
     * @param callbackId callback invoke id
     * @param pageCore the [PageCore] for send message to page
     */
    fun updateMultiPickerView(
        context: Context,
        jsonStr: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        try {
            // If no multi-column dialog is open, or it has been collected, nothing is done and no
            // callback is sent.
            multiplePickerDialogRef?.get()?.let { dialog ->
                val json = JSONObject(jsonStr ?: "{}")
                // The return is non-local from inside the inline let, so a missing "array" ends
                // the method with no callback.
                val array = json.optJSONArray("array") ?: return
                val column = json.optInt("column")
                val current = json.optInt("current")
                val items = mutableListOf<LinkageItem>()
                for (i in 0 until array.length()) {
                    val item = array.optString(i)
                    items.add(LinkageItem(item))
                }
                // Replaces the items of column `column` and selects index `current` in it.
                dialog.updateColumn(column, current, items)
                pageCore.invokeCallbackHandler(callbackId, apiOkString("updateMultiPickerView"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateMultiPickerView"))
        }
    }

    /**
     * weak ref for MultiplePickerDialog
     */
    private var multiplePickerDialogRef: WeakReference<MultiplePickerDialog>? = null

    /**
     * The created dialog is kept only through multiplePickerDialogRef, so updateMultiPickerView
     * can reach it while it is showing.
     */
    fun showMultiPickerView(
        context: Context,
        jsonStr: String?,
        callbackId: String?,
        pageCore: PageCore
    ) {
        try {
            val json = JSONObject(jsonStr ?: "{}")
            val array = json.optJSONArray("array") ?: return
            val selectedArray = json.optJSONArray("current") ?: return
            val dataArr = mutableListOf<MutableList<LinkageItem>>()
            for (index in 0 until array.length()) {
                // An entry that is not an array becomes an empty column rather than an error.
                val value = array.optJSONArray(index) ?: JSONArray()
                val columnItems = mutableListOf<LinkageItem>()
                for (i in 0 until value.length()) {
                    val inner = value.optString(i)
                    columnItems.add(LinkageItem(inner))
                }
                dataArr.add(columnItems)
            }
            // Initial positions come from "current", with optInt giving 0 for any index that is
            // absent.
            val initialPosition = mutableListOf<Int>()
            for (index in 0..dataArr.size) {
                initialPosition.add(selectedArray.optInt(index))
            }
            val title = json.optString("headerText")
            multiplePickerDialogRef =
                WeakReference(MultiplePickerDialog(
                    context,
                    dataArr,
                    initialPosition,
                    title,
                    { column, current ->
                        val result = apiOk("onMultiPickerViewChange")
                        // Column changes are pushed to the page as "onMultiPickerViewChange"
                        // events through the JS bridge. They can arrive many times before the
                        // single final callback.
                        result.put("column", column)
                        result.put("current", current)
                        pageCore.sendToPageJsBridge(
                            "onMultiPickerViewChange",
                            result.toString()
                        )
                    },
                    {
                        // Clearing the reference on cancel and on confirm makes later
                        // updateMultiPickerView calls do nothing.
                        multiplePickerDialogRef = null
                        pageCore.invokeCallbackHandler(
                            callbackId,
                            apiCancelString("showMultiPickerView")
                        )
                    },
                    {
                        multiplePickerDialogRef = null
                        val result = apiOk("showMultiPickerView")
                        // `it` is the selection the dialog hands to its confirm callback, sent
                        // back under "current".
                        result.put("current", it)
                        pageCore.invokeCallbackHandler(
                            callbackId,
                            result.toString()
                        )
                    }))
            multiplePickerDialogRef?.get()?.show()
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showMultiPickerView"))
        }
    }

    fun showDatePickerView(
        activity: Activity, jsonStr: String?, callbackId: String?, pageCore: PageCore
    ) {
        try {
            val json = JSONObject(jsonStr ?: "{}")
            val range = json.optJSONObject("range")
            val start = range?.optString("start") ?: ""
            val end = range?.optString("end") ?: ""
            val viewValue = json.optString("current") ?: ""
            val fields = json.optString("fields") ?: ""
            val headerText = json.optString("headerText")
            val dataList = mutableListOf<LinkageItem>()

            // Start and end are normalized first, then validated with "1900-01-01" and
            // "2100-12-31" given as defaults.
            val validStartDate = DateUtils.validateDate(DateUtils.normalizeDate(start), "1900-01-01")
            val startDate = validStartDate.split("-")
            val validEndDate = DateUtils.validateDate(DateUtils.normalizeDate(end), "2100-12-31")
            val endDate = validEndDate.split("-")

            val currentDate = DateUtils.normalizeDate(viewValue)
            // Today's date in yyyy-MM-dd is used as the default for the current value.
            val defaultDate = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.CHINA
            ).format(Date())
            val finalDate = DateUtils.validateDate(currentDate, defaultDate)
            // As with times, the current date is combined with the start through maxDate and that
            // result with the end through minDate.
            val maxDate = DateUtils.maxDate(finalDate, validStartDate)
            val minDate = DateUtils.minDate(maxDate, validEndDate)
            val selectedDate = minDate.split("-")

            // If a split yields fewer than three parts, the missing parts use the bounds 1900/1/1
            // and 2100/12/31. A non-numeric part makes toInt throw, which is reported as a fail.
            dataList.addAll(
                DateUtils.buildLevelList(
                    activity,
                    startDate.getOrNull(0)?.toInt() ?: 1900,
                    startDate.getOrNull(1)?.toInt() ?: 1,
                    startDate.getOrNull(2)?.toInt() ?: 1,
                    endDate.getOrNull(0)?.toInt() ?: 2100,
                    endDate.getOrNull(1)?.toInt() ?: 12,
                    endDate.getOrNull(2)?.toInt() ?: 31
                )
            )
            // Initial positions are label strings with year, month and day suffixes; a part "05"
            // becomes 5 before its suffix.
            val initialPosition = Triple(
                "${selectedDate.getOrNull(0)?.toInt() ?: 1900}${activity.getString(R.string.fin_time_picker_year)}",
                "${selectedDate.getOrNull(1)?.toInt() ?: 1}${activity.getString(R.string.fin_time_picker_month)}",
                "${selectedDate.getOrNull(2)?.toInt() ?: 1}${activity.getString(R.string.fin_time_picker_day)}"
            )

            DatePickerDialog(
                activity,
                dataList, initialPosition, fields, headerText,
                onCancel = {
                    pageCore.invokeCallbackHandler(callbackId, apiCancelString("showDatePickerView"))
                },
                onConfirm = { year, month, day ->
                    val result = apiOk("showDatePickerView")
                    val value = when (fields) {
                        "year" -> DateUtils.padTwoDigits(year)
                        "month" -> DateUtils.padTwoDigits(year) + "-" + DateUtils.padTwoDigits(month)
                        else -> DateUtils.padTwoDigits(year) + "-" + DateUtils.padTwoDigits(month) + "-" + DateUtils.padTwoDigits(day)
                    }
                    result.put("value", value)
                    pageCore.invokeCallbackHandler(callbackId, result.toString())
                }).show()
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showDatePickerView"))
        }
    }

    fun getRegionData(context: Context, jsonStr: String?): Pair<String, String> {
        // A null, empty or unparseable argument leaves json null, which selects the plain-text
        // form.
        val json: JSONObject? = try {
            if (jsonStr.isNullOrEmpty()) null else JSONObject(jsonStr)
        } catch (e: Exception) {
            null
        }
        // With "type" set to "json", the whole region list is serialized by Gson and tagged
        // "json".
        return if (json != null && json.optString("type") == "json") {
            gSon.toJson(getRegionModels(context)) to "json"
        } else {
            val dataList = getRegionModels(context)
            val sb = StringBuilder()
            dataList.forEach { region ->
                sb.append("${region.areaCode} ${region.name} ${region.postalCode}\n")
                region.city.forEach { city ->
                    sb.append("${city.areaCode} ${city.name} ${city.postalCode}\n")
                    city.area.forEach { area ->
                        sb.append("${area.areaCode} ${area.name} ${area.postalCode}\n")
                    }
                }
            }
            // Only the trailing newline after the last entry is removed.
            if (sb.last() == '\n') {
                sb.deleteCharAt(sb.length - 1)
            }
            // An empty second element marks the plain-text form.
            sb.toString() to ""
        }
    }

    private lateinit var regionModelList: List<RegionModel>

    // 返回深拷贝，调用方插入的默认项不会影响缓存的地区数据
    private fun getRegionModels(context: Context): MutableList<RegionModel> {
        if (!::regionModelList.isInitialized) {
            // The configured file is tried first. A null result, whether from an unset path or a
            // failed read, falls back to the bundled asset.
            regionModelList = loadRegionFromConfig() ?: loadRegionFromAssets(context)
        }
        return regionModelList.map {
            it.deepCopy()
        } as MutableList<RegionModel>
    }

    private fun loadRegionFromAssets(context: Context): List<RegionModel> {
        // Reads the region list bundled with the app's assets.
        val inputStream = context.assets.open("picker/region.json")

        // The whole asset is read into memory and decoded as UTF-8 before Gson parses it.
        val jsonStr = inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
        val typeToken = object : TypeToken<MutableList<RegionModel>>() {}.type
        return gSon.fromJson<MutableList<RegionModel>>(jsonStr, typeToken)
    }

    private fun loadRegionFromConfig(): List<RegionModel>? {
        return try {
            val config = FinAppEnv.finAppConfig
            val path = config.pickerRegionPath
            // No configured path means null, which sends getRegionModels to the asset file.
            if (path.isNullOrEmpty()) {
                null
            } else {
                val jsonStr = File(FinAppEnv.finAppConfig.pickerRegionPath).readText()
                gSon.fromJson(jsonStr, object : TypeToken<List<RegionModel>>() {}.type)
            }
        } catch (e: Exception) {
            // Read or parse failures are logged as a warning and turned into null, so the asset
            // data is used instead.
            FLog.w("PickerHelper", null, e)
            null
        }
    }
}
