/*
 * Stand-in for the Ariver (mini-program container) SDK: a node that carries data of its own (apps and pages are).
 */
package com.alibaba.ariver.kernel.api.node;

public interface DataNode extends Node {
}
