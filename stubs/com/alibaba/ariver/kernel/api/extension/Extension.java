/*
 * Stand-in for the Ariver (mini-program container) SDK: an extension the container calls at its extension points.
 */
package com.alibaba.ariver.kernel.api.extension;

public interface Extension {
}
