// Stand-in for the EasyFloat library (com.lzf.easyfloat): whether the overlay ("draw over other
// apps") permission is on after asking for it.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
