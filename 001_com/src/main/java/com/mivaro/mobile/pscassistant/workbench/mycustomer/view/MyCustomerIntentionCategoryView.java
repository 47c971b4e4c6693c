/*
 * Shows one intention category as a clickable chip with a name and a check icon, backed by a
 * category bean passed to setCategory. Every constructor runs init, which inflates the chip layout
 * into this view, finds its children and binds the click. A click flips the bean's selected flag
 * in place, restyles the chip and hands the same bean to the OnCategorySelectedListener, so the
 * caller sees the new state through its own object.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;

public class MyCustomerIntentionCategoryView extends RelativeLayout implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout categoryLayout;
    private TextView nameView;
    private ImageView checkIcon;
    private OnCategorySelectedListener listener = null;
    /**
     * Kept by reference and changed by onClick; null until setCategory is called.
     */
    private MyCustomerConfigBean.DataBean.IntentionCategoryBean category;
    private View rootView;
    private Context context;

    public MyCustomerIntentionCategoryView(Context context) {
        super(context);

        init(context);
    }

    public MyCustomerIntentionCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public MyCustomerIntentionCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                27495, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        this.context = context;
        // Inflated with no parent, so layout params are set by hand before the view is added here.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_mycustomer_select_intentioncategory, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        this.addView(rootView);

        // findViews searches this view's children, so it must run after addView. bindListeners in
        // turn needs the categoryLayout that findViews finds.
        findViews();
        bindListeners();
    }

    private void findViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                27496, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        categoryLayout = (RelativeLayout) findViewById(R.id.rl_category);
        nameView = (TextView) findViewById(R.id.tv_category_name);
        checkIcon = (ImageView) findViewById(R.id.iv_category_selected);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                27497, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        categoryLayout.setOnClickListener(this);
    }

    /**
     * Stores the bean even when it is null, but updates text and style only for a non-null bean;
     * with a null bean, later clicks do nothing.
     */
    public void setCategory(MyCustomerConfigBean.DataBean.IntentionCategoryBean category) {
        if (PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false,
                27499, new Class[]{MyCustomerConfigBean.DataBean.IntentionCategoryBean.class}, Void.TYPE).isSupported) {
            return;
        }

        this.category = category;

        if (category != null && nameView != null) {
            nameView.setText(category.getName());
            updateCheckedState(category.isSelected());
        }
    }

    /**
     * Selected shows the highlight text color, a filled background and the checked icon.
     * Unselected shows the neutral color, a grey background and the empty icon. Colors are read
     * through the stored context.
     */
    private void updateCheckedState(boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                27500, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (isSelected) {//选中
            nameView.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
            categoryLayout.setBackgroundResource(R.drawable.bg_btn_radius_225px_ff7b2b_solid_ffefe5);
            checkIcon.setImageResource(R.drawable.icon_ischecked);
        } else {//没有选中
            nameView.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            categoryLayout.setBackgroundResource(R.drawable.bg_btn_radius_225px_f5f5f7_solid_f5f5f7);
            checkIcon.setImageResource(R.drawable.icon_isnotchecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false,
                27501, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the category layout is wired to this listener.
        switch (v.getId()) {
            case R.id.rl_category:
                if (category != null) {
                    // Toggles this category alone; no other category is cleared here.
                    if (category.isSelected()) {
                        category.setSelected(false);
                    } else {
                        category.setSelected(true);
                    }

                    updateCheckedState(category.isSelected());

                    // The listener runs after the bean and style have changed, so it receives the
                    // already toggled value.
                    if (listener != null) {
                        listener.onCategorySelected(category);
                    }
                }
                break;
        }
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per click with the toggled bean.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(MyCustomerConfigBean.DataBean.IntentionCategoryBean category);
    }
}
