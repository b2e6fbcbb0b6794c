package cool.mobile.account.dagger;

/**
 * 支持类
 */
public final class AccountDaggerSupportC {

}
