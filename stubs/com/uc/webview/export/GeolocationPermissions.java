/*
 * Stand-in for the UC web view SDK: a page's request to use the location.
 */
package com.uc.webview.export;

public class GeolocationPermissions {

    public interface Callback {
        void invoke(String origin, boolean allow, boolean retain);
    }
}
