/*
 * Footer view for a pull-to-refresh list, inflated from a layout whose progress bar and hint arrow
 * start hidden. setBottomMargin lets the owning list move the footer content by changing its
 * bottom margin, which PSCXListView drives from its Scroller. A looping rotation animation is
 * built once at construction.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.custom;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

/**
 * Description 刷新时显示的FooterView
 */

public class LoadMoreFooter extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private View contentView;
    private View progressBar;
    private TextView hintView;
    private ImageView arrowImage;
    private Animation rotateAnimation;

    /**
     * Linear interpolation, so the rotation turns at a constant speed and does not ease in or out
     * on each repeat.
     */
    static final Interpolator interpolator = new LinearInterpolator(); // 匀速

    public LoadMoreFooter(Context context) {
        super(context);
        init(context);
    }

    /**
     * Called each frame by the list's computeScroll when the scroll target is the footer.
     */
    public void setBottomMargin(int height) {

        if (PatchProxy.proxy(new Object[]{height}, this, changeQuickRedirect, false, 29423,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Negative heights are ignored, keeping the previous margin, whereas RefreshHeader clamps
        // negatives to 0.
        if (height < 0) return;
        // The cast requires the content view's parent in the footer layout to be a LinearLayout.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    private void init(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect,
                false, 29430, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        this.context = context;
        // Inflated without a parent so it can be added below with explicit layout params.
        LinearLayout gat = (LinearLayout) View.inflate(this.context, R.layout.xlistview_footer, null);

        addView(gat);
        // Full width and only as tall as its content, so the footer never stretches to fill the
        // list.
        gat.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        contentView = gat.findViewById(R.id.xlistview_footer_content);
        progressBar = gat.findViewById(R.id.xlistview_footer_progressbar);
        progressBar.setVisibility(GONE);
        hintView = (TextView) gat.findViewById(R.id.xlistview_footer_hint_textview);
        arrowImage = (ImageView) gat.findViewById(R.id.xlistview_footer_hint_iv);
        arrowImage.setVisibility(GONE);

        createRotateAnimation();
    }

    private void createRotateAnimation() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                29432, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Rotates from 720 to 0 degrees around the view's centre, which is two full turns per
        // cycle: over 3000 ms that is 240 degrees a second, turning counter-clockwise.
        rotateAnimation = new RotateAnimation(720, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(interpolator);
        rotateAnimation.setDuration(3000);
        // Loops forever, restarting at 720 each time, until the animation is cleared.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }
}
