/*
 * Stand-in for J2V8 (com.eclipsesource.v8), the V8 JavaScript engine binding: a JavaScript
 * object. No script engine runs; the object keeps the properties added to it by key, in order.
 */
package com.eclipsesource.v8;

import java.util.LinkedHashMap;
import java.util.Map;

public class V8Object extends V8Value {
    private final Map<String, Object> properties = new LinkedHashMap<>();
    private final V8 runtime;

    /** A new empty object in the given runtime. */
    public V8Object(V8 runtime) {
        this.runtime = runtime;
        runtime.checkReleased();
    }

    /** For the runtime itself, whose properties are the global scope. */
    V8Object() {
        this.runtime = null;
    }

    public V8 getRuntime() {
        return runtime == null ? (V8) this : runtime;
    }

    private V8Object put(String key, Object value) {
        checkReleased();
        properties.put(key, value);
        return this;
    }

    public V8Object add(String key, String value) {
        return put(key, value);
    }

    public V8Object add(String key, int value) {
        return put(key, value);
    }

    public V8Object add(String key, boolean value) {
        return put(key, value);
    }

    public V8Object add(String key, double value) {
        return put(key, value);
    }

    public V8Object add(String key, V8Value value) {
        return put(key, value);
    }

    public boolean contains(String key) {
        checkReleased();
        return properties.containsKey(key);
    }

    /** The value stored under key (String, Integer, Boolean, Double or V8Value), or null. */
    public Object get(String key) {
        checkReleased();
        return properties.get(key);
    }

    public String[] getKeys() {
        checkReleased();
        return properties.keySet().toArray(new String[0]);
    }
}
