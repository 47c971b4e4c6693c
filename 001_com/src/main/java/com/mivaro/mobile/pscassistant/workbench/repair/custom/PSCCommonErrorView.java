/*
 * An error or empty-state panel inflated into this FrameLayout, holding an image, a message and a
 * retry button. Tapping retry forwards clickedPosition to whichever OnRetryListener is registered;
 * with none registered, the tap does nothing.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

/**
 * Description 展示空视图或在发生错误时展示该视图
 */
public class PSCCommonErrorView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout errorLayout;
    private OnRetryListener listener;
    public TextView retryButton;
    private TextView errorText;
    private ImageView errorImage;

    /**
     * Handed to onRetry as the index; it starts at 0.
     */
    private int clickedPosition;
    private boolean retryEnabled = true;

    public PSCCommonErrorView(Context context) {
        super(context);
        init(context);
    }

    public PSCCommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PSCCommonErrorView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors, so the view is built the same way whether it is created in
     * code or from XML.
     */
    private void init(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this,
                changeQuickRedirect, false, 29394, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }

        // Inflates directly into this view, so the layout's children become children of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(
                R.layout.layout_commom_error, this);

        errorLayout = (LinearLayout) findViewById(R.id.ll_cart1_load_fail);
        // Looked up inside errorLayout, so the layout must nest these views under that container.
        retryButton = (TextView) errorLayout.findViewById(R.id.btn_cart1_load_retry);
        errorImage = (ImageView) errorLayout.findViewById(R.id.error_img);
        errorText = (TextView) errorLayout.findViewById(R.id.error_content);
        retryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Here "this" is the anonymous click listener, not the error view, so the hook
                // sees the listener instance.
                if (PatchProxy.proxy(new Object[]{v}, this,
                        changeQuickRedirect, false, 29404,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Read at click time, so a listener set after init still receives taps.
                if (PSCCommonErrorView.this.listener != null) {
                    PSCCommonErrorView.this.listener.onRetry(clickedPosition);
                }

            }

        });

    }

    /**
     * Replaces any earlier listener; passing null turns retry taps into no-ops.
     */
    public void setOnRetryListener(OnRetryListener listener) {
        this.listener = listener;
    }


    public interface OnRetryListener {
        /**
         * Receives the clickedPosition value of the view that was tapped.
         */
        void onRetry(int index);
    }


}
