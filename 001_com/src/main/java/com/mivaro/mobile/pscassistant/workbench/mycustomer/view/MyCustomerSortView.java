/*
 * Shows a sort bar with three sort options and a screening entry, tracks the chosen sort field and
 * direction, and reports each change through OnSortChangeListener. Fields are the string codes
 * "1", "2" and "3", tied by view id to the follow, buy-time and total-price controls. A click
 * first goes through changeSortField, which decides the new field and direction, then through
 * updateSortUi, which colours the active label and sets the arrow icons. Only after both does the
 * listener get the updated state. Field "1" has a fixed order, while a repeat click on "2" or "3"
 * flips the direction.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

/**
 * Handles clicks from every control in the bar itself and tells them apart by view id.
 */
public class MyCustomerSortView extends LinearLayout implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout layoutRoot;

    private TextView followText;
    private TextView buyTimeText;
    private ImageView buyTimeIcon;
    private TextView totalPriceText;
    private ImageView totalPriceIcon;
    private TextView screeningText;

    private Context context;
    /**
     * Null until the first sort change and set only in changeSortField.
     */
    private String sortField;
    /**
     * False at start; changeSortField sets it true on any change of field and flips it on a repeat
     * click of "2" or "3".
     */
    private boolean ascending;
    private OnSortChangeListener listener;

    public MyCustomerSortView(Context context) {
        super(context);
        init(context);
    }

    public MyCustomerSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCustomerSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27539, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        layoutRoot = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_mycustomer_sort, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutRoot.setLayoutParams(lp);
        addView(layoutRoot);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Looked up from this view, which searches the inflated root added in init.
        followText = (TextView) findViewById(R.id.tv_mycustomer_follow);
        buyTimeText = (TextView) findViewById(R.id.tv_mycustomer_buytime);
        buyTimeIcon = (ImageView) findViewById(R.id.iv_mycustomer_buytime);
        totalPriceText = (TextView) findViewById(R.id.tv_mycustomer_totalprice);
        totalPriceIcon = (ImageView) findViewById(R.id.iv_mycustomer_totalprice);
        screeningText = (TextView) findViewById(R.id.tv_mycustomer_screening);
    }

    private void bindListeners() {
        // Same early return as elsewhere, written as a guard around the body: the click listeners
        // are set only when the proxy result is not supported.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27541, new Class[0], Void.TYPE).isSupported) {
            followText.setOnClickListener(this);
            buyTimeText.setOnClickListener(this);
            buyTimeIcon.setOnClickListener(this);
            totalPriceText.setOnClickListener(this);
            totalPriceIcon.setOnClickListener(this);
            screeningText.setOnClickListener(this);
        }
    }

    /**
     * 重置排序项
     */
    public void resetSort() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets field "1"; if it was already "1" nothing changes, but the listener is still told,
        // unlike a click on the follow control, which is skipped in that case.
        updateSortUi("1");
        if (listener != null) {
            listener.onSortChanged(sortField, ascending);
        }
    }

    /**
     * 根据排序字段和排序方式更新UI
     */
    private void updateSortUi(String field) {
        if (PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 27543, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Field and direction must be updated first, because the switch reads sortField, not the
        // argument; callers pass only "1", "2" or "3", so sortField is non-null here.
        changeSortField(field);
        switch (sortField) {
            case "1":
                // 客户关注程度
                followText.setTextColor(getResources().getColor(R.color.pub_color_FF7B2B));
                buyTimeText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                buyTimeIcon.setImageResource(R.mipmap.icon_price_no);
                totalPriceText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                totalPriceIcon.setImageResource(R.mipmap.icon_price_no);
                break;
            case "2":
                // 复购时间
                followText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                buyTimeText.setTextColor(getResources().getColor(R.color.pub_color_FF7B2B));
                // An ascending sort shows icon_price_down and a descending one icon_price_up,
                // while each inactive option gets icon_price_no.
                if (ascending) {
                    buyTimeIcon.setImageResource(R.mipmap.icon_price_down);
                } else {
                    buyTimeIcon.setImageResource(R.mipmap.icon_price_up);
                }
                totalPriceText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                totalPriceIcon.setImageResource(R.mipmap.icon_price_no);
                break;
            case "3":
                // 消费总额
                followText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                buyTimeText.setTextColor(getResources().getColor(R.color.pub_color_333333));
                buyTimeIcon.setImageResource(R.mipmap.icon_price_no);
                totalPriceText.setTextColor(getResources().getColor(R.color.pub_color_FF7B2B));
                if (ascending) {
                    totalPriceIcon.setImageResource(R.mipmap.icon_price_down);
                } else {
                    totalPriceIcon.setImageResource(R.mipmap.icon_price_up);
                }
                break;
            default:

        }
    }

    private void changeSortField(String field) {
        if (PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 27544, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example from the start: a first click on buy time sets "2" with ascending true, a second
        // click flips it to false, and a click on total price then sets "3" with ascending true
        // again.
        if (TextUtils.equals(sortField, field)) {
            if (TextUtils.equals("1", field)) {
                // 客户关注程度排序状态不能改变
                return;
            } else {
                // 改变排序方式
                ascending = !ascending;
            }
        } else {
            // 如果不是同一个字段，替换字段，且使用默认排序方式
            ascending = true;
        }
        // Reached in every case except a repeat of "1", which returns earlier and leaves both
        // fields as they were.
        sortField = field;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27545, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_mycustomer_follow:
            // A click on follow while it is already active does nothing and sends no callback,
            // since that order cannot change.
            if (!TextUtils.equals("1", sortField)) {
                updateSortUi("1");
                if (listener != null) {
                    listener.onSortChanged(sortField, ascending);
                }
            }
                break;
            case R.id.iv_mycustomer_buytime:
            case R.id.tv_mycustomer_buytime:
            // The label and the arrow of an option lead to the same update, so either one flips
            // the direction on a repeat click.
            updateSortUi("2");
            if (listener != null) {
                listener.onSortChanged(sortField, ascending);
            }
                break;
            case R.id.iv_mycustomer_totalprice:
            case R.id.tv_mycustomer_totalprice:
            updateSortUi("3");
            if (listener != null) {
                listener.onSortChanged(sortField, ascending);
            }
                break;
            case R.id.tv_mycustomer_screening:
            if (listener != null) {
                listener.onScreeningClick();
            }
                break;
            default:

        }
    }

    public void setListener(OnSortChangeListener listener) {
        this.listener = listener;
    }

    /**
     * sortField is "1", "2" or "3". When it is "1", ascending is always true, because reaching "1"
     * always goes through the field-switch branch of changeSortField.
     */
    public interface OnSortChangeListener {
        void onSortChanged(String sortField, boolean ascending);
        void onScreeningClick();
    }
}
