package com.mivaro.mobile.study.comments.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

/**
 * 可展开的文字：超过 showLines 行时收起，点一下展开全部，再点收起。showLines 为 0 时不收起。
 */
public class ExpandTextView extends TextView implements View.OnClickListener {

    private final int mShowLines;
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        mShowLines = ta.getInt(R.styleable.ExpandTextView_showLines, 0);
        ta.recycle();
        if (mShowLines > 0) {
            setMaxLines(mShowLines);
            setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        setMaxLines(mExpanded ? Integer.MAX_VALUE : mShowLines);
    }
}
