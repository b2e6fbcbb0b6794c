/*
 * Lists the kinds of server-provided links. Each constant carries the key that getCloudUrl sends
 * to ConfigManager.requestCloudUrl, and the server answers with the actual URL.
 */
package cool.dingstock.appbase.mvvm.activity

/**
 * 云端URL类型，由后台返回对应的URL
 * @see [BaseViewModel.getCloudUrl]
 */
enum class ECloudUrl(
    val url: String
) {
    /**
     * The key, not the constant name, is sent. Keys differ in case and form, for example
     * "TradeTip" against "vipCenter", so they must match the server exactly.
     */
    VipServer("vipInstruction"),//DC+服务说明
    Member("member"),//用户VIP计划协议
    AutoRenew("autorenewagreement"),//自动续费说明
    Agreement("agreement"),//用户协议
    Privacy("privacyUrl"),//隐私政策
    PersonalInformation("personalInformationUrl"),//个人信息保护指引
    ExternalInformation("externalInformationUrl"),//外部信息授权使用隐私政策
    FashionPlayRule("fashionplayRule"),//潮玩发售规则
    Help("help"),
    TradeTip("TradeTip"),//交易提示
    DcExpress("dcExpress"),//顺丰内部寄件专享
    VipCenter("vipCenter"),//会员中心
    Customer("customer"),
    TradeRule("TradeRule"),//用户交易规则协议
    BpInstruction("presaleInstruction"),//预售说明
    BpClockInstruction("clockInstruction"),
    Feedback("feedback"),//意见反馈
    MessageTips("messageSystemTips")//消息系统提示

}
