// Stand-in for the FloatingX library (com.petterp.floatingx): control of a floating view that
// lives inside one parent view.
package com.petterp.floatingx.listener.control;

public interface IFxScopeControl extends IFxControl {
}
