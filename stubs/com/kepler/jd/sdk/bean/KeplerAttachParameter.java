// Stand-in for the JD Kepler SDK: extra values sent with a JD page (the app sends none).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
