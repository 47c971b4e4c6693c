/*
 * Helpers for resources and layout: reading strings through the application instance, sizing views
 * relative to screen width, estimating a list's scroll offset, and setting a search bar background
 * with an alpha chosen by state.
 */
package com.mivaro.mobile.study.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningApplication;

public final class SuningFunctionUtils {
    public static String getString(int resId) {
        // Resolves through the application context, so no activity is needed.
        return SuningApplication.getInstance().getString(resId);
    }

    /**
     * 是否获取高质量图片
     */
    public static boolean isGetHighQuality() {
        return true;
    }

    /**
     * 页面尺寸自适应
     * 高度按屏幕宽度的比例设置；传入(-1.1,0)之间的值为MATCH_PARENT，小于-1.1为WRAP_CONTENT
     */
    public static void initWidgetDimens(SuningActivity activity, View view, float deltaValueHeight) {
        // A width factor of 1 makes the view exactly as wide as the screen; only the height factor
        // varies.
        initWidgetDimens(activity, view, 1, deltaValueHeight);
    }

    /**
     * 页面尺寸自适应
     * 宽高按屏幕宽度的比例设置；传入(-1.1,0)之间的值为MATCH_PARENT，小于-1.1为WRAP_CONTENT
     */
    private static void initWidgetDimens(SuningActivity activity, View view, float deltaValueWidth,
                                         float deltaValueHeight) {
        // Both axes scale from screen width, not height. On a 1080-pixel-wide screen a factor of
        // 0.5 gives (int)(540 + 0.5) = 540 pixels; the +0.5f rounds to nearest.
        if (deltaValueWidth < 0 && deltaValueWidth > -1.1f) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (deltaValueWidth < -1.1f) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            view.getLayoutParams().width = (int) (activity.getScreenWidth() * deltaValueWidth + 0.5f);
        }
        if (deltaValueHeight < 0 && deltaValueHeight > -1.1f) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (deltaValueHeight < -1.1f) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            view.getLayoutParams().height = (int) (activity.getScreenWidth() * deltaValueHeight + 0.5f);
        }
        // Setting the params object again is what requests a new layout; changing its fields alone
        // does not.
        view.setLayoutParams(view.getLayoutParams());
    }


    /**
     * Estimates scroll distance by assuming every row is as tall as the first visible one.
     * Example: position 3, row height 200 and top -50 give 50 + 600 = 650. Returns 0 when no child
     * is attached.
     */
    private static int getScrollYH1(AbsListView listView) {
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + c.getHeight() * firstVisiblePosition;
    }

    private static void setSearchBarState(RelativeLayout relSearch,
                                          int bgColor, int bgAlpha) {
        if (relSearch != null) {
            //bgAlpha==0 时bgColor作为背景资源id使用，而不是颜色值
            if (bgAlpha == 0) {
                relSearch.setBackgroundResource(bgColor);
                relSearch.getBackground().setAlpha(255);
            } else {
                relSearch.setBackgroundColor(bgColor);
                relSearch.getBackground().setAlpha(bgAlpha);
            }
        }
    }

    private static void updateNormalSearchBar(RelativeLayout relSearch, int finalBgColor, int state) {
        // State 2 uses finalBgColor as a resource at full opacity. States 3, 4 and 5 use it as a
        // colour at alpha 128, 191 and 255, roughly half, three quarters and fully opaque.
        if (state == 2) {
            setSearchBarState(relSearch, finalBgColor, 0);
        }
        else if (state == 3) {
            setSearchBarState(relSearch, finalBgColor, 128);
        }
        else if (state == 4) {
            setSearchBarState(relSearch, finalBgColor, 191);
        }
        else if (state == 5) {
            setSearchBarState(relSearch, finalBgColor, 255);
        } else {
            setSearchBarState(relSearch, 0, 0);
        }
    }

}
