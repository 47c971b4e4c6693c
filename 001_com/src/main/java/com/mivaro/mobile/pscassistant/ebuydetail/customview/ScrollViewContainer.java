/*
 * Stacks a scrollable content view above a bottom view and lets a vertical drag move both
 * together, between showing the content (offsetY 0, position 0) and showing the bottom view
 * (offsetY at minus the container height, position 1). dispatchTouchEvent changes offsetY while
 * the finger moves, but only when flags set by touch listeners on the inner views say the content
 * is scrolled to its end or the web view to its top. onLayout places both children at that offset.
 * On release, a drag stopped between the ends is finished by ScrollTimer, whose background ticks
 * go through ScrollHandler and move offsetY 6.5 px per tick.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 商品详情页面滚动控件
 * 1.上下滚动直接滚动
 */
public class ScrollViewContainer extends RelativeLayout {
    private boolean initialized = false;
    /**
     * Kept between 0 and minus the container's measured height; both children are shifted by it in
     * onLayout.
     */
    private float offsetY;            // 子view当前y坐标
    private VelocityTracker velocityTracker;  // 速度追踪器
    private float lastTouchY;         // 上次滑动的y坐标
    private ScrollTimer scroller;     // 定时器
    /**
     * 0 animates toward the bottom view, 1 back toward the content, and 2 makes the next tick stop
     * the timer.
     */
    private int state = 2;            // 当前滚动的状态
    public int position = 0;         // 底部或者顶部
    /**
     * Last position given to the listener. ACTION_UP and onLayout decide by this value, and it
     * changes only when no gesture is in progress, so during a drag it still holds the position
     * from before the drag.
     */
    private int reportedPosition = 0;


    private View contentView;

    private View bottomView;

    private View webView;

    private View arrowView;

    private RotateAnimation showAnimation;

    private RotateAnimation hideAnimation;

    /**
     * Counts moves in this gesture that were left to the children. The container drags only while
     * it is 0, so once a child has scrolled, the container does not drag for the rest of the
     * gesture.
     */
    private int moveCount;

    /**
     * While true, onLayout does not report position changes. It is set for the length of each
     * gesture, so the listener hears about a change only after the finger lifts.
     */
    private boolean locked = false;

    /**
     * 滚动到底部
     */
    private boolean scrollViewAtBottom;

    /**
     * 图文详情位置
     */
    private boolean webAtTop;



    /**
     * Extra downward shift applied in onLayout while the bottom view is the reported position.
     */
    private int headerOffset = 0;

    private OnPositionChangeListener stateListener;
    public interface OnPositionChangeListener{
        void onPositionChanged(int position);
    }

