/*
 * Arranges child views left to right and wraps them onto a new row when the next child, margins
 * included, would pass the width left after padding. onMeasure walks the visible children to find
 * the widest row and the sum of row heights, and uses them as its own size. onLayout repeats the
 * same wrapping on the measured sizes and stores each row's views, height and width in three
 * parallel lists. It then places the rows top to bottom, shifting each row by the alignment read
 * in the constructor. Both passes cast child params to MarginLayoutParams, which the
 * generateLayoutParams overrides supply.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parallel lists rebuilt on every onLayout. Index i holds the views of row i, its tallest
     * margin-inclusive height and its summed margin-inclusive width.
     */
    protected List<List<View>> lines = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    /**
     * Row being filled during onLayout. Once it is added to lines it is replaced rather than
     * cleared, so the stored rows keep their views.
     */
    private List<View> currentLine = new ArrayList<>();
    /**
     * The switch in onLayout reads -1 as left, 0 as centre and 1 as right.
     */
    private int alignment;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Index 2 of the TagFlowLayout styleable gives the alignment. Without that attribute it
        // stays -1, so rows are left-aligned.
        alignment = a.getInt(2, -1);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the PatchProxy redirect reports isSupported, the method returns at once and the
        // measuring below never runs.
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 27613, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // A gone child takes no space. If it is the last child, the open row must still be
            // closed here, because continue skips the close-out at the end of the loop.
            if (child.getVisibility() == GONE) {
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            // The child is measured with this view's own specs, so its margins are added
            // separately below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;

            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;

            // Example: width 320 with 10 padding on each side leaves 300. Children 120 wide give
            // row widths 120, then 240; the third would make 360 > 300, so it starts a new row,
            // width becomes 240 and the first row's height is added.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft()
                    - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 处理最后一个child
            if (i == cCount - 1) {
                // The wrap branch never closes the last row, so its width and height are added
                // here. With no children both stay 0 and the size is just the padding.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // An EXACTLY spec keeps the given size; any other mode asks for the content size plus
        // padding.
        setMeasuredDimension(
                (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 27614, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rows are worked out again on each layout pass, so rows left over from the previous pass
        // are dropped first.
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 换行时候
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()) {// 如果需要换行
                // The row so far is closed before this child starts a new one. If the first
                // visible child is already too wide, this closes an empty row of width and height
                // 0, which places nothing.
                lineHeights.add(lineHeight);
                lines.add(currentLine);
                lineWidths.add(lineWidth);

                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                currentLine = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin
                    + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            currentLine.add(child);
        }

        // The last open row is stored after the loop. With no visible children this stores one
        // empty row.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lines.add(currentLine);


        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();

        for (int i = 0; i < lineNum; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            // Example: width 400, padding 10 on each side and a row 240 wide. Centre gives (380 -
            // 240) / 2 + 10 = 80; right gives 400 - 240 - 10 = 150.
            switch (alignment) {
                case -1://左对齐
                    left = getPaddingLeft();
                    break;
                case 0://居中
                    left = (width - getPaddingLeft() - getPaddingRight() - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1://右对齐
                    left = width - lineWidth - getPaddingRight();
                    break;
            }

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Each child sits inside its own margins. left then advances by the full
                // margin-inclusive width, the same amount that was summed into lineWidth.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            // Each row is as tall as its tallest child plus that child's margins, and the next row
            // starts right below it.
            top += lineHeight;
        }

    }

    /**
     * Children inflated from XML get margin-aware params, which both layout passes cast to. If the
     * proxy result is supported, that result is returned instead.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams result;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 27615, new Class[]{AttributeSet.class}, LayoutParams.class);
        if (proxyResult.isSupported) {
            result = (LayoutParams) proxyResult.result;
        } else {
            result = new MarginLayoutParams(getContext(),
                    attrs);
        }
        return result;
    }

    /**
     * Children added without params default to wrap_content in both directions.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        LayoutParams result;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27616, new Class[0], LayoutParams.class);
        if (proxyResult.isSupported) {
            result = (LayoutParams) proxyResult.result;
        } else {
            result = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        }
        return result;
    }

    /**
     * Params passed in are wrapped as MarginLayoutParams, so the casts in onMeasure and onLayout
     * hold.
     */
    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        LayoutParams result;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 27617, new Class[]{LayoutParams.class}, LayoutParams.class);
        if (proxyResult.isSupported) {
            result = (LayoutParams) proxyResult.result;
        } else {
            result = new MarginLayoutParams(p);
        }
        return result;
    }

}
