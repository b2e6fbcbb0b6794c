/*
 * Empty class whose only shown use is as JDResolverResult's priceReq type.
 */
package cool.dingstock.appbase.helper.bp.bean

class PriceReqEntity
