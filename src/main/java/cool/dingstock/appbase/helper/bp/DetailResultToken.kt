/*
 * Gives Gson the complete BaseResult<V2Bean> type, keeping the V2Bean payload through erasure.
 */
package cool.dingstock.appbase.helper.bp

import com.google.gson.reflect.TypeToken

import cool.dingstock.appbase.entity.bean.base.BaseResult

import app.resolver.model.V2Bean

class DetailResultToken :  TypeToken<BaseResult<V2Bean>>()
