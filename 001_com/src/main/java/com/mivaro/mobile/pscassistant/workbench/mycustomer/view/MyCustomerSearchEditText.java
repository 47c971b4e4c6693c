/*
 * Wraps a search EditText with clear, scan and name-tag controls, and reports scan, search and
 * tag-delete actions through OnSearchActionListener. The view watches its own field: the clear
 * button shows while the field has text and hides when it is empty, and each text event is passed
 * on to textWatcher when that is non-null. refreshSearchState switches between an editing mode and
 * a tag mode. In tag mode the trimmed query sits in a label and the field is hidden; the next call
 * switches back and either restores the query or clears it. getSearchText and getSearchNameText
 * return trimmed text, or "" when the view they read is absent.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

/**
 * Registered as its own field's TextWatcher in bindListeners, which is how the clear button
 * follows the text.
 */
public class MyCustomerSearchEditText extends LinearLayout implements TextWatcher{

    public static ChangeQuickRedirect changeQuickRedirect;
    public EditText searchEditText;
    private Context context;
    private RelativeLayout layoutRoot;
    private ImageView clearButton;
    private ImageView scanButton;

    private RelativeLayout searchNameLayout;
    private TextView searchNameText;
    private ImageView deleteNameButton;

    private TextWatcher textWatcher;
    private OnSearchActionListener listener;

    public MyCustomerSearchEditText(Context context) {
        super(context);
        init(context);
    }

    public MyCustomerSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyCustomerSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27521, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Inflated without a parent, so width and height are set in code before the root is added.
        layoutRoot = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_mycustomer_search_view, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutRoot.setLayoutParams(lp);
        addView(layoutRoot);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchEditText = (EditText) layoutRoot.findViewById(R.id.et_search);
        clearButton = (ImageView) layoutRoot.findViewById(R.id.iv_clear);
        scanButton = (ImageView) layoutRoot.findViewById(R.id.iv_scan);
        searchNameText = (TextView) layoutRoot.findViewById(R.id.tv_search_name);
        searchNameLayout = (RelativeLayout) layoutRoot.findViewById(R.id.rl_search_name);
        deleteNameButton = (ImageView) layoutRoot.findViewById(R.id.iv_delete_search_name);

        // 设置EditText获取焦点
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        // In touch mode, requestFocus only succeeds when the field is focusable in touch mode,
        // which is why both flags are set first.
        searchEditText.requestFocus();
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clearButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27534, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Emptying the field runs onTextChanged with length 0, which hides the clear
                // button again.
                searchEditText.setText("");
            }
        });
        scanButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27535, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onScanClick();
                }
            }
        });
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 27536, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (boolean) result.result;
                }
                // Only the IME search action is reported; any other action id is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (listener != null) {
                        listener.onSearch();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });
        searchEditText.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27537, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A click on the field only records a statistics event; typing is handled by the
                // watcher.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.P1411_F);
            }
        });
        deleteNameButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27538, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onDeleteSearchName();
                }
            }
        });
    }

    public String getSearchText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27524, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (searchEditText != null) {
            // Trimmed, so a query of only spaces counts as empty for callers that test it with
            // TextUtils.isEmpty, as refreshSearchState does.
            return searchEditText.getText().toString().trim();
        }
        return "";
    }

    public String getSearchNameText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27525, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (searchNameText != null) {
            return searchNameText.getText().toString().trim();
        }
        return "";
    }

    /**
     * Chooses the mode switch from whether the tag label holds text: an empty tag means editing
     * mode, so the query may move into the tag; a non-empty tag means tag mode, so it is undone.
     */
    public void refreshSearchState(boolean reset) {
        if (PatchProxy.proxy(new Object[]{new Byte(reset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27526, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String searchName = getSearchNameText();
        // 如果不使用搜索项里的名称，直接更新内容
        if (TextUtils.isEmpty(searchName)) {
            // With no tag and an empty or blank query nothing changes; otherwise the trimmed query
            // moves into the tag. Example: typing " abc " shows a tag reading "abc" and hides the
            // field and the clear button.
            String text = getSearchText();
            if (!TextUtils.isEmpty(text)) {
                // 显示标记样式
                searchNameText.setText(getSearchText());
                searchNameLayout.setVisibility(VISIBLE);
                // The clear button is hidden along with the field, even though the field still
                // holds text.
                clearButton.setVisibility(GONE);
                searchEditText.setVisibility(GONE);
            }
        } else {
            // 隐藏标记样式
            searchNameText.setText("");
            searchNameLayout.setVisibility(GONE);
            // Hidden first; a non-empty restore below runs onTextChanged, which shows the button
            // again, while a reset to "" keeps it hidden.
            clearButton.setVisibility(GONE);
            searchEditText.setVisibility(VISIBLE);
            // 清空搜索内容
            if (reset) {
                searchEditText.setText("");
            } else {
                // Puts the tag text back into the field for further editing and moves the cursor
                // after it, so typing continues at the end.
                searchEditText.setText(searchName);
                moveCursorToEnd();
            }
        }
    }

    /**
     * setText runs this class's watcher, so the clear button follows the new text; nothing happens
     * when the field is null.
     */
    public void setSearchText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 27527, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (searchEditText != null) {
            searchEditText.setText(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, changeQuickRedirect, false, 27529, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 27528, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Checks the current visibility first, so the button is changed only when its state
        // actually flips.
        if (s.length() > 0) {
            if (clearButton.getVisibility() != VISIBLE) {
                clearButton.setVisibility(VISIBLE);
            }
        } else {
            if (clearButton.getVisibility() != GONE) {
                clearButton.setVisibility(GONE);
            }
        }
        // The outer watcher sees each event only after the clear button has been updated.
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 27530, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    /**
     * 移动光标到内容最后
     */
    public void moveCursorToEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An EditText holds its text as an Editable, which is Spannable, so the selection is set
        // at the text length and the cursor lands after the last character.
        CharSequence text = searchEditText.getText();
        if (text != null && text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    public void setListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that hosts the search box; each method answers one control: the
     * scan button, the IME search action and the tag delete button.
     */
    public interface OnSearchActionListener {
        void onScanClick();
        void onSearch();
        void onDeleteSearchName();
    }
}
