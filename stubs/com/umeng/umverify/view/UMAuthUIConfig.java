// Stand-in for the Umeng one-click login (umverify) SDK: the auth page settings the app builds.
// The settings are only kept (by name); this build has no carrier auth page to draw them on.
package com.umeng.umverify.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The Builder gathers each setting into a map under the setter's name minus "set", and a repeated
 * setter replaces the earlier value. Two-argument setters store their pair as an Object array, and
 * the corner radius array is kept by reference. create copies the map into an unmodifiable one, so
 * builder calls made after create do not change a config that already exists.
 */
public class UMAuthUIConfig {

    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** The settings by name (the setter's name without "set"). */
    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setAppPrivacyColor(int a, int b) {
            values.put("AppPrivacyColor", new Object[]{a, b});
            return this;
        }

        public Builder setAppPrivacyOne(String a, String b) {
            values.put("AppPrivacyOne", new Object[]{a, b});
            return this;
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            values.put("AppPrivacyTwo", new Object[]{a, b});
            return this;
        }

        public Builder setCheckBoxHeight(int a) {
            values.put("CheckBoxHeight", a);
            return this;
        }

        public Builder setCheckBoxWidth(int a) {
            values.put("CheckBoxWidth", a);
            return this;
        }

        public Builder setCheckedImgPath(String a) {
            values.put("CheckedImgPath", a);
            return this;
        }

        public Builder setLightColor(boolean a) {
            values.put("LightColor", a);
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(android.graphics.drawable.Drawable a) {
            values.put("LogBtnBackgroundDrawable", a);
            return this;
        }

        public Builder setLogBtnHeight(int a) {
            values.put("LogBtnHeight", a);
            return this;
        }

        public Builder setLogBtnOffsetY(int a) {
            values.put("LogBtnOffsetY", a);
            return this;
        }

        public Builder setLogBtnText(String a) {
            values.put("LogBtnText", a);
            return this;
        }

        public Builder setLogBtnTextColor(int a) {
            values.put("LogBtnTextColor", a);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int a) {
            values.put("LogBtnTextSizeDp", a);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean a) {
            values.put("LogBtnToastHidden", a);
            return this;
        }

        public Builder setLogBtnWidth(int a) {
            values.put("LogBtnWidth", a);
            return this;
        }

        public Builder setLogoHeight(int a) {
            values.put("LogoHeight", a);
            return this;
        }

        public Builder setLogoImgPath(String a) {
            values.put("LogoImgPath", a);
            return this;
        }

        public Builder setLogoOffsetY(int a) {
            values.put("LogoOffsetY", a);
            return this;
        }

        public Builder setLogoWidth(int a) {
            values.put("LogoWidth", a);
            return this;
        }

        public Builder setNavColor(int a) {
            values.put("NavColor", a);
            return this;
        }

        public Builder setNavHidden(boolean a) {
            values.put("NavHidden", a);
            return this;
        }

        public Builder setNavReturnHidden(boolean a) {
            values.put("NavReturnHidden", a);
            return this;
        }

        public Builder setNavReturnImgDrawable(android.graphics.drawable.Drawable a) {
            values.put("NavReturnImgDrawable", a);
            return this;
        }

        public Builder setNavText(String a) {
            values.put("NavText", a);
            return this;
        }

        public Builder setNumFieldOffsetY(int a) {
            values.put("NumFieldOffsetY", a);
            return this;
        }

        public Builder setNumberColor(int a) {
            values.put("NumberColor", a);
            return this;
        }

        public Builder setPackageName(String a) {
            values.put("PackageName", a);
            return this;
        }

        public Builder setPageBackgroundDrawable(android.graphics.drawable.Drawable a) {
            values.put("PageBackgroundDrawable", a);
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int a) {
            values.put("PrivacyAlertBackgroundColor", a);
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(android.graphics.drawable.Drawable a) {
            values.put("PrivacyAlertBtnBackgroundImgDrawable", a);
            return this;
        }

        public Builder setPrivacyAlertBtnHeight(int a) {
            values.put("PrivacyAlertBtnHeight", a);
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int a) {
            values.put("PrivacyAlertBtnTextColor", a);
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int a) {
            values.put("PrivacyAlertBtnTextSize", a);
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int a) {
            values.put("PrivacyAlertBtnWidth", a);
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int a) {
            values.put("PrivacyAlertContentBaseColor", a);
            return this;
        }

        public Builder setPrivacyAlertContentColor(int a) {
            values.put("PrivacyAlertContentColor", a);
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int a) {
            values.put("PrivacyAlertContentHorizontalMargin", a);
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int a) {
            values.put("PrivacyAlertContentTextSize", a);
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int a) {
            values.put("PrivacyAlertContentVerticalMargin", a);
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] a) {
            values.put("PrivacyAlertCornerRadiusArray", a);
            return this;
        }

        public Builder setPrivacyAlertHeight(int a) {
            values.put("PrivacyAlertHeight", a);
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean a) {
            values.put("PrivacyAlertIsNeedAutoLogin", a);
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean a) {
            values.put("PrivacyAlertIsNeedShow", a);
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float a) {
            values.put("PrivacyAlertMaskAlpha", a);
            return this;
        }

        public Builder setPrivacyAlertOffsetY(int a) {
            values.put("PrivacyAlertOffsetY", a);
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int a) {
            values.put("PrivacyAlertTitleColor", a);
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int a) {
            values.put("PrivacyAlertTitleTextSize", a);
            return this;
        }

        public Builder setPrivacyAlertWidth(int a) {
            values.put("PrivacyAlertWidth", a);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int a) {
            values.put("PrivacyOffsetY_B", a);
            return this;
        }

        public Builder setPrivacyTextSizeDp(int a) {
            values.put("PrivacyTextSizeDp", a);
            return this;
        }

        public Builder setProtocolAction(String a) {
            values.put("ProtocolAction", a);
            return this;
        }

        public Builder setSloganOffsetY(int a) {
            values.put("SloganOffsetY", a);
            return this;
        }

        public Builder setSloganText(String a) {
            values.put("SloganText", a);
            return this;
        }

        public Builder setSloganTextColor(int a) {
            values.put("SloganTextColor", a);
            return this;
        }

        public Builder setSloganTextSizeDp(int a) {
            values.put("SloganTextSizeDp", a);
            return this;
        }

        public Builder setStatusBarColor(int a) {
            values.put("StatusBarColor", a);
            return this;
        }

        public Builder setStatusBarUIFlag(int a) {
            values.put("StatusBarUIFlag", a);
            return this;
        }

        public Builder setSwitchAccHidden(boolean a) {
            values.put("SwitchAccHidden", a);
            return this;
        }

        public Builder setSwitchAccTextSize(int a) {
            values.put("SwitchAccTextSize", a);
            return this;
        }

        public Builder setUncheckedImgPath(String a) {
            values.put("UncheckedImgPath", a);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String a) {
            values.put("VendorPrivacyPrefix", a);
            return this;
        }

        public Builder setVendorPrivacySuffix(String a) {
            values.put("VendorPrivacySuffix", a);
            return this;
        }

        public Builder setWebNavColor(int a) {
            values.put("WebNavColor", a);
            return this;
        }

        public Builder setWebNavTextColor(int a) {
            values.put("WebNavTextColor", a);
            return this;
        }

        public Builder setWebNavTextSizeDp(int a) {
            values.put("WebNavTextSizeDp", a);
            return this;
        }

        public Builder setWebViewStatusBarColor(int a) {
            values.put("WebViewStatusBarColor", a);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(values);
        }
    }
}
