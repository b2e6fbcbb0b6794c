// Stand-in for the EasyFloat library (com.lzf.easyfloat): which screen edge a float window sticks
// to after it is dragged.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL, AUTO_SIDE
}
