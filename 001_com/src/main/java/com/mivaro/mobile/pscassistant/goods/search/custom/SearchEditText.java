package com.mivaro.mobile.pscassistant.goods.search.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;

/**
 * 搜索输入框：输入框、清除按钮（有文字时显示）与扫码按钮；键盘的搜索键与扫码按钮交给监听
 */
public class SearchEditText extends LinearLayout implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText editText;
    private TextView clearButton;
    private TextView scanButton;
    private TextWatcher textWatcher;
    private OnSearchActionListener actionListener;
    private SearchEditTextListener searchListener;

    /**
     * 商品搜索页用的监听
     */
    public interface OnSearchActionListener {
        void onScanClick();

        void onSearchClick();
    }

    /**
     * 意向商品搜索页用的监听
     */
    public interface SearchEditTextListener {
        void onScanClick();

        void onSearchAction();
    }

    public SearchEditText(Context context) {
        super(context);
        init(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 55031, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.public_space_56px);

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.public_text_size_28px));
        editText.setTextColor(getResources().getColor(R.color.pub_color_333333));
        editText.setHintTextColor(getResources().getColor(R.color.pub_color_999999));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clearButton = createButton(context, R.string.search_clear);
        clearButton.setVisibility(GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, iconSize));

        scanButton = createButton(context, R.string.search_scan);
        addView(scanButton, new LayoutParams(LayoutParams.WRAP_CONTENT, iconSize));

        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 55036, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionListener != null) {
                        actionListener.onSearchClick();
                    }
                    if (searchListener != null) {
                        searchListener.onSearchAction();
                    }
                }
                return false;
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        scanButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onScanClick();
                }
                if (searchListener != null) {
                    searchListener.onScanClick();
                }
            }
        });
    }

    private TextView createButton(Context context, int textRes) {
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        button.setPadding(iconSizePadding(), 0, iconSizePadding(), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.public_text_size_26px));
        button.setTextColor(getResources().getColor(R.color.pub_color_ff8a00));
        return button;
    }

    private int iconSizePadding() {
        return getResources().getDimensionPixelSize(R.dimen.public_space_10px);
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.actionListener = listener;
    }

    public void setOnSearchListener(SearchEditTextListener listener) {
        this.searchListener = listener;
    }

    /**
     * 输入框文字的变化在本控件处理后再转给 watcher（只保留一个）
     */
    public void addTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    public void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 55032, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        editText.setText(keyword == null ? "" : keyword);
    }

    public void moveCursorToEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        editText.setSelection(editText.getText().length());
    }

    /**
     * 去掉首尾空白后的输入
     */
    public String getKeyword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55034, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return editText.getText().toString().trim();
    }

    public String getSearchText() {
        return getKeyword();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        clearButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 55035, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }
}
