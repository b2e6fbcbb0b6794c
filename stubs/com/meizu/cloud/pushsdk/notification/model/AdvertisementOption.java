// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): the advertisement part of a message:
// the package an install button offers.
package com.meizu.cloud.pushsdk.notification.model;

public class AdvertisementOption {
    private String adInstallPackage;

    public String getAdInstallPackage() {
        return adInstallPackage;
    }

    public void setAdInstallPackage(String adInstallPackage) {
        this.adInstallPackage = adInstallPackage;
    }
}
