/*
 * Stand-in for the mPaaS Nebula (H5 container) SDK: the provider of the mini-programs and common
 * resources preset in the app (registered with H5Utils.setProvider).
 */
package com.alipay.mobile.nebula.provider;

public interface H5AppCenterPresetProvider {
}
