/*
 * Plays a one-second animation in which a view the size of a source view, drawn with a given
 * background, flies from that view toward a target view while shrinking and fading. prepare
 * records both views' window positions and sizes, plus the drawing offsets. startAnimation then
 * adds a transparent full-window overlay to the activity's decor view, places the flying view in
 * it, and runs translation, scale and alpha together. When the set ends, the flying view and the
 * overlay are removed again. prepare must run before startAnimation, which reads only the stored
 * fields.
 */
package com.mivaro.mobile.pscassistant.common.custom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ViewFlyAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to create views and, cast to Activity, to reach the window's decor view, so it
     * must be an Activity.
     */
    private Context context;
    private ViewGroup container;
    private View fromView;

    /**
     * Source view's top-left corner in window coordinates as {x, y}, filled by prepare.
     */
    private int[] fromLocation;
    private int fromWidth;
    private int fromHeight;

    private int[] toLocation;
    private int toWidth;
    private int toHeight;

    /**
     * Distance from the source to the target in window pixels, computed as target minus source.
     */
    private int deltaX;
    private int deltaY;

    /**
     * Subtracted from the source position when placing the flying view, shifting where it starts
     * inside the overlay.
     */
    private int offsetX;
    private int offsetY;

    private TextView flyView;
    private Drawable flyBackground;

    private View toView;

    /**
     * Chooses between two end points and end scales in startAnimation.
     */
    private boolean reverse = false;

    public ViewFlyAnimator(Context context) {
        this.context = context;
    }

    /**
     * Takes a snapshot of positions and sizes at call time, so both views should already be laid
     * out; before layout getWidth and getHeight return 0. Example: a source at (100, 800) and a
     * target at (300, 200) give deltaX 200 and deltaY -600.
     */
    public void prepare(View fromView, View toView, int offsetX, int offsetY, Drawable flyBackground) {
        // When the PatchProxy call reports supported, the method returns at once and skips the
        // body below; the same guard opens every method here except the constructor.
        if (PatchProxy.proxy(new Object[]{fromView, toView, new Integer(offsetX), new Integer(offsetY), flyBackground}, this, changeQuickRedirect, false, 17900, new Class[]{View.class, View.class, Integer.TYPE, Integer.TYPE, Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fromView = fromView;
        this.toView = toView;

        fromLocation = getWindowLocation(fromView);
        toLocation = getWindowLocation(toView);

        deltaX = toLocation[0] - fromLocation[0];
        deltaY = toLocation[1] - fromLocation[1];

        toWidth = toView.getWidth();
        toHeight = toView.getHeight();
        fromWidth = fromView.getWidth();
        fromHeight = fromView.getHeight();

        this.offsetX = offsetX;
        this.offsetY = offsetY;

        this.flyBackground = flyBackground;
    }

    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        container = null;
        container = obtainContainer();
        // layer keeps this run's overlay so that the end callback detaches that same overlay from
        // its parent.
        final ViewGroup layer = container;
        flyView = new TextView(context);
        flyView.setBackgroundDrawable(flyBackground);
        // Hardware layer during the animation; onAnimationEnd resets it to none.
        flyView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        container.addView(flyView);

        flyView.setPivotX(0.5f);
        flyView.setPivotY(0.5f);

        // Gives the flying view the source's size and puts it at the source position using
        // margins.
        placeAt(flyView, fromLocation);

        ObjectAnimator translationX, translationY, scaleX, scaleY;

        // Reverse ends at the target's left edge, half its height lower, at half size. The default
        // path ends half the target's width to the right and half its height higher, shrunk to
        // nothing. With the example above and a 60×40 target, it ends at translation (230, -620).
        // Halving uses integer division, so a height of 41 also gives 20.
        if (reverse) {
            translationX = ObjectAnimator.ofFloat(flyView, "translationX", 0, deltaX);
            translationY = ObjectAnimator.ofFloat(flyView, "translationY", 0, deltaY + toHeight / 2);
            scaleX = ObjectAnimator.ofFloat(flyView, "scaleX", 1f, 0.5f);
            scaleY = ObjectAnimator.ofFloat(flyView, "scaleY", 1f, 0.5f);
        } else {

            translationX = ObjectAnimator.ofFloat(flyView, "translationX", 0, deltaX + toWidth / 2);
            translationY = ObjectAnimator.ofFloat(flyView, "translationY", 0, deltaY - toHeight / 2);
            scaleX = ObjectAnimator.ofFloat(flyView, "scaleX", 1f, 0f);
            scaleY = ObjectAnimator.ofFloat(flyView, "scaleY", 1f, 0f);
        }

        translationX.setInterpolator(new LinearInterpolator());
        // Linear horizontal motion combined with accelerating vertical motion bends the path into
        // a curve instead of a straight line.
        translationY.setInterpolator(new AccelerateInterpolator());
        scaleX.setInterpolator(new LinearInterpolator());
        scaleY.setInterpolator(new LinearInterpolator());

        // Fades only to half opacity; the view is removed at the end rather than fully faded out.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(flyView, "alpha", 1.0f, 0.5f);
        alpha.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();

        set.play(translationX).with(translationY).with(scaleX).with(scaleY).with(alpha);

        // Applies the 1000 ms duration to each child animator, so all five finish together.
        set.setDuration(1000);

        set.start();

        set.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17905, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationStart(animation);

                flyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 17906, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);

                // Drops the hardware layer, then detaches the flying view from the overlay and the
                // overlay from the decor view.
                flyView.setLayerType(View.LAYER_TYPE_NONE, null);
                flyView.setVisibility(View.GONE);
                container.removeView(flyView);
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
        });
    }

    // Adds a full-size transparent overlay layer to the activity's decor view
    private ViewGroup obtainContainer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17902, new Class[0], ViewGroup.class);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        ViewGroup container;
        // The cast throws ClassCastException unless context is an Activity.
        ViewGroup contentView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        container = new LinearLayout(context);
        // Matching the parent's size lets window-based margins position the child across the whole
        // window.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
        container.setId(Integer.MAX_VALUE);
        container.setBackgroundResource(android.R.color.transparent);
        contentView.addView(container);

        return container;
    }

    private View placeAt(View v, int[] location) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, location}, this, changeQuickRedirect, false, 17903, new Class[]{View.class, int[].class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        int x = location[0];
        int y = location[1];
        // The size always comes from the source view, whichever view v is.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(fromWidth, fromHeight);
        // Turns window coordinates into margins inside the overlay; for example, x 100 with
        // offsetX 10 gives a left margin of 90.
        params.leftMargin = x - offsetX;
        params.topMargin = y - offsetY;
        v.setLayoutParams(params);
        return v;
    }

    private int[] getWindowLocation(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17904, new Class[]{View.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int[] location = new int[2];
        // Fills location with the view's top-left corner relative to its window.
        view.getLocationInWindow(location);
        return location;
    }
}
