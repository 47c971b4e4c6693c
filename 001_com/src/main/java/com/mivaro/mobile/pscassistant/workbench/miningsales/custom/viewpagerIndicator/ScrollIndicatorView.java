package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.viewpagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 可横向滚动的tab指示器。tab视图由 IndicatorPagerBinder 的适配器提供；点击tab时回调
 * OnItemSelectedListener，选中状态变化时回调 IndicatorTransitionListener。
 */
public class ScrollIndicatorView extends HorizontalScrollView {
    private final LinearLayout tabContainer;
    private final Paint barPaint = new Paint();
    private IndicatorTransitionListener.OnItemSelectedListener onItemSelectedListener;
    private IndicatorTransitionListener transitionListener;
    private ColorBarStyle scrollBar;
    private int currentItem = -1;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 按适配器重建tab
     */
    void setTabs(IndicatorPagerBinder.IndicatorPagerAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < tabContainer.getChildCount() ? tabContainer.getChildAt(i) : null;
            View tab = adapter.getTabView(i, convertView, tabContainer);
            if (tab != convertView) {
                if (convertView != null) {
                    tabContainer.removeViewAt(i);
                }
                tabContainer.addView(tab, i, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pre = currentItem;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(v, index, pre);
                    }
                }
            });
        }
        while (tabContainer.getChildCount() > count) {
            tabContainer.removeViewAt(tabContainer.getChildCount() - 1);
        }
        int selected = currentItem;
        currentItem = -1;
        setCurrentItem(selected < 0 ? 0 : Math.min(selected, count - 1), false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        currentItem = item;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tab = tabContainer.getChildAt(i);
            tab.setSelected(i == item);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i, i == item ? 1f : 0f);
            }
        }
        if (item >= 0 && item < tabContainer.getChildCount()) {
            View tab = tabContainer.getChildAt(item);
            int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            if (smoothScroll) {
                smoothScrollTo(x, 0);
            } else {
                scrollTo(x, 0);
            }
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectListener(IndicatorTransitionListener.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public IndicatorTransitionListener.OnItemSelectedListener getOnItemSelectListener() {
        return onItemSelectedListener;
    }

    public void setOnTransitionListener(IndicatorTransitionListener listener) {
        this.transitionListener = listener;
        setCurrentItem(currentItem, false);
    }

    public void setColorBuilder(IndicatorTransitionListener listener) {
        setOnTransitionListener(listener);
    }

    public void setIndicatorColor(IndicatorTransitionListener listener) {
        setOnTransitionListener(listener);
    }

    public void a(IndicatorTransitionListener listener) {
        setOnTransitionListener(listener);
    }

    public void setScrollBar(ColorBarStyle scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && currentItem >= 0 && currentItem < tabContainer.getChildCount()) {
            View tab = tabContainer.getChildAt(currentItem);
            barPaint.setColor(scrollBar.getColor());
            canvas.drawRect(tab.getLeft(), getHeight() - scrollBar.getHeight(), tab.getRight(), getHeight(), barPaint);
        }
    }
}
