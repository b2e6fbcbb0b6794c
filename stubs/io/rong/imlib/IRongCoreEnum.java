/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.IRongCoreEnum): the core client's error codes.
 */
package io.rong.imlib;

public class IRongCoreEnum {
    public enum CoreErrorCode {
        PARAMETER_ERROR(33003), UNKNOWN(-1);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
