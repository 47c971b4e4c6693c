package com.mivaro.mobile.study.common.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

/**
 * 页面标题栏：左边返回键，中间标题，右边依次加入的操作控件。
 */
public class HeaderBuilder {

    private final View mHeaderView;
    private final ImageView mBackView;
    private final TextView mTitleView;
    private final LinearLayout mActionsView;

    public HeaderBuilder(Context context) {
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.layout_common_header, null);
        mBackView = (ImageView) mHeaderView.findViewById(R.id.iv_back);
        mTitleView = (TextView) mHeaderView.findViewById(R.id.title);
        mActionsView = (LinearLayout) mHeaderView.findViewById(R.id.ll_actions);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderBackgroundColor(int color) {
        mHeaderView.setBackgroundColor(color);
    }

    public void setHeaderBackgroundResource(int resid) {
        mHeaderView.setBackgroundResource(resid);
    }

    public void setBackActionBitmap(Bitmap bm) {
        mBackView.setImageBitmap(bm);
    }

    public void setBackActionDrawable(Drawable drawable) {
        mBackView.setImageDrawable(drawable);
    }

    public void setBackActionImageResource(int resId) {
        mBackView.setImageResource(resId);
    }

    public void setBackActionListener(View.OnClickListener listener) {
        mBackView.setOnClickListener(listener);
    }

    public void setBackActionVisibility(int visibility) {
        mBackView.setVisibility(visibility);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setTitleVisibility(int visibility) {
        mTitleView.setVisibility(visibility);
    }

    public void addActionView(View actionView) {
        mActionsView.addView(actionView);
    }
}
