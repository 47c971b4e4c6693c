/*
 * Shows a panel that slides in over the current Activity's content and slides out before it is
 * removed. The constructor builds the view tree, loads the in and out animations and then calls
 * initEvents. show() attaches the outer overlay to the Activity's content view and animates the
 * inner contentContainer; dismiss() animates the panel out and removes the overlay afterwards.
 * Subclasses fill contentContainer and look up their widgets through findView. Most methods first
 * offer their call to PatchProxy and skip their own body when the proxy result reports
 * isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bigkoo.pickerview_new.b.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.animation.SlideAnimUtil;

public class BasePickerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ViewGroup contentContainer;

    private Context context;
    private ViewGroup decorContent;
    private ViewGroup outmostContainer;

    private Animation outAnimation;
    private Animation inAnimation;

    /**
     * Full width, only as tall as its content, and pinned to the bottom of the overlay. initViews
     * applies it to contentContainer, so the panel sits at the bottom of the screen.
     */
    private final FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

    /**
     * Read by createInAnimation and createOutAnimation to pick the slide animation. Field
     * initialisers run before the constructor body, so this is already BOTTOM when initAnimation
     * runs from the constructor.
     */
    private int gravity = Gravity.BOTTOM;

    /** The overlay colour behind the panel (layout_basepickerview) */
    private static final int DIM_COLOR = 0x60000000;

    /**
     * Optional. It is called with this picker only after the overlay has been removed; null is
     * allowed and is skipped.
     */
    private b dismissListener;
    /**
     * True from the moment the out animation starts until the posted removal runs. dismiss()
     * returns early while it is set, so repeated taps start only one out animation and one
     * removal.
     */
    private boolean isDismissing;

    /**
     * Attached to the overlay by setOutsideTouchable(true). It dismisses on the first finger-down
     * and returns false for every event, so the listener never consumes the touch and the view's
     * own touch handling still runs.
     */
    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 28088, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                return false;
            } else {
                return false;
            }
        }
    };

    /**
     * context must be an Activity: initViews casts it to reach the window's content view, and a
     * plain Context fails there with a ClassCastException. Subclass constructor bodies run after
     * all three init calls, so contentContainer already exists when they inflate into it.
     */
    public BasePickerView(Context context) {
        this.context = context;

        initViews();
        initAnimation();
        initEvents();
    }

    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        decorContent = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against decorContent to get layout parameters, but not attached (false); show()
        // attaches it later. The MATCH_PARENT params set next make it cover the whole content
        // area.
        outmostContainer = (ViewGroup) layoutInflater.inflate(R.layout.layout_basepickerview, decorContent, false);
        outmostContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = (ViewGroup) outmostContainer.findViewById(R.id.content_container);
        contentContainer.setLayoutParams(containerParams);
    }

    public void initAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both animations are created once and reused for every show and dismiss.
        inAnimation = createInAnimation();
        outAnimation = createOutAnimation();
    }

    /**
     * Empty hook. Subclasses may override it to wire listeners once the views and animations
     * exist.
     */
    public void initEvents() {
    }

    private void addAndShow(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28078, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The overlay is added on top of the existing content children. Only the inner panel is
        // animated, so the overlay background appears at once while the panel slides in.
        decorContent.addView(view);
        contentContainer.startAnimation(inAnimation);
    }

    public void show() {
        // The isShowing check keeps show() from adding the same overlay twice. A view that already
        // has a parent cannot be added again.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28079, new Class[0], Void.TYPE).isSupported || isShowing()) {
            return;
        }
        addAndShow(outmostContainer);
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28080, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Decided by the view tree, not by a flag. It is true from show() until the posted removal
        // in dismiss() runs, so it still reports true while the out animation plays.
        return decorContent.findViewById(R.id.outmost_container) != null;
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28081, new Class[0], Void.TYPE).isSupported || isDismissing) {
            return;
        }
        // A new listener is set on the shared outAnimation on each dismiss, replacing any earlier
        // one.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 28086, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The removal is posted rather than done inside onAnimationEnd, so it runs only
                // after the animation callback has returned.
                decorContent.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28087, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        decorContent.removeView(outmostContainer);
                        // Reset together with the removal, so dismiss() works again after the next
                        // show().
                        isDismissing = false;
                        if (dismissListener != null) {
                            dismissListener.a(BasePickerView.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnimation);
        isDismissing = true;
    }

    public Animation createInAnimation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28082, new Class[0], Animation.class);
        if (proxy.isSupported) {
            return (Animation) proxy.result;
        }
        // getSlideAnim returns the animation resource id that loadAnimation then loads. The
        // boolean selects entering (true) or leaving (false).
        int res = SlideAnimUtil.getSlideAnim(gravity, true);
        Animation animation = AnimationUtils.loadAnimation(context, res);

        return animation;
    }

    public Animation createOutAnimation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28083, new Class[0], Animation.class);
        if (proxy.isSupported) {
            return (Animation) proxy.result;
        }
        int res = SlideAnimUtil.getSlideAnim(gravity, false);
        Animation animation = AnimationUtils.loadAnimation(context, res);

        return animation;
    }

    public BasePickerView setOutsideTouchable(boolean touchable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(touchable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28084, new Class[]{Boolean.TYPE}, BasePickerView.class);
        if (proxy.isSupported) {
            return (BasePickerView) proxy.result;
        }
        // Looks up the view with id outmost_container within the inflated overlay and puts the
        // dismiss-on-touch listener on it. Passing false removes the listener, so touches there no
        // longer dismiss. Returns this for chaining.
        View view = outmostContainer.findViewById(R.id.outmost_container);
        if (touchable) {
            view.setOnTouchListener(outsideTouchListener);
        } else {
            view.setOnTouchListener(null);
        }

        return this;
    }

    public BasePickerView setOnDismissListener(b onDismissListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onDismissListener}, this, changeQuickRedirect, false, 907001, new Class[]{b.class}, BasePickerView.class);
        if (proxy.isSupported) {
            return (BasePickerView) proxy.result;
        }
        this.dismissListener = onDismissListener;
        return this;
    }

    /**
     * Whether a touch outside the bottom panel dismisses the picker.
     */
    public void setCancelable(boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 907003, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setOutsideTouchable(cancelable);
    }

    /**
     * Whether the screen behind the panel is dimmed while the picker shows.
     */
    public void setBackgroundDimmed(boolean dimmed) {
        if (PatchProxy.proxy(new Object[]{new Byte(dimmed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 907004, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Changes the overlay's own background. DIM_COLOR is ARGB black with alpha 0x60 (96 of
        // 255); TRANSPARENT lets the content behind show through unchanged.
        outmostContainer.setBackgroundColor(dimmed ? DIM_COLOR : Color.TRANSPARENT);
    }

    public View findView(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 28085, new Class[]{Integer.TYPE}, View.class);
        // Searches only contentContainer, so ids elsewhere in the overlay are not found. Returns
        // null when no view has the id.
        return proxy.isSupported ? (View) proxy.result : contentContainer.findViewById(id);
    }
}
