package com.mivaro.mobile.pscassistant.detail.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 易购商品详情右上角的菜单：收益详情与意见反馈
 */
public class SharePopupWindow extends PopupWindow {
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onFirstItemClick();

        void onSecondItemClick();
    }

    public SharePopupWindow(Context context, int width, int height) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.pub_color_545266));
        TextView first = createItem(context, R.string.cps_popup_earnings);
        TextView second = createItem(context, R.string.feedback_text);
        content.addView(first);
        content.addView(second);
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onFirstItemClick();
                }
            }
        });
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onSecondItemClick();
                }
            }
        });
        setContentView(content);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private TextView createItem(Context context, int text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(context.getResources().getColor(R.color.pub_color_FFFFFF));
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.public_text_size_26px));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
