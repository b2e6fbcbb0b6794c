/*
 * Pairs a name with an int mode as a value key; equals and hashCode both use both fields.
 */
package com.mpaas.isec.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ConfigType {
    private String name;
    private int mode;


    public ConfigType(@NonNull String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof ConfigType)) return false;
        ConfigType other = (ConfigType) obj;
        // TextUtils.equals treats two null names as equal.
        return TextUtils.equals(this.name, other.getName()) && this.mode == other.getMode();
    }

    @Override
    public int hashCode() {
        int code = 17;
        // name must be non-null here. For example, name a (hash 97) with mode 1 gives
        // (31*17+97)*31+1 = 19345.
        code = 31 * code + name.hashCode();
        code = 31 * code + mode;
        return code;
    }
}
