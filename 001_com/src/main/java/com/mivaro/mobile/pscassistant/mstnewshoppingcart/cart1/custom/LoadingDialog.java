package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;
import com.mivaro.mobile.lsy.base.util.ToastUtil;

/**
 * 修改商品数量的输入框。确定后输入框不再可改并显示加载中，直到页面收到结果后把它关掉。
 */
public class LoadingDialog extends NamedDialogFragment {
    private static final int MAX_NUMBER = 99;
    private String number;
    private NumberInputDialogs.OnNumberConfirmListener listener;
    private EditText numberEdit;
    private ProgressBar progressBar;

    @Override
    public String getName() {
        return "LoadingDialog";
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOnNumberConfirmListener(NumberInputDialogs.OnNumberConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.customdialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = getResources().getDimensionPixelSize(R.dimen.public_space_48px);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        TextView title = new TextView(getActivity());
        title.setText("修改数量");
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        numberEdit = new EditText(getActivity());
        numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberEdit.setGravity(Gravity.CENTER);
        numberEdit.setText(number);
        numberEdit.setSelection(numberEdit.getText().length());
        root.addView(numberEdit);
        progressBar = new ProgressBar(getActivity());
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(getString(R.string.cancel), "#999999");
        TextView confirm = button(getString(R.string.pub_confirm), "#FF7B2B");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        return root;
    }

    private TextView button(String text, String color) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(getResources().getDimensionPixelSize(R.dimen.public_space_48px) * 2);
        return view;
    }

    private void confirm() {
        String input = numberEdit.getText().toString().trim();
        int value = TextUtils.isEmpty(input) ? 0 : parse(input);
        // 数量为 1 到 99
        if (value < 1 || value > MAX_NUMBER) {
            ToastUtil.showMessage("请输入1-" + MAX_NUMBER + "之间的数量");
            return;
        }
        numberEdit.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onNumberConfirm(String.valueOf(value));
        }
    }

    private static int parse(String input) {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
