/*
 * Offers a single shared instance whose fields are labelled strings about the device and app. Each
 * value already carries its display label in front.
 */
package cool.dalrora.lib_base.entity.bean.mine;

import android.os.Build;

import cool.dingstock.lib_base.util.DeviceUtils;
public class PhoneInfo {

    /**
     * Created when the class initializes, so the Build values and DeviceUtils.getImei() are read
     * once. No setter exists, so they never change afterwards.
     */
    public static final PhoneInfo instance = new PhoneInfo();

    private String model = "Model:  " + Build.MODEL;
    private String brand = "厂商:  " + Build.BRAND;
    private String imei = "IEMI:  " + DeviceUtils.getImei();
    private String release = "Android系统版本:  " + Build.VERSION.RELEASE;
    private String version = "APP 版本名:  1.4.2";
    private String versionCode = "APP 版本号: 19111803";

    private PhoneInfo() {
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getImei() {
        return imei;
    }

    public String getRelease() {
        return release;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
