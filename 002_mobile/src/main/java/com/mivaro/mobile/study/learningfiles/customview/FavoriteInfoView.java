/*
 * A count label with an icon plus an info label, styled as one of four thumb states. setStyle
 * picks text appearances and an icon drawable for the chosen state, then sizes the icon by the
 * icon style. The icon style must be set before setStyle, because the size is only applied there.
 * setCount writes a formatted count.
 */
package com.mivaro.mobile.study.learningfiles.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.utils.FunctionUtil;

public class FavoriteInfoView extends RelativeLayout {

    public static final int STYLE_BIG_ICON = 1;
    /**
     * Icon-size styles are 1 (big) and 2 (small).
     */
    public static final int STYLE_SMALL_ICON = STYLE_BIG_ICON + 1;

    /**
     * The four state codes run from 1 to 4 and share values with the icon-size constants,
     * STYLE_CHOICE_ZAN equal to 1 and STYLE_UNCHOICE_ZAN equal to 2, so the two sets must not be
     * confused.
     */
    public static final int STYLE_CHOICE_ZAN = STYLE_BIG_ICON;
    public static final int STYLE_UNCHOICE_ZAN = STYLE_SMALL_ICON;
    public static final int STYLE_CHOICE_CAI = STYLE_CHOICE_ZAN + 2;
    public static final int STYLE_UNCHOICE_CAI = STYLE_CHOICE_ZAN + 3;
    private TextView mFavoriteCountView;
    private TextView mFavoriteInfoView;
    private int mStyle;
    /**
     * Defaults to the big icon; any value other than STYLE_BIG_ICON gives the small size.
     */
    private int iconStyle = STYLE_BIG_ICON;

    public FavoriteInfoView(Context context) {
        this(context, null);
    }

    public FavoriteInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_favorite_info_view, this, true);
        mFavoriteCountView = (TextView) findViewById(R.id.tv_favorite_count);
        mFavoriteInfoView = (TextView) findViewById(R.id.tv_favorite_info);
    }

    public int getIconStyle() {
        return iconStyle;
    }

    /**
     * Returns this so the call can be chained, for example
     * setIconStyle(STYLE_SMALL_ICON).setStyle(STYLE_CHOICE_CAI).
     */
    public FavoriteInfoView setIconStyle(int iconStyle) {
        this.iconStyle = iconStyle;
        return this;
    }

    /**
     * An unknown code matches no case, so nothing changes apart from the invalidate.
     */
    public void setStyle(int style) {
        Drawable drawable = null;
        switch (style) {
            // The two zan states keep whatever info text the layout set, while the two cai states
            // overwrite it with a fixed label.
            case STYLE_CHOICE_ZAN:
                if (mFavoriteCountView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteCountView, R.style.choice_count_favorite_style);
                    // The drawable is loaded only when the count view exists, so a missing count
                    // view also skips the icon step below.
                    drawable = getContext().getResources().getDrawable(R.drawable.zan);
                }
                if (mFavoriteInfoView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteInfoView, R.style.choice_info_favorite_style);
                }
                break;
            case STYLE_UNCHOICE_ZAN:
                if (mFavoriteCountView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteCountView, R.style.unchoice_count_favorite_style);
                    drawable = getContext().getResources().getDrawable(R.drawable.zan_normal);
                }
                if (mFavoriteInfoView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteInfoView, R.style.unchoice_info_favorite_style);
                }
                break;
            case STYLE_CHOICE_CAI:
                if (mFavoriteCountView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteCountView, R.style.choice_count_unfavorite_style);
                    drawable = getContext().getResources().getDrawable(R.drawable.cai);
                }
                if (mFavoriteInfoView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteInfoView, R.style.choice_info_un_favorite_style);
                    mFavoriteInfoView.setText("踩，课程不满意");
                }
                break;
            case STYLE_UNCHOICE_CAI:
                if (mFavoriteCountView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteCountView, R.style.unchoice_count_unfavorite_style);
                    drawable = getContext().getResources().getDrawable(R.drawable.cai_normal);
                }
                if (mFavoriteInfoView != null) {
                    TextViewCompat.setTextAppearance(mFavoriteInfoView, R.style.unchoice_info_un_favorite_style);
                    mFavoriteInfoView.setText("踩，课程不满意");
                }
                break;
        }
        // setCompoundDrawables uses the bounds as given, so they must be set first; for example
        // STYLE_SMALL_ICON gives a square of the public_space_40px dimension placed left of the
        // count.
        if (drawable != null) {
            int size;
            if (iconStyle == STYLE_BIG_ICON) {
                size = (int) getResources().getDimension(R.dimen.public_space_60px);
            } else {
                size = (int) getResources().getDimension(R.dimen.public_space_40px);
            }
            drawable.setBounds(0, 0, size, size);
            mFavoriteCountView.setCompoundDrawables(drawable, null, null, null);
        }
        invalidate();
    }

    /**
     * The count goes through FunctionUtil.changeNumToWan instead of being shown as a raw integer.
     */
    public void setCount(int count) {
        if (mFavoriteCountView != null) {
            mFavoriteCountView.setText(FunctionUtil.changeNumToWan(count));
        }
    }
}