    public ScrollViewContainer setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public ScrollViewContainer(Context context) {
        super(context);
        init();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The handler field initializer has already run at this point, because field initializers
        // run before the constructor body calls init().
        scroller = new ScrollTimer(handler);

        // Both rotations turn the arrow about its centre in 250 ms and keep their end angle, so
        // the arrow stays flipped once the animation ends.
        showAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showAnimation.setInterpolator(new LinearInterpolator());
        showAnimation.setDuration(250);
        showAnimation.setFillAfter(true);
        hideAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideAnimation.setInterpolator(new LinearInterpolator());
        hideAnimation.setDuration(250);
        hideAnimation.setFillAfter(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                locked = true;
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                lastTouchY = event.getY();
                velocityTracker.addMovement(event);
                moveCount = 0;
                break;
            }
            case MotionEvent.ACTION_UP: {
                locked = false;
                lastTouchY = event.getY();
                velocityTracker.addMovement(event);
                // Velocity is measured in pixels per 700 ms, and the 500 threshold below uses the
                // same unit. A negative value means the finger moved up.
                velocityTracker.computeCurrentVelocity(700);
                float velocity = velocityTracker.getYVelocity();
                // Only a drag left between the two ends needs an animated snap. When offsetY is
                // exactly 0 or minus the height, nothing moves and the tracker is kept for the
                // next ACTION_DOWN to clear.
                if(offsetY!=0&&offsetY!=-getMeasuredHeight()){
                    if(Math.abs(velocity)<500){
                        // On a slow release from the content, a drag of at least 50 px up goes on
                        // to the bottom view. Anything less snaps back: with offsetY -30, state
                        // becomes 1.
                        if(reportedPosition==0){
                            if(offsetY<=-50){
                                state = 0;
                            }else{
                                state = 1;
                            }
                        }else if(reportedPosition==1){
                            // With a height of 1000, an offsetY of -940 is above -950, so the view
                            // returns to the content. At -970 it stays on the bottom view.
                            if(offsetY>-getMeasuredHeight()+50){
                                state = 1;
                            }else{
                                state = 0;
                            }
                        }
                    }else{
                        // A fast release follows the finger's direction, whatever the distance
                        // dragged.
                        if(velocity < 0) {
                            state = 0;
                        }else{
                            state = 1;
                        }
                    }
                    // Ticks every 2 ms until the handler finds the view at an end.
                    scroller.start(2);
                    try {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    } catch (Exception e) {
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                velocityTracker.addMovement(event);
                // The flags are set by the child listeners during super.dispatchTouchEvent, which
                // runs after this switch. This event is therefore judged by the state seen on the
                // previous event.
                if (scrollViewAtBottom&&position==0&&moveCount == 0) {
                    offsetY += event.getY() - lastTouchY;
                    if (offsetY > 0) {
                        offsetY = 0;
                        position = 0;
                    } else if (offsetY < -getMeasuredHeight()) {
                        offsetY = -getMeasuredHeight();
                        position = 1;
                    }
                    // Past 8 px of drag, the event is rewritten as a cancel before it reaches the
                    // children, so they stop scrolling or clicking while the container moves.
                    if(offsetY<-8){
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    // The arrow shows the flipped state once the drag passes the same 50 px
                    // threshold that ACTION_UP uses.
                    if(offsetY<=-50){
                        updateArrow(1);
                    }else{
                        updateArrow(2);
                    }
                } else if(webAtTop&&position==1&&moveCount==0){
                    offsetY += event.getY() - lastTouchY;
                    if (offsetY < -getMeasuredHeight()) {
                        offsetY = -getMeasuredHeight();
                        position = 1;
                    } else if (offsetY > 0) {
                        offsetY = 0;
                        position = 0;
                    }
                    // This mirrors the content case. More than 8 px of pull-down from the bottom
                    // end cancels the children's gesture.
                    if (offsetY > 8 - getMeasuredHeight()) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    if(offsetY>-getMeasuredHeight()+50){
                        updateArrow(2);
                    }else{
                        updateArrow(1);
                    }
                }else{
                    moveCount++;
                }
                lastTouchY = event.getY();
                // Layout is requested on every move so onLayout repositions the children at the
                // new offset.
                requestLayout();
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger going down or up sets a nonzero count, so the next move is not
                // taken as a container drag.
                moveCount = -1;
                break;
        }
        try {
            super.dispatchTouchEvent(event);
        } catch (Exception e) {

        }
        // Returning true keeps the rest of the gesture coming to this container, whatever the
        // children returned.
        return true;
    }

    // tag 2: arrow rotated by showAnimation, tag 1: arrow rotated back by hideAnimation
    private void updateArrow(int newDirection){
        // The arrow tag must hold an Integer; bindViews sets it.
        if(arrowView==null)return;
        int oldDirection = (Integer) arrowView.getTag();
        // The tag guard starts an animation only when the direction actually changes, so repeated
        // moves on the same side do not restart it.
        if(oldDirection!=2&&newDirection==1){
            arrowView.setTag(2);
            arrowView.clearAnimation();
            arrowView.startAnimation(showAnimation);
        }else if(oldDirection!=1&&newDirection==2){
            arrowView.setTag(1);
            arrowView.clearAnimation();
            arrowView.startAnimation(hideAnimation);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int topE = (int) offsetY ;
        // A position change is reported once per change, from layout, and only outside a gesture.
        if(stateListener!=null&&reportedPosition!=position&&!locked){
            reportedPosition = position;
            stateListener.onPositionChanged(reportedPosition);
        }
        // While the bottom view is reported and the content is at least partly off screen, both
        // children sit headerOffset pixels lower.
        if (offsetY < 0&&reportedPosition==1) {
            topE = (int) (offsetY + headerOffset);
        }
        if (contentView != null) {
           // The bottom view is placed directly under the content's measured height. With offsetY
           // -1000 and a 1000 px content, the bottom view's top is at 0.
           contentView.layout(0,topE, getMeasuredWidth(), contentView.getMeasuredHeight()+topE);
            if (bottomView != null) {
                bottomView.layout(0,contentView.getMeasuredHeight()+topE, getMeasuredWidth(),
                        topE + contentView.getMeasuredHeight()+bottomView.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children 0 and 1 are taken only on the first measure. If bindViews runs before that
        // measure, its content and bottom references are replaced here.
        if (!this.initialized) {
            this.initialized = true;
            this.contentView = getChildAt(0);
            this.bottomView = getChildAt(1);
        }
    }

    private OnTouchListener scrollViewBottomListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent e) {
            ScrollView v = (ScrollView) view;
            // The content counts as at its end when its scroll reaches child height minus
            // viewport. For example, with a 3000 px child in a 1200 px viewport, that means
            // scrollY of at least 1800.
            if (v.getScrollY() >= (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())&&position==0) {
                scrollViewAtBottom = true;
            }else{
                scrollViewAtBottom = false;
            }
            // Returning false lets the inner view still handle the touch itself.
            return false;
        }
    };

    private OnTouchListener webViewTopListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            WebView v = (WebView) view;
            // Pull-down from the bottom view is allowed only when the web view is scrolled to its
            // top and the bottom view is the current position.
            if (v.getScrollY() <= 0&&position==1) {
                webAtTop = true;
            }else{
                webAtTop = false;
            }
            return false;
        }
    };

    private OnTouchListener gridViewTopListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            GridView v = (GridView) view;
            if (v.getScrollY() <= 0&&position==1) {
                webAtTop = true;
            }else{
                webAtTop = false;
            }
            return false;
        }
    };

    private OnTouchListener scrollViewTopListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            ScrollView v = (ScrollView) view;
            if (v.getScrollY() <= 0&&position==1) {
                webAtTop = true;
            }else{
                webAtTop = false;
            }
            return false;
        }
    };

    public void bindViews(ScrollView contentView, View bottomView, View arrowView) {
        this.arrowView = arrowView;
        this.contentView = contentView;
        this.bottomView = bottomView;
        // Only the content view gets a listener here; the top check for the bottom side comes from
        // setWebView.
        this.contentView.setOnTouchListener(scrollViewBottomListener);
        arrowView.setTag(2);
    }

    public void setWebView(View webView){
        this.webView = webView;
        this.webView.setOnTouchListener(webViewTopListener);
    }

    /**
     * 设置滚动状态：0 滑向底部视图，1 滑回内容，2 停止
     */
    public void setState(int state){
        // Only stores the value. It takes effect on the next timer tick, if one is running or
        // later started.
        this.state = state;
    }

    /**
     * 标记当前停在底部视图（true）还是内容（false）
     */
    public void setExpanded(boolean expanded){
        // Offset is not moved; the change is only reported to the listener on the next layout
        // outside a gesture.
        position = expanded ? 1 : 0;
    }

    public void setHeaderOffset(int offset){
        headerOffset = offset;
    }

    public void reset(){
        // Animates back to the content and scrolls the content to its top. It then clears both
        // edge flags, so the next drag waits for fresh listener checks.
        state = 1;
        scroller.start(2);
        if(contentView!=null){
            contentView.scrollTo(0,0);
        }
        scrollViewAtBottom=false;
        webAtTop=false;
    }

    public void setStateListener(OnPositionChangeListener listener){
        stateListener = listener;
    }

    private final Handler handler = new ScrollHandler(this);

    /**
     * Messages posted from the Timer thread are handled on the looper of the thread that built
     * this handler, which is the constructing thread. The weak reference lets the view be
     * collected while ticks are still queued.
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<ScrollViewContainer> containerRef = null;

        ScrollHandler(ScrollViewContainer viewContainer) {
            containerRef = new WeakReference<ScrollViewContainer>(viewContainer);
        }

        @Override
        public void handleMessage(Message msg) {
            if (containerRef.get() != null) {
                ScrollViewContainer container = containerRef.get();
                // A view already at 0 only gets a layout pass on this tick.
                if(container.offsetY == 0){
                    container.requestLayout();
                    return;
                }
                if(container.state == 0){
                    // Each tick moves 6.5 px. From offsetY -50, returning to 0 takes 8 ticks, and
                    // the last tick clamps the value to 0.
                    container.offsetY -= 6.5f;
                    if(container.offsetY<=-container.getMeasuredHeight()){
                        container.offsetY = -container.getMeasuredHeight();
                        container.state = 2;
                        container.position = 1;
                    }
                }else if(container.state == 1) {
                    container.offsetY += 6.5f;
                    if(container.offsetY>=0){
                        container.offsetY = 0;
                        container.state = 2;
                        container.position = 0;
                    }
                }else{
                    // A tick that arrives in state 2 stops the timer.
                    container.scroller.stop();
                }
                container.requestLayout();
            }
        }
    }

    public void release(){
        if(handler!=null){
            // Removes queued tick messages and cancels the timer thread, then drops the timer
            // object.
            handler.removeCallbacksAndMessages(null);
        }
        if(scroller!=null) {
            scroller.stop();
            scroller = null;
        }
    }

    private static class ScrollTimer {
        private Timer timer;
        private TimerTickTask timerTask;
        private Handler handler;

        public ScrollTimer(Handler handler) {
            this.handler = handler;
            timer = new Timer();
        }

        public void start(long tick) {
            // Cancelling the previous task ensures only one task posts ticks at a time.
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            timerTask = new TimerTickTask(handler);
            // A cancelled Timer cannot schedule again, so a new one is made after stop().
            if (timer == null) {
                timer = new Timer();
            }
            // Runs at once, then every tick milliseconds, on the Timer's background thread.
            timer.schedule(timerTask, 0, tick);
        }

        public void stop(){
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if(timer!=null){
                timer.cancel();
                timer = null;
            }
        }

        private static class TimerTickTask extends TimerTask  {
            private Handler handler;

            public TimerTickTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {
                // The empty message only signals a tick; ScrollHandler reads no content from it.
                handler.obtainMessage().sendToTarget();
            }

        }
    }

}
