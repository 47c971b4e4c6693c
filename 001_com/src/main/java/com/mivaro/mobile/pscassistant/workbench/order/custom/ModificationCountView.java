package com.mivaro.mobile.pscassistant.workbench.order.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;

/**
 * 数量加减：在 0 与最大数之间，每次变化把新数量（文本）交给 OnCountChangeListener。
 */
public class ModificationCountView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView subButton;
    private ImageView addButton;
    private TextView countText;
    private int count;
    private int maxCount;
    private OnCountChangeListener onCountChangeListener;

    public interface OnCountChangeListener {
        void onCountChanged(String value);
    }

    public ModificationCountView(Context context) {
        this(context, null);
    }

    public ModificationCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        subButton = new ImageView(context);
        addButton = new ImageView(context);
        countText = new TextView(context);
        countText.setGravity(Gravity.CENTER);
        countText.setMinWidth(size);
        addView(subButton, new LayoutParams(size, size));
        addView(countText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(addButton, new LayoutParams(size, size));
        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count > 0) {
                    changeCount(count - 1);
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count < maxCount) {
                    changeCount(count + 1);
                }
            }
        });
        refresh();
    }

    private void changeCount(int newCount) {
        setCount(newCount);
        if (onCountChangeListener != null) {
            onCountChangeListener.onCountChanged(String.valueOf(count));
        }
    }

    /**
     * 超过最大数时取最大数（最大数未设时不限），小于 0 取 0
     */
    public void setCount(int count) {
        this.count = Math.max(0, maxCount > 0 ? Math.min(count, maxCount) : count);
        refresh();
    }

    public int getCount() {
        return count;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = Math.max(0, maxCount);
        if (count > this.maxCount) {
            count = this.maxCount;
        }
        refresh();
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }

    private void refresh() {
        countText.setText(String.valueOf(count));
        subButton.setImageResource(count > 0 ? R.drawable.psc_stan_sub : R.drawable.psc_stan_sub_no);
        addButton.setImageResource(count < maxCount ? R.drawable.psc_stan_add : R.drawable.psc_stan_add_no);
    }
}
