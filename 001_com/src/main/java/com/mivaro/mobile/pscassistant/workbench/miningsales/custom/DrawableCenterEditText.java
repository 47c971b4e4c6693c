package com.mivaro.mobile.pscassistant.workbench.miningsales.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 左侧图标与提示文字整体居中的输入框；进入搜索状态后（setDrawableCentered(false)）恢复左对齐
 */
public class DrawableCenterEditText extends EditText {
    private boolean drawableCentered = true;

    public DrawableCenterEditText(Context context) {
        super(context);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableCentered(boolean centered) {
        this.drawableCentered = centered;
        invalidate();
    }

    public void setDrawableCenter(boolean centered) {
        setDrawableCentered(centered);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (drawableCentered && left != null && getText().length() == 0) {
            CharSequence hint = getHint();
            float textWidth = hint == null ? 0 : getPaint().measureText(hint.toString());
            float contentWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            canvas.translate((getWidth() - contentWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
