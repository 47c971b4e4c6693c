package com.mivaro.mobile.pscassistant.common.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 页面标题栏：返回键、标题、右侧按钮与菜单位
 */
public class HeaderBuilder2 {
    private final Context context;
    private final View headerView;
    private final ImageView backView;
    private final TextView titleView;
    private final LinearLayout rightLayout;

    public HeaderBuilder2(Context context) {
        this.context = context;
        headerView = LayoutInflater.from(context).inflate(R.layout.view_header_builder, null);
        backView = (ImageView) headerView.findViewById(R.id.iv_header_back);
        titleView = (TextView) headerView.findViewById(R.id.tv_header_title);
        rightLayout = (LinearLayout) headerView.findViewById(R.id.ll_header_right);
        if (context instanceof Activity) {
            setBackActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) HeaderBuilder2.this.context).finish();
                }
            });
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return headerView;
    }

    public void setBackgroundColor(int color) {
        headerView.setBackgroundColor(color);
    }

    public void setBackgroundResource(int resid) {
        headerView.setBackgroundResource(resid);
    }

    public void setBackActionBitmap(Bitmap bitmap) {
        backView.setImageBitmap(bitmap);
    }

    public void setBackActionDrawable(Drawable drawable) {
        backView.setImageDrawable(drawable);
    }

    public void setBackActionImageResource(int resid) {
        backView.setImageResource(resid);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setBackActionListener(View.OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    /**
     * 右侧的菜单（如卫星菜单），替换已有的
     */
    public void setSatelliteMenu(View menu) {
        rightLayout.removeAllViews();
        if (menu != null) {
            rightLayout.addView(menu);
        }
    }

    /**
     * 在右侧加一个文字按钮，返回该按钮
     */
    public TextView addTextAction(int textRes, View.OnClickListener listener) {
        TextView action = new TextView(context);
        action.setText(textRes);
        action.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.header_icon_padding);
        action.setPadding(padding, padding, padding, padding);
        action.setOnClickListener(listener);
        rightLayout.addView(action, 0);
        return action;
    }

    /**
     * 在右侧加一个图标按钮
     */
    public void addRightIcon(Drawable icon, View.OnClickListener listener) {
        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(icon);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.header_icon_padding);
        iconView.setPadding(padding, padding, padding, padding);
        iconView.setOnClickListener(listener);
        rightLayout.addView(iconView, 0);
    }
}
