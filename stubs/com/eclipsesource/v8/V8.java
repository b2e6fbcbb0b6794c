/*
 * Stand-in for J2V8 (com.eclipsesource.v8), the V8 JavaScript engine binding: a runtime. The real
 * runtime is native and cannot load here; this one is a plain object whose properties are the
 * global scope, so globals added to it can be read back. Scripts are not executed.
 */
package com.eclipsesource.v8;

public class V8 extends V8Object {

    private V8() {
        super();
    }

    /** A new, empty runtime. */
    public static V8 createV8Runtime() {
        return new V8();
    }
}
