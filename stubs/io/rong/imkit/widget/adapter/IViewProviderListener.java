/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.widget.adapter.IViewProviderListener): what a
 * list row tells its list when it is tapped or long pressed.
 */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
