/*
 * Stand-in for the Ariver (mini-program container) SDK: the kinds of executor the kernel schedules
 * work on. ExecutorUtils keeps one pool per kind.
 */
package com.alibaba.ariver.kernel.common.service.executor;

public enum ExecutorType {
    URGENT,
    NETWORK,
    IO
}
