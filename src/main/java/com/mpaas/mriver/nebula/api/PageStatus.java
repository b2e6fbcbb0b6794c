/*
 * Page status codes exposed to callers: loading is 3, loaded is 4.
 */
package com.mpaas.mriver.nebula.api;

/**
 * 提供给业务方的Page状态
 */
public class PageStatus {
    public static int loadingStatus = 3;
    public static int loadedStatus = 4;
}
