package com.mivaro.mobile.pscassistant.analyse.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 出样商品的操作弹窗：换样（撤下该商品的样机）或查看出样说明
 */
public class ProtoPopupWindow extends PopupWindow {

    public interface PopupActionListener {
        /** info 为 "目标商品编码,提示文字" */
        void showMoveDialog(String itemCode, String info);

        void showTip(String tip, String categoryName);
    }

    private PopupActionListener actionListener;

    /**
     * @param itemCode 商品编码
     * @param itemName 商品名称
     */
    public ProtoPopupWindow(final Context context, int width, int height, final String itemCode, final String itemName) {
        super(width, height);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.white));
        TextView move = action(context, context.getString(R.string.proto_action_move));
        move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.showMoveDialog(itemCode, itemCode + "," + context.getString(R.string.proto_move_confirm, itemName));
                }
            }
        });
        TextView tip = action(context, context.getString(R.string.proto_action_tip));
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.showTip(context.getString(R.string.proto_move_tip), itemName);
                }
            }
        });
        content.addView(move);
        content.addView(tip);
        setContentView(content);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private static TextView action(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
        return view;
    }

    public void setActionListener(PopupActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
