/*
 * Custom row view that inflates a layout with left, center and right text views and fills them
 * from XML attributes. The constructor runs three steps in a fixed order: copy the MyInfoItem
 * attributes into fields, inflate the layout and find the views, then push the fields into the
 * views. Afterwards callers change the center and right text through the public setters and read
 * the center text back. Every method first calls PatchProxy.proxy and, when that reports
 * isSupported, skips its own body.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

/**
 * 一个大hang 里面包括左中右 类似
 */

public class ItemLinearView extends RelativeLayout {
    /**
     * Static hook shared by all instances and passed to each PatchProxy.proxy guard below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView leftTextView;
    private String leftText;    //左侧文本
    private TextView centerTextView; //中间文本
    /**
     * Holds only the XML value; setCenterText updates the view but not this field.
     */
    private String centerText;  //中间文本
    private String hint;
    private TextView rightTextView;
    private String rightText; //右侧文本
    private boolean showArrow; //是否显示箭头
    private int leftMargin; //左侧文本控件距离右边间距

    public ItemLinearView(Context context) {
        this(context, null);
    }

    public ItemLinearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before applyAttributes, because every setter dereferences a text view that
     * stays null until the layout is inflated.
     */
    public ItemLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        initView(context);
        applyAttributes();
    }

    /**
     * 初始化属性对象
     *
     * @param attrs
     */
    private void initAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 25168, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Values are read by position, so indices 0 to 5 must match the declared order of the
        // MyInfoItem styleable; an absent string attribute leaves its field null.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.MyInfoItem);
        if (arr != null) {
            hint = arr.getString(0);
            leftText = arr.getString(1);
            centerText = arr.getString(2);
            rightText = arr.getString(3);
            // The arrow stays on unless index 4 is set to false; the margin defaults to 0, which
            // applyLeftMargin treats as no change.
            showArrow = arr.getBoolean(4, true);
            leftMargin = arr.getDimensionPixelOffset(5, 0);
            arr.recycle();
        }
    }

    /**
     * 实例化控件
     *
     * @param context
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25169, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.lsy_myinfo_item_view, this, true);
        leftTextView = (TextView) findViewById(R.id.left_text);
        centerTextView = (TextView) findViewById(R.id.center_text);
        rightTextView = (TextView) findViewById(R.id.right_text);
    }

    /**
     * 将属性设置入view
     */
    private void applyAttributes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setCenterHint(hint);
        setLeftText(leftText);
        setCenterText(centerText);
        setRightText(rightText);
        applyRightDrawable();
        applyLeftMargin();
    }

    private void applyLeftMargin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a positive value changes the layout. setMargins also zeroes the other three sides,
        // so 24 px gives (0, 0, 24, 0) and replaces any other margin from the layout. The cast
        // requires left_text's layout params to be LinearLayout.LayoutParams, or it throws
        // ClassCastException.
        if (leftMargin > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftTextView.getLayoutParams();
            params.setMargins(0, 0, leftMargin, 0);
            leftTextView.setLayoutParams(params);
        }
    }

    private void applyRightDrawable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With the arrow on, the right view keeps whatever drawables the layout gave it; only the
        // false case clears them.
        if (!showArrow) {
            rightTextView.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightText(String rightText) {
        if (PatchProxy.proxy(new Object[]{rightText}, this, changeQuickRedirect, false, 25173, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        rightTextView.setText(rightText);
    }

    public void setCenterText(String centerText) {
        if (PatchProxy.proxy(new Object[]{centerText}, this, changeQuickRedirect, false, 25174, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        centerTextView.setText(centerText);
    }

    public String getCenterText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25175, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reads the view rather than the centerText field, so later setCenterText calls are
        // reflected.
        return centerTextView.getText().toString();
    }

    private void setLeftText(String leftText) {
        if (PatchProxy.proxy(new Object[]{leftText}, this, changeQuickRedirect, false, 25176, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        leftTextView.setText(leftText);
    }

    public void setCenterHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 25177, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty hint is ignored, so the layout's own hint stays.
        if (!TextUtils.isEmpty(hint)) {
            centerTextView.setHint(hint);
        }
    }
}
