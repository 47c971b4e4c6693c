package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 确认订单页的优惠券一行：左边“优惠券”，中间提示文字，右边“扫码”“刷新”。
 * 类型 1 为提示（灰字），类型 2 为可用优惠券（橙字，点文字查看并使用）。
 */
public class NewCouponsView extends LinearLayout {
    private TextView hintText;
    private int showType = 1;
    private CouponsViewListener listener;

    public NewCouponsView(Context context) {
        super(context);
        init(context);
    }

    public NewCouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        setPadding(pad * 3, pad * 2, pad * 3, pad * 2);
        TextView title = new TextView(context);
        title.setText("优惠券");
        title.setTextColor(Color.parseColor("#333333"));
        addView(title);
        hintText = new TextView(context);
        hintText.setPadding(pad * 2, 0, pad * 2, 0);
        addView(hintText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView scan = action(context, "扫码");
        TextView refresh = action(context, "刷新");
        addView(scan);
        addView(refresh);
        hintText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && showType == 2) {
                    listener.onCouponsClicked();
                }
            }
        });
        scan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScanClicked();
                }
            }
        });
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefreshClicked();
                }
            }
        });
        reset();
    }

    private TextView action(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#FF7B2B"));
        int pad = getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        view.setPadding(pad * 2, 0, 0, 0);
        return view;
    }

    public void setCouponsViewListener(CouponsViewListener listener) {
        this.listener = listener;
    }

    /**
     * 1 提示，2 可用优惠券
     */
    public void setShowType(int showType) {
        this.showType = showType;
        hintText.setTextColor(Color.parseColor(showType == 2 ? "#FF7B2B" : "#999999"));
    }

    public void setHintText(String hint) {
        hintText.setText(hint);
    }

    /**
     * 回到没有优惠券的样子
     */
    public void reset() {
        setShowType(1);
        hintText.setText("");
    }

    public interface CouponsViewListener {
        void onScanClicked();

        void onRefreshClicked();

        void onCouponsClicked();
    }
}
