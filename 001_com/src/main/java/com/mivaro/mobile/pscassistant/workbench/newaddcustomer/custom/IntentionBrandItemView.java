package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;

/**
 * 一个意向品类的行：品类名、意向品牌、预计金额和删除按钮。
 * 删除时回调 onItemRemoved(品类编码, 当时填的金额)，金额改动时回调 onClearAll()（让外面重算意向总金额）。
 */
public class IntentionBrandItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ActionListener {
        void onItemRemoved(String pcnCategoryCode, String amount);

        void onClearAll();
    }

    private TextView categoryName;
    private EditText brandInput;
    private EditText amountInput;
    private String category;
    private ActionListener actionListener;

    public IntentionBrandItemView(Context context) {
        this(context, null);
    }

    public IntentionBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_intention_brand, this, true);
        categoryName = findViewById(R.id.tv_intention_category_name);
        brandInput = findViewById(R.id.et_intention_brand);
        amountInput = findViewById(R.id.et_intention_amount);
        findViewById(R.id.iv_intention_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemRemoved(category, getAmount());
                }
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (actionListener != null) {
                    actionListener.onClearAll();
                }
            }
        });
    }

    public void setData(String categoryCode, String categoryText, String amount, String brand) {
        this.category = categoryCode;
        categoryName.setText(categoryText == null ? "" : categoryText);
        brandInput.setText(brand == null ? "" : brand);
        amountInput.setText(amount == null ? "" : amount);
    }

    public void setTag(int index) {
        super.setTag(index);
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amountInput.getText().toString().trim();
    }

    public String getBrand() {
        return brandInput.getText().toString().trim();
    }
}
