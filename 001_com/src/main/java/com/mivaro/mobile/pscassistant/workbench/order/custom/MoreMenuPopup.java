package com.mivaro.mobile.pscassistant.workbench.order.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;

/**
 * 标题栏右上角的“更多”菜单：目前只有“意见反馈”一项，点击后关闭菜单并交给 FeedbackListener。
 */
public class MoreMenuPopup extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FeedbackListener feedbackListener;

    /**
     * 意见反馈。页面实现其中之一（订单详情用 openFeedback，退货详情用 onFeedbackClick）。
     */
    public interface FeedbackListener {
        default void onFeedbackClick() {
            openFeedback();
        }

        default void openFeedback() {
        }
    }

    public MoreMenuPopup(Context context, int width, int height) {
        super(width, height);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.pub_color_333333));
        TextView feedback = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        feedback.setPadding(padding, padding, padding, padding);
        feedback.setGravity(Gravity.CENTER);
        feedback.setTextColor(context.getResources().getColor(R.color.white));
        feedback.setText(R.string.order_more_feedback);
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (feedbackListener != null) {
                    feedbackListener.onFeedbackClick();
                }
            }
        });
        content.addView(feedback);
        setContentView(content);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }
}
