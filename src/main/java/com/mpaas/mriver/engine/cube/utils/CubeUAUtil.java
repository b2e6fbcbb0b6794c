/*
 * Builds a user-agent string from a fixed prefix, the Cube environment's UA info and a trailing
 * space.
 */
package com.mpaas.mriver.engine.cube.utils;

import com.antfin.cube.platform.api.CKEnvironment;

/**
 * Description: 跟 UserAgent 相关的一些工具方法<p/>
 */
public class CubeUAUtil {

    /**
     * 生成 UA
     */
    public static String buildUserAgent() {
        return "AlipayDefined AriverApp(mPaaSClient/10.2.8) "
                + CKEnvironment.getCubeUaInfo()
                + " ";
    }
}
