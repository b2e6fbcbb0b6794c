/*
 * A floating overlay window that hosts an inflated layout and moves and resizes itself through the
 * WindowManager by rewriting the shared windowParams and calling updateViewLayout. Dragging the
 * content moves the window, and dragging the zoom handle resizes the content at a fixed aspect
 * ratio. Taps are split into single and double clicks for a FloatViewListener, and a double click
 * also cycles the width through three steps. While the zoom handle is being touched, isBlocked
 * makes the drag listener swallow events, so the two gestures never run at once. The
 * three-argument constructor supplies the FloatWindowParams and LayoutParams that loadParams and
 * every later size or position update read.
 */
package cool.dingstock.bp.ui.submitBot.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cool.dingstock.bp.R;

import floatwindow.FloatWindowParams;
import floatwindow.WindowManagerHelper;

public class FloatWindowView extends FrameLayout implements IFloatView {

    private static final String TAG = "FloatWindowView";
    private Context context;
    private RelativeLayout contentWrap;
    private ImageView zoomButton;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams windowParams = null;
    private FloatWindowParams floatParams = null;
    private int topBound = 0;
    /**
     * Height over width: every height here is computed as width * aspectRatio, so 400 px wide
     * gives 708 px tall.
     */
    private float aspectRatio = 1.77f;
    private int screenWidth;
    /**
     * Lowest allowed window bottom, equal to screenHeight minus topBound, used by clampPosition.
     */
    private int maxY;
    /**
     * Margin placed around the content while the zoom handle is shown, and on the free sides when
     * the window is docked at an edge.
     */
    private int edgeSize;
    private int maxWidth;
    private int minWidth;
    private final boolean isMovable = false;
    /**
     * Touch position inside the content view at ACTION_DOWN; subtracting it from the raw finger
     * position gives the window's screen origin.
     */
    private float touchDownX;
    private float touchDownY;
    private float rawX;
    private float rawY;
    /**
     * Raw screen position at ACTION_DOWN, compared against the latest raw position to tell a tap
     * from a drag.
     */
    private float downRawX;
    private float downRawY;

