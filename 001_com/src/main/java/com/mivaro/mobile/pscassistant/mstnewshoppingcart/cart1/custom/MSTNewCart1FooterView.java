package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.TimesUtils;

/**
 * 购物车1 页脚：平时显示合计金额、件数与“去结算”；编辑状态下显示全选与“删除”（全部选中时为清空）。
 */
public class MSTNewCart1FooterView extends FrameLayout {
    private CheckBox selectAllBox;
    private TextView totalPriceView;
    private TextView countView;
    private TextView actionButton;
    private boolean editMode;
    private int selectedCount;
    private boolean allChecked;
    private FooterActionListener listener;

    public MSTNewCart1FooterView(Context context) {
        super(context);
        initView(context);
    }

    public MSTNewCart1FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MSTNewCart1FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_cart1_footer, this);
        selectAllBox = (CheckBox) findViewById(R.id.cb_select);
        totalPriceView = (TextView) findViewById(R.id.tv_cart1_settle_total_price);
        countView = (TextView) findViewById(R.id.tv_cart1_count);
        actionButton = (TextView) findViewById(R.id.tv_cart1_settle_button);
        selectAllBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectAllChanged(selectAllBox.isChecked());
                }
            }
        });
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑状态下没有选中商品时不删除
                if (listener == null || TimesUtils.isFastDoubleClick() || (editMode && selectedCount <= 0)) {
                    return;
                }
                listener.onBatchDelete(allChecked);
            }
        });
        setEditMode(false);
    }

    public void setFooterActionListener(FooterActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectAllBox.setVisibility(editMode ? VISIBLE : GONE);
        totalPriceView.setVisibility(editMode ? INVISIBLE : VISIBLE);
        countView.setVisibility(editMode ? GONE : VISIBLE);
        actionButton.setText(editMode ? "删除" : "去结算");
        updateCheckState(0, false);
    }

    /**
     * 编辑状态下选中的件数，以及是否全部选中
     */
    public void updateCheckState(int selectedCount, boolean allChecked) {
        this.selectedCount = selectedCount;
        this.allChecked = allChecked && selectedCount > 0;
        selectAllBox.setChecked(this.allChecked);
    }

    public void setTotal(String totalPrice, String totalNumber) {
        totalPriceView.setText(getResources().getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(totalPrice)));
        countView.setText("共" + (totalNumber == null ? "0" : totalNumber) + "件");
    }

    public interface FooterActionListener {
        /**
         * 编辑状态下为删除（全部选中时 isClearAll 为 true），否则为去结算
         */
        void onBatchDelete(boolean isClearAll);

        void onSelectAllChanged(boolean checked);
    }
}
