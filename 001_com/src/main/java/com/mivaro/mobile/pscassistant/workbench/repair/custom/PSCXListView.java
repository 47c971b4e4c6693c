/*
 * An ExpandableListView with a pull-down-to-refresh header. onTouchEvent tracks vertical drags
 * while the first row is visible, and onPull grows the RefreshHeader by the drag distance divided
 * by 1.8. On release, a refresh starts if the header is taller than its content height, and then
 * resetHeader animates the header back with a Scroller that computeScroll steps each frame.
 * refreshing and headerContentHeight are the state shared across these steps; headerContentHeight
 * is only known after the header's first layout.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

/**
 * Description 可以刷新的ListView
 */
public class PSCXListView extends ExpandableListView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A value of -1 means no previous touch position is recorded; onTouchEvent treats it as the
     * start of a gesture.
     */
    private float lastY = -1;
    private Scroller scroller;
    private AbsListView.OnScrollListener scrollListener;

    private boolean pullRefreshEnabled = true;
    /**
     * Set true when a release passes the threshold; while it is true, resetHeader keeps the header
     * open instead of hiding it.
     */
    private boolean refreshing = false;
    private boolean hasAdapter = false;
    public RefreshHeader headerView;
    private LoadMoreFooter footer;
    private RelativeLayout headerContent;
    @SuppressWarnings("unused")
    private TextView headerTime;
    /**
     * The threshold height for the ready and refresh states; it stays 0 until the first global
     * layout measures the header content.
     */
    private int headerContentHeight;
    /**
     * 0 means the Scroller drives the header height; any other value means it drives the footer's
     * bottom margin.
     */
    private int scrollTarget;
    private int lastPosition = -1;
    private OnRefreshListener refreshListener;
    private SharedPreferences preferences;

    public PSCXListView(final Context context) {
        super(context);
        init(context);
    }

    public PSCXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PSCXListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this,
                changeQuickRedirect, false, 29405, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }

        // A decelerating interpolator makes the header slow down as it settles back into place.
        scroller = new Scroller(context, new DecelerateInterpolator());

        // init header view
        headerView = new RefreshHeader(context);
        // The inner content view is kept only so its laid-out height can serve as the refresh
        // threshold.
        headerContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
        headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        addHeaderView(headerView);


        footer = new LoadMoreFooter(context);

        // init header height
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {

                        if (PatchProxy.proxy(new Object[]{}, this,
                                changeQuickRedirect, false, 29420,
                                new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }

                        headerContentHeight = headerContent.getHeight();
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {

        if (PatchProxy.proxy(new Object[]{adapter}, this,
                changeQuickRedirect, false, 29406,
                new Class[]{ExpandableListAdapter.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only records that an adapter was set; the adapter itself is still passed to the
        // superclass below.
        if (!hasAdapter) {
            hasAdapter = true;
        }

        super.setAdapter(adapter);
    }

    /*
     * Tells an OnScrollAttachListener that the list has scrolled.
     */
    private void notifyScroll() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                29412, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Only listeners that implement OnScrollAttachListener get the callback; plain scroll
        // listeners are skipped.
        if (scrollListener instanceof OnScrollAttachListener) {
            ((OnScrollAttachListener) scrollListener).onAttach(this);
        }
    }

    private void onPull(float delta) {

        if (PatchProxy.proxy(new Object[]{new Float(delta)}, this,
                changeQuickRedirect, false, 29413, new Class[]{float.class},
                Void.TYPE).isSupported) {
            return;
        }

        // delta may be negative, which shrinks the header; setVisibleHeight clamps the result at
        // 0.
        headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
        if (pullRefreshEnabled && !refreshing) { // 未处于刷新状态，更新箭头
            // getVisibleHeight reports the last laid-out height, so this check uses the height
            // from before the change just requested.
            if (headerView.getVisibleHeight() > headerContentHeight) {
                headerView.setState(RefreshHeader.STATE_READY);
            } else {
                headerView.setState(RefreshHeader.STATE_NORMAL);
            }
        }
        // Keeps the list pinned to the top while the header resizes, so the drag changes the
        // header height instead of scrolling rows.
        setSelection(0); // scroll to top each time
    }

    /**
     * reset header view's height.
     */
    private void resetHeader() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                29414, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        int height = headerView.getVisibleHeight();

        // Skip only when hidden or already fully open during a refresh. Example with a 100 px
        // content height: a header of 150 px while refreshing scrolls from 150 to 100 (dy -50); a
        // header of 150 px when not refreshing scrolls from 150 to 0 (dy -150); each takes 400 ms.
        if (height == 0) // not visible.
            return;
        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && height <= headerContentHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (refreshing && height > headerContentHeight) {
            finalHeight = headerContentHeight;
        }
        scrollTarget = 0; // header
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        // trigger computeScroll
        invalidate();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onTouchEvent(MotionEvent ev) {

        PatchProxyResult proxyResult;

        proxyResult = PatchProxy.proxy(new Object[]{ev}, this,
                changeQuickRedirect, false, 29418, new Class[]{MotionEvent.class},
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        // Covers a gesture whose ACTION_DOWN never reached this view, so the first move does not
        // produce a huge delta.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pull only when the top row is showing, and either the header is already open (so
                // dragging up closes it) or the finger moves down.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    onPull(deltaY / 1.8f); // RATIO
                    notifyScroll();
                    // The visible height in pixels is used as the angle in degrees, so a 50 px
                    // header turns the icon 50 degrees.
                    headerView.rotateArrow(headerView.getVisibleHeight());
                }
                break;
            // UP, CANCEL and any other action end the gesture, so lastY returns to the sentinel
            // value.
            default:
                lastY = -1; // reset

                if (getFirstVisiblePosition() == 0) { // invoke refresh
                    // A refresh needs pull-refresh enabled, a listener, and a header taller than
                    // its content height.
                    if (pullRefreshEnabled && refreshListener != null
                            && headerView.getVisibleHeight() > headerContentHeight) {
                        refreshing = true;
                        headerView.setState(RefreshHeader.STATE_REFRESHING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }

                    }
                    // Runs whether or not a refresh started, either keeping the header at full
                    // content height or scrolling it away.
                    resetHeader();
                }
                break;
        }
        // Always passes the event on, so normal list scrolling and clicks keep working alongside
        // the pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                29419, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // While the Scroller is running, its current y is applied to the header or footer, and
        // postInvalidate schedules the next frame until the scroll finishes.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            notifyScroll();
        }
        super.computeScroll();
    }

    /**
     * Called once per release that passes the threshold.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * A scroll listener that is also told, through notifyScroll, each time the header is pulled or
     * animated.
     */
    public interface OnScrollAttachListener extends AbsListView.OnScrollListener {
        void onAttach(View attachedView);
    }
}
