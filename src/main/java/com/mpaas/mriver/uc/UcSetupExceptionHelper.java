/*
 * Holds a static, publicly mutable map from long UC option constant names to short keys, filled
 * with three entries when the class loads.
 */
package com.mpaas.mriver.uc;

import java.util.HashMap;
import java.util.Map;

public class UcSetupExceptionHelper {
    public static Map<String, String> optionAliases;

    static {
        HashMap hashMap = new HashMap();
        optionAliases = hashMap;
        hashMap.put("OPTION_VIDEO_HARDWARE_ACCELERATED", "VIDEO_AC");
        optionAliases.put("OPTION_WEBVIEW_POLICY", "WEBVIEW_POLICY");
        optionAliases.put("OPTION_SETUP_THREAD_PRIORITY", "setup_priority");
    }
}
