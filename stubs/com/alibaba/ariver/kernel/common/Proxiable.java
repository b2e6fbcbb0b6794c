/*
 * Stand-in for the Ariver (mini-program container) SDK: marks an interface whose implementation
 * the host may supply through RVProxy.
 */
package com.alibaba.ariver.kernel.common;

public interface Proxiable {
}
