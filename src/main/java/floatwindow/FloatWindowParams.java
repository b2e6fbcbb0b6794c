/*
 * Size and position of a floating window and the bounds it may move and zoom within, in pixels;
 * the window's height is its width times aspectRatio.
 */
package floatwindow;

public class FloatWindowParams {
    public int x;
    public int y;
    public int width;
    public int height;
    public int contentWidth;
    public int topBound;
    public int screenWidth;
    public int screenHeight;
    public int edgeSize;
    public int maxWidth;
    public int minWidth;
    public float aspectRatio;
}
