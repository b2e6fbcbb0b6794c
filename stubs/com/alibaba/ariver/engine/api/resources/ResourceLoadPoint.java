/*
 * Stand-in for the Ariver (mini-program container) SDK: the extension point around loading a page's resources.
 */
package com.alibaba.ariver.engine.api.resources;

import com.alibaba.ariver.kernel.api.extension.Extension;

public interface ResourceLoadPoint extends Extension {
}
