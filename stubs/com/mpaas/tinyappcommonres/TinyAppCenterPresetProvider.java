/*
 * Stand-in for the mPaaS tiny-app common resources: the preset provider of the common mini-program
 * resources. The stand-in container presets nothing.
 */
package com.mpaas.tinyappcommonres;

import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;

public class TinyAppCenterPresetProvider implements H5AppCenterPresetProvider {
}
