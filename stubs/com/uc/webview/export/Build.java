/*
 * Stand-in for the UC web view SDK: the SDK and kernel build names. No UC kernel ships with this build.
 */
package com.uc.webview.export;

public class Build {

    public static final String CORE_TIME = "none";

    public static class Version {
        public static final String NAME = "standin";
    }
}
