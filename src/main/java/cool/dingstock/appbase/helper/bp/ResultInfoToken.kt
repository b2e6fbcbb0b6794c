/*
 * Gives Gson the complete BaseResult<PlatBean> type so the PlatBean payload deserializes despite
 * erasure.
 */
package cool.dingstock.appbase.helper.bp

import com.google.gson.reflect.TypeToken

import cool.dingstock.appbase.entity.bean.base.BaseResult

import app.resolver.model.PlatBean

class ResultInfoToken : TypeToken<BaseResult<PlatBean>>()
