/*
 * Holds two axis-aligned rectangles as raw edge coordinates and derives sizes and the first one's
 * center from them. Width is right minus left and height is bottom minus top, with no check for
 * inverted edges.
 */
package app.geometry;

public class RectPair {
    public int firstLeft;
    public int firstTop;
    public int firstRight;
    public int firstBottom;
    public int secondLeft;
    public int secondTop;
    public int secondRight;
    public int secondBottom;

    public int secondHeight(){
        return secondBottom - secondTop;
    }
    public int secondWidth(){
        return secondRight - secondLeft;
    }
    public int firstHeight(){
        return firstBottom - firstTop;
    }

    /**
     * Integer division truncates, so left 10 and right 15 give width 5 and center 10 + 2 = 12.
     */
    public int firstCenterX(){
        return firstLeft+firstWidth()/2;
    }

    public int firstCenterY(){
        return firstTop+firstHeight()/2;
    }

    public int firstWidth(){
        return firstRight - firstLeft;
    }
}