    private int scrollOffset = 0;
    /**
     * Touch handler for the zoom handle; it sets isBlocked on down and clears it on up or cancel so
     * the content drag listener ignores the same gesture.
     */
    private final View.OnTouchListener zoomTouchListener = new View.OnTouchListener() {

        private float lastRawX = 0, lastRawY = 0;

        // Grows or shrinks the content as the handle moves; moves under 2 px are ignored, and the
        // last position is kept only after each step so that small moves build up.
        private void handleDrag(MotionEvent event) {
            isBlocked = true;
            float moveX = event.getRawX();
            float moveY = event.getRawY();

            float disX = moveX - lastRawX;
            float disY = moveY - lastRawY;

            double distance = Math.sqrt(disX * disX + disY * disY);
            if (distance >= 2) {
                int width = contentWrap.getWidth();
                //往右下方向拖动表示缩小
                if (moveY > lastRawY && moveX > lastRawX) {
                    //已经达到最小宽度了，不允许再缩小
                    if (width == minWidth) {
                        return;
                    }
                    distance = -distance;
                } else {
                    //已经达到最大宽度了，不允许再放大
                    if (width == maxWidth) {
                        return;
                    }
                }

                // Converts the diagonal distance into a width change; Math.cos takes radians here,
                // so the factor is about 0.525, and a distance of -10 gives xOffset -5.
                int xOffset = (int) (distance * Math.cos(45));

                // The window is widened to maxWidth while resizing so the content can grow inside
                // it; onDragEnd shrinks the window back to fit the content.
                if (windowParams.width != maxWidth) {
                    setWidthForContent(maxWidth);
                }

                resizeBy(xOffset);
                lastRawX = moveX;
                lastRawY = moveY;
            }
        }

        // The handle always consumes the event, so taps on it never reach the content listener.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isBlocked = true;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    scrollOffset = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    showZoomButton();
                    handleDrag(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (listener != null){
                        listener.onZoomTouchUp();
                    }
                    // Order matters: the hide is scheduled and the window is fitted before
                    // isBlocked is cleared, so the drag listener cannot act on a half-resized
                    // window.
                    scheduleHide();
                    onDragEnd();
                    isBlocked = false;
                    scrollOffset = 0;
            }
            return true;
        }
    };

    /**
     * Last window position set by dragging, first loaded from floatParams.
     */
    private int posX = 0;
    private int posY = 0;
    /**
     * Content margins read at the end of a resize, added to the window position by followRunnable.
     */
    private int contentLeft = 0, contentTop = 0;

    private void setFloatViewXYPostion(int offset) {
        scrollOffset += offset / 2;

        int x = posX - scrollOffset;
        int y = (int) (posY - scrollOffset * aspectRatio);

        if (
                windowParams.width >= minWidth &&
                        windowParams.width <= maxWidth
        ) {
            windowParams.x = x;
            windowParams.y = y;
        }
    }

    private void resizeWindowBy(int offset) {
        int w = clampWidth(windowParams.width + offset);
        int h = (int) (w * aspectRatio);
        setFloatViewXYPostion(offset);
        updateWindowSize(w, h);
        setContentSize(w, h);
    }

    /**
     * Shifts the window by the content's left and top offset, so the content keeps its place on
     * screen after the window is fitted to it.
     */
    private final Runnable followRunnable = new Runnable() {
        @Override
        public void run() {
            updateWindowPosition(
                    windowParams.x + contentLeft,
                    windowParams.y + contentTop
            );
        }
    };
    private boolean isDragging = false;
    /**
     * Routes content touches to onTouchEvent2, which handles both dragging and clicks.
     */
    private final View.OnTouchListener dragTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return onTouchEvent2(event);
        }
    };

    /**
     * Uses the raw finger position minus the in-view down point as the new window origin, so the
     * window keeps the same spot under the finger; top is clamped to topBound.
     */
    private void moveWindow() {
        int left = (int) (rawX - touchDownX);
        int top = (int) (rawY - touchDownY);
        if (top < topBound) {
            top = topBound;
        }
        posX = left;
        posY = top;
        updateWindowPosition(left, top);
    }

    /**
     * Taps counted in the current click window; reset after a single click fires, after a double
     * click, or when a drag ends.
     */
    private int clickCount = 0;

    /**
     * Fires 300 ms after the first tap; if a second tap has already reset clickCount to 0, it does
     * nothing.
     */
    private final Runnable clickRunnable = new Runnable() {
        @Override
        public void run() {
            if (clickCount == 1 && clickEnabled && listener != null) {
                listener.onSingleClick();
            }
            clickCount = 0;
        }
    };
    private FloatViewListener listener;

    /**
     * Cleared for 1000 ms after a double click, so the pending single-click check cannot fire in
     * that time.
     */
    private boolean clickEnabled = true;

    private final Runnable enableClickRunnable = new Runnable() {
        @Override
        public void run() {
            clickEnabled = true;
        }
    };
    /**
     * Main-looper handler for the click timers; the hide and follow runnables use the view's own
     * post methods instead.
     */
    private final Handler handler;

    /**
     * Incremented on each double click and taken modulo 3; it starts at 1, so the first double
     * click selects step 2.
     */
    private int scaleStep = 1;

    public FloatWindowView(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        init();
    }

    private long lastClickTime;

    /**
     * A gesture is a tap when the finger stays within the system touch slop of its down point on
     * both axes.
     */
    private boolean isClick() {
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        return Math.abs(downRawX - rawX) <= touchSlop && Math.abs(downRawY - rawY) <= touchSlop;
    }

    /**
     * Runs after a resize: it clamps the window inside the screen, fits the window to the
     * content's new width, and when the content has positive margins it posts a shift by those
     * margins to run after the current event.
     */
    private void onDragEnd() {
        contentLeft = contentWrap.getLeft();
        contentTop = contentWrap.getTop();
        clampPosition();
        setWidthForContent(contentWrap.getWidth());
        if (contentLeft > 0 && contentTop > 0) {
            removeCallbacks(followRunnable);
            postDelayed(followRunnable, 0);
        }
    }

    /**
     * With screenWidth 1080 and step 2, the width is 540 and the height is (int)(540 * 1.77) =
     * 955; window and content get the same size.
     */
    private void switchScaleStep() {
        int step = scaleStep % 3;
        int width = getFloatWindowWidth(true, screenWidth, step);
        int height = (int) (width * aspectRatio);
        updateWindowSize(width, height);
        setContentSize(width, height);
        Log.d("dq-fw", "handleScaleEvent width=" + width + ",height=" + height);
    }

    /**
     * @param isPipMode 是否进入PIP模式
     * @param widthPx   屏幕宽度
     * @param scaleStep 缩放档位
     * @return PIP宽度
     */
    public int getFloatWindowWidth(boolean isPipMode, int widthPx, int scaleStep) {
        switch (scaleStep) {
            case 0: {
                return (int) (isPipMode ? widthPx * 0.3f : widthPx * 0.45f);
            }
            case 1: {
                return (int) (isPipMode ? widthPx * 0.4f : widthPx * 0.65f);
            }
            case 2: {
                return (int) (isPipMode ? widthPx * 0.5f : widthPx * 0.92f);
            }
        }
        // Any step outside 0 to 2 gives width 0.
        return 0;
    }


    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the same floatParams instance with the current content width, position and size and
     * returns it, so callers share one object.
     */
    @Override
    public FloatWindowParams getParams() {
        floatParams.contentWidth = getContentViewWidth();
        floatParams.x = windowParams.x;
        floatParams.y = windowParams.y;
        floatParams.width = windowParams.width;
        floatParams.height = windowParams.height;
        return floatParams;
    }

    /**
     * Falls back to minWidth before the layout has been inflated.
     */
    public int getContentViewWidth() {
        return contentWrap != null ? contentWrap.getWidth() : minWidth;
    }

    private boolean isBlocked = false;

    /**
     * Drives drag and click detection: movement stays a possible tap until it leaves the touch
     * slop, and only after that do further moves drag the window.
     */
    public boolean onTouchEvent2(MotionEvent event) {
        if (isBlocked) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                touchDownX = event.getX();
                touchDownY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                rawX = downRawX;
                rawY = downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                showZoomButton();
                rawX = event.getRawX();
                rawY = event.getRawY();
                // The move that first crosses the slop only switches to dragging; the window
                // starts moving on the next move event.
                if (!isDragging) {
                    isDragging = !isClick();
                } else {
                    moveWindow();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isClick()) {
                    //分发点击事件
                    if (clickCount == 0) {
                        // Records the time of the first tap, so the second tap can be checked
                        // against the 300 ms limit.
                        lastClickTime = System.currentTimeMillis();
                    }
                    clickCount++;
                    if (clickCount == 1) {
                        handler.removeCallbacks(clickRunnable);
                        handler.postDelayed(clickRunnable, 300);
                    } else if (clickCount == 2 && System.currentTimeMillis() - lastClickTime < 300) {
                        if (listener != null) {
                            listener.onDoubleClick();
                        }
                        scaleStep++;
                        switchScaleStep();
                        clickCount = 0;
                        clickEnabled = false;
                        handler.removeCallbacks(enableClickRunnable);
                        handler.postDelayed(enableClickRunnable, 1000);
                    }
                } else {
                    // Any non-tap release counts as the end of a drag and cancels pending tap
                    // counting.
                    if (listener != null) {
                        listener.onDragEnd();
                    }
                    clickCount = 0;
                }
                // Docks the content at a screen edge or keeps the handle visible, then hides the
                // handle after 2 s.
                settleAndHide();
                isDragging = false;
                break;
        }
        return true;
    }

    /**
     * Limits a width to [minWidth, maxWidth], with maxWidth tested first; for example 50 with
     * limits 200 and 800 gives 200.
     */
    private int clampWidth(int newWidth) {
        if (newWidth > maxWidth) {
            newWidth = maxWidth;
        }
        if (newWidth < minWidth) {
            newWidth = minWidth;
        }
        return newWidth;
    }

    public FloatWindowView(Context context, FloatWindowParams params, WindowManager.LayoutParams windowParams) {
        super(context);
        this.floatParams = params;
        this.windowParams = windowParams;
        handler = new Handler(Looper.getMainLooper());
        init();
    }

    /**
     * Exceptions from loading params or inflating are only printed, which leaves fields such as
     * contentWrap unset.
     */
    private void init() {
        try {
            loadParams();
            inflateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadParams() {
        context = getContext();
        windowManager = WindowManagerHelper.getWindowManager(context);
        topBound = floatParams.topBound;
        screenWidth = floatParams.screenWidth;
        // With screenHeight 2000 and topBound 80, maxY is 1920.
        maxY = floatParams.screenHeight - topBound;
        edgeSize = floatParams.edgeSize;
        maxWidth = floatParams.maxWidth;
        minWidth = floatParams.minWidth;
        aspectRatio = floatParams.aspectRatio;
        posX = floatParams.x;
        posY = floatParams.y;
    }

    /**
     * Wires the handle, content and close button listeners and sizes the content from
     * floatParams.contentWidth at the fixed aspect ratio.
     */
    private void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_submit_bot_sevice, null);
        contentWrap = view.findViewById(R.id.content_wrap);
        zoomButton = view.findViewById(R.id.iv_zoom_btn);
        zoomButton.setOnTouchListener(zoomTouchListener);
        contentWrap.setOnTouchListener(dragTouchListener);
        view.findViewById(R.id.iv_close)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                });
        int w = floatParams.contentWidth;
        int h = (int) (w * aspectRatio);
        setContentSize(w, h);
        addView(view);
        // The window size update is posted so it runs after the view is attached, since
        // updateViewLayout acts on a view already added to the window manager.
        contentWrap.post(() -> {
            updateWindowSize(w, h);
        });
    }

    public void setWindowType(int overlayWindowType) {
    }

    private boolean isZoomShown = false;

    /**
     * Shows the handle once per shown period and insets the content by edgeSize on the left and
     * top, which moves it away from the handle corner.
     */
    private void showZoomButton() {
        if (!isZoomShown) {
            setMargins(edgeSize, edgeSize, 0, 0);
            zoomButton.setVisibility(VISIBLE);
            contentWrap.setBackgroundColor(getResources().getColor(R.color.float_window_bg_border_edit));
            isZoomShown = true;
        }
    }

    /**
     * Changes only the content size; the window itself is fitted later in onDragEnd.
     */
    private void resizeBy(int offsetX) {
        int w = contentWrap.getWidth() + offsetX;
        w = clampWidth(w);
        int h = (int) (w * aspectRatio);
        setContentSize(w, h);
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideZoomButtonNow();
        }
    };

    private void settleAndHide() {
        hideZoomButton();
        scheduleHide();
    }

    /**
     * A window at x ≤ 0 or y ≤ topBound hides the handle and moves the content's margins to the
     * free sides; otherwise the handle stays visible until the scheduled hide.
     */
    private void hideZoomButton() {
        final boolean leftEffective = windowParams.x <= 0;
        final boolean topEffective = windowParams.y <= topBound;
        if (!leftEffective && !topEffective) {
            showZoomButton();
            return;
        }
        hideZoomButtonNow();

        if (leftEffective && topEffective) {
            setMargins(0, 0, edgeSize, edgeSize);
        } else if (leftEffective) {
            setMargins(0, edgeSize, edgeSize, 0);
        } else if (topEffective) {
            setMargins(edgeSize, 0, 0, edgeSize);
        }
    }

    /**
     * Restarts the 2 s timer, so only the last request hides the handle.
     */
    private void scheduleHide() {
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 2000);
    }

    /**
     * Does nothing while windowManager is null, leaving windowParams unchanged.
     */
    private synchronized void updateWindowSize(int width, int height) {
        if (windowManager != null) {
            windowParams.width = width;
            windowParams.height = height;
            windowManager.updateViewLayout(this, windowParams);
        }
    }

    private synchronized void updateWindowPosition(int x, int y) {
        if (windowManager != null) {
            windowParams.x = x;
            windowParams.y = y;
            windowManager.updateViewLayout(this, windowParams);
        }
    }

    /**
     * Keeps the content within x in [0, screenWidth) and y in [topBound, maxY); screenWidth 1080,
     * width 400 and x 900 give x = 679, the -1 keeping the right edge inside.
     */
    private void clampPosition() {
        int right = contentWrap.getWidth() + windowParams.x;
        if (right >= screenWidth) {
            windowParams.x = screenWidth - contentWrap.getWidth() - 1;
        }
        if (windowParams.x <= 0) {
            windowParams.x = 0;
        }
        int bottom = contentWrap.getHeight() + windowParams.y;
        if (bottom >= maxY) {
            windowParams.y = maxY - contentWrap.getHeight() - 1;
        }
        if (windowParams.y <= topBound) {
            windowParams.y = topBound;
        }
    }

    /**
     * Clamps the width and derives the height, but resizes only the window; the content keeps its
     * own size.
     */
    private void setWidthForContent(int w) {
        w = clampWidth(w);
        int h = (int) (w * aspectRatio);
        updateWindowSize(w, h);
    }

    /**
     * Assumes contentWrap's parent is a RelativeLayout, since its layout params are cast to that
     * type.
     */
    private void setMargins(int left, int top, int right, int bottom) {
        if (contentWrap != null) {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentWrap.getLayoutParams();
            contentParams.setMargins(left, top, right, bottom);
            contentWrap.setLayoutParams(contentParams);
        }
    }

    private void setContentSize(int w, int h) {
        if (contentWrap != null) {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentWrap.getLayoutParams();
            contentParams.height = h;
            contentParams.width = w;
            contentWrap.setLayoutParams(contentParams);
        }
    }

    /**
     * Clears isZoomShown, so the next showZoomButton call inserts the margins and the edit
     * background again.
     */
    private void hideZoomButtonNow() {
        isZoomShown = false;
        zoomButton.setVisibility(GONE);
        contentWrap.setBackgroundColor(getResources().getColor(R.color.float_window_bg_border_normal));
    }

}
