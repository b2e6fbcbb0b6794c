/*
 * Stand-in for J2V8 (com.eclipsesource.v8), the V8 JavaScript engine binding: the handle base
 * class. J2V8 runs native code that cannot load here; the stand-in values only hold state.
 */
package com.eclipsesource.v8;

public abstract class V8Value {
    private boolean released;

    /** Releases this handle; using it afterwards throws IllegalStateException. */
    public void close() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    protected void checkReleased() {
        if (released) {
            throw new IllegalStateException("Object released");
        }
    }
}
