/*
 * The kinds of problem a user can report about an applet: functional problems ("dysfunction") and
 * complaints ("complaint"). value is the key sent with the report, titleResId its label.
 */
package com.syvonix.lib.applet.modules.feedback

import androidx.annotation.StringRes
import com.syvonix.lib.applet.R

enum class FeedBackQuestionType(val value: String, @StringRes val titleResId: Int) {
    CANT_OPEN_APP("cant_open_app", R.string.fin_applet_fdbk_type_cant_open_app),
    APP_FALL_BACK("app_fall_back", R.string.fin_applet_fdbk_type_app_fall_back),
    APP_STUCK("app_stuck", R.string.fin_applet_fdbk_type_app_stuck),
    WB_SCREE("white_screen", R.string.fin_applet_fdbk_type_white_screen),
    CRASH("crash", R.string.fin_applet_fdbk_type_crash),
    SURFACE_MIS("surface_mis", R.string.fin_applet_fdbk_type_surface_mis),
    SURFACE_LOAD_SLOW("surface_load_slow", R.string.fin_applet_fdbk_type_surface_load_slow),
    OTHER("other", R.string.fin_applet_fdbk_type_other),
    PORNOGRAPHIC("pornographic", R.string.fin_applet_fdbk_type_pornographic),
    ERR_GUIDE("err_guide", R.string.fin_applet_fdbk_type_err_guide),
    HARASS("harass", R.string.fin_applet_fdbk_type_harass),
    FAKE("fake", R.string.fin_applet_fdbk_type_fake),
    SMEAR_CAMPAIGN("smear_campaign", R.string.fin_applet_fdbk_type_smear_campaign),
    INCONSISTEN_SVR("inconsistent_service", R.string.fin_applet_fdbk_type_inconsistent_service),
    ILLEGAL_CRIME("illegal_crime", R.string.fin_applet_fdbk_type_illegal_crime),
    TORT("tort", R.string.fin_applet_fdbk_type_tort),
    DISINFORMATION("disinformation", R.string.fin_applet_fdbk_type_disinformation),
    COLL_PRI_INFO("collect_private_info", R.string.fin_applet_fdbk_type_collect_private_info),
    REPORT_OTHER("report_other", R.string.fin_applet_fdbk_type_report_other);

    /** The label shown for this kind (same as titleResId). */
    @get:StringRes
    val label: Int get() = titleResId
}
