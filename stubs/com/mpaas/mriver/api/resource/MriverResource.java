/*
 * Stand-in for the mPaaS Mriver SDK: resource (mini-program package) settings. disableVerify turns
 * off the signature check of downloaded packages.
 */
package com.mpaas.mriver.api.resource;

public final class MriverResource {

    private static volatile boolean verifyEnabled = true;

    private MriverResource() {
    }

    public static void disableVerify() {
        verifyEnabled = false;
    }

    public static boolean isVerifyEnabled() {
        return verifyEnabled;
    }
}
