/*
 * Gives Gson the full BaseResult<JDResolverResult> type so the resolver payload survives erasure.
 */
package cool.dingstock.appbase.helper.bp

import com.google.gson.reflect.TypeToken

import cool.dingstock.appbase.entity.bean.base.BaseResult

import app.resolver.model.JDResolverResult

class JDResInfoToken :  TypeToken<BaseResult<JDResolverResult>>()
