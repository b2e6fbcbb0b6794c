// Stand-in for the EasyFloat library (com.lzf.easyfloat): supplies the animators a system-level
// float window is shown and hidden with (null for none).
package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.SidePattern;

public interface OnAppFloatAnimator {
    Animator enterAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager,
                       SidePattern sidePattern);

    Animator exitAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager,
                      SidePattern sidePattern);
}
