/*
 * Stand-in for the Ariver (mini-program container) SDK: a node of the container's tree (an app, a page).
 */
package com.alibaba.ariver.kernel.api.node;

public interface Node {
}
