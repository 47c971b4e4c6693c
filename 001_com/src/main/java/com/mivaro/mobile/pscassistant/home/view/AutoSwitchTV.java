/*
 * Shows one notice title at a time from a NoticeAdapter and slides to the next every five seconds.
 * setAdapter clears the children and hides the switcher when there are no notices. Otherwise it
 * makes itself the view factory, builds the in and out animations and shows the notice at
 * currentIndex. startAutoSwitch starts a background thread that only sleeps and sends empty
 * messages to switchHandler, which advances currentIndex with wrap-around and shows the next
 * notice. The volatile detached flag ends that loop, onAttachedToWindow starts a fresh thread, and
 * a tap on a shown title calls the OnNoticeClickListener.
 */
package com.mivaro.mobile.pscassistant.home.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.home.bean.PSCNoticeModel;

/**
 * <p>Title:AutoSwitchTV </p>
 * <p>Description: 公告字符串循环切换 </p>
 */
public class AutoSwitchTV extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private FlipAnimation inAnimation;
    private FlipAnimation outAnimation;
    /**
     * Kept across setAdapter calls. With index 4 and a new adapter of 3 notices, nothing is shown
     * at first; the next tick moves to 5, wraps to 0 and shows notice 0.
     */
    private int currentIndex = 0;
    /**
     * Cached by setAdapter; the handler wraps against it.
     */
    private int count = 0;
    private boolean running = false;
    /**
     * Volatile because the main thread writes it and the switch thread reads it in its loop
     * condition.
     */
    private volatile boolean detached = false;
    private NoticeAdapter adapter;
    private OnNoticeClickListener listener;


    public AutoSwitchTV(Context context) {
        this(context, null);
    }

    public AutoSwitchTV(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setAdapter(NoticeAdapter adapter) {
        if (!PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 22592, new Class[]{NoticeAdapter.class}, Void.TYPE).isSupported) {
            // Clearing first lets setFactory add its two children again, since a ViewSwitcher
            // refuses a third child.
            removeAllViews();
            if (adapter == null || adapter.getCount() == 0) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            this.adapter = adapter;
            count = adapter.getCount();
            // makeView is called here only to check that context is set, and its inflated view is
            // thrown away. setFactory then has the switcher call makeView for its two children.
            if (makeView() != null) {
                setFactory(this);
            }
            // These are built here but put on the switcher only by updateAnimations at the first
            // tick. So on the first setAdapter call, the notice switches in without them.
            inAnimation = createAnimation(400, true);
            outAnimation = createAnimation(300, false);

            int size = this.adapter.getCount();
            if (currentIndex < size && makeView() != null) {
                showNotice(this.adapter.getNotice(currentIndex));
            }
        }
    }

    @Override
    public View makeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22593, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            if (context != null) {
                return LayoutInflater.from(context).inflate(R.layout.notice_top_item_home_layout, null);
            }
            return null;
        }
    }

    private FlipAnimation createAnimation(int dur, boolean reverse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dur), new Byte(reverse ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22594, new Class[]{Integer.TYPE, Boolean.TYPE}, FlipAnimation.class);
        if (result.isSupported) {
            return (FlipAnimation) result.result;
        } else {
            FlipAnimation animation = new FlipAnimation(reverse);
            animation.setDuration(dur);
            // The transform is dropped when the animation ends, so the view comes to rest at its
            // normal position.
            animation.setFillAfter(false);
            animation.setInterpolator(new AccelerateInterpolator());
            return animation;
        }
    }

    public void startAutoSwitch() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22595, new Class[0], Void.TYPE).isSupported) {
            if (!running) {
                running = true;
                // A single notice never starts the thread. running still becomes true, so later
                // calls do nothing.
                if (count > 1 && switchThread != null) {
                    switchThread.start();
                }
            }
        }
    }

    private void showNotice(PSCNoticeModel notice) {
        if (!PatchProxy.proxy(new Object[]{notice}, this, changeQuickRedirect, false, 22596, new Class[]{PSCNoticeModel.class}, Void.TYPE).isSupported) {
            // The hidden child is filled first, then showNext brings it in. Any exception along
            // the way is logged and that notice is skipped.
            View v = getNextView();
            try {
                TextView tv = v.findViewById(R.id.tv_1);
                tv.setText(notice.getNoticeName());
                tv.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22601, new Class[]{View.class}, Void.TYPE).isSupported) {
                            if (listener != null) {
                                listener.onNoticeClick();
                            }
                        }
                    }
                });

                showNext();
            } catch (Exception e) {
                SuningLog.e("AutoSwitchTV", e);
            }
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    /**
     * 会自动更新Animation
     */
    private void updateAnimations() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22597, new Class[0], Void.TYPE).isSupported) {
            if (getInAnimation() != inAnimation) {
                setInAnimation(inAnimation);
            }
            if (getOutAnimation() != outAnimation) {
                setOutAnimation(outAnimation);
            }
        }
    }

    /**
     * Posts a tick every 5000 ms for as long as running is true and the view is attached. Views are touched only in
     * switchHandler, on the thread that created it. An interrupted sleep is logged and the tick is
     * still sent.
     */
    private Thread switchThread = new Thread() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22599, new Class[0], Void.TYPE).isSupported) {
                // The flags are read only between sleeps. A detach during the five-second wait
                // still lets one more message be sent before the loop ends.
                while (running && !detached) {
                    try {
                        sleep(5000);
                    } catch (InterruptedException e) {
                        SuningLog.e("AutoSwitchTv", e);
                    }
                    switchHandler.sendEmptyMessage(0);
                }
            }
        }
    };

    /**
     * Holds the first thread object as a Runnable. A finished Thread cannot be started again, so
     * on reattach this loop is wrapped in a new Thread.
     */
    private final Runnable switchTask = switchThread;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // True only after a detach while the loop was running; the restart ignores the notice
        // count.
        if (detached) {
            detached = false;
            if (!switchThread.isAlive()) {
                switchThread = new Thread(switchTask);
                switchThread.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (running && switchThread.isAlive()) {
            detached = true;
        }
    }

    private Handler switchHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22600, new Class[]{Message.class}, Void.TYPE).isSupported) {
                super.handleMessage(msg);
                updateAnimations();
                if (adapter != null) {
                    // Advance and wrap against count: with 3 notices the index goes 1, 2, 0, 1.
                    currentIndex++;
                    if (currentIndex >= count) {
                        currentIndex = 0;
                    }
                    int size = adapter.getCount();
                    // The live count guards against an adapter that now holds fewer notices than
                    // count.
                    if (currentIndex < size && makeView() != null) {
                        PSCNoticeModel notice = adapter.getNotice(currentIndex);
                        showNotice(notice);
                    }
                }
            }
        }
    };

    /**
     * Slides a view vertically by the switcher's height. The in animation (reverse true) moves
     * from one height off to zero, and the out animation from zero to one height off. With a
     * height of 40, at the midpoint the in offset is -20 and the out offset is 20.
     */
    private class FlipAnimation extends Animation {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final boolean reverse;
        private Camera camera;
        private float pivotY;
        private float centerX;

        public FlipAnimation(boolean reverse) {
            this.reverse = reverse;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), new Integer(parentWidth), new Integer(parentHeight)}, this, changeQuickRedirect, false, 22602, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // getHeight and getWidth resolve to the enclosing switcher, not to the sizes passed
            // in. centerX uses integer division, so a width of 301 gives 150.
            pivotY = getHeight();
            centerX = getWidth() / 2;
        }

        @Override
        public void applyTransformation(float interpolatedTime,
                                        Transformation t) {
            if (PatchProxy.proxy(new Object[]{new Float(interpolatedTime), t}, this, changeQuickRedirect, false, 22603, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
                return;
            }

            final float centerX = this.centerX;
            final float centerY = this.pivotY;
            final Camera camera = this.camera;

            final Matrix matrix = t.getMatrix();

            camera.save();
            if (reverse) {
                camera.translate(0, this.pivotY * (interpolatedTime - 1), 0);
            } else {
                camera.translate(0, this.pivotY * (interpolatedTime), 0);
            }
            camera.getMatrix(matrix);
            camera.restore();

            // These two calls make the camera matrix act about (centerX, pivotY) instead of the
            // view's origin.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * getCount is read in setAdapter and on each tick. getNotice receives indexes below that
     * count.
     */
    public interface NoticeAdapter {
        public int getCount();

        public PSCNoticeModel getNotice(int index);
    }

    /**
     * Returns the index last advanced to, which may not have been shown if it was outside the
     * adapter's range.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public interface OnNoticeClickListener {
        public void onNoticeClick();
    }

}
