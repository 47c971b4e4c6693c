/*
 * A compound view that inflates an EditText next to a counter label, which shows the current
 * length over the limit, for example "12/1000". Construction reads the hint and max_length from
 * XML attributes, inflates the layout, then applies those values. The counter is refreshed
 * whenever the limit changes and after every edit, through a TextWatcher. getContent and setText
 * are the outside read and write points, and setText also moves the caret to the end.
 */
package com.mivaro.mobile.study.talent.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.utils.RemarksInputFilter;

public class FontCountditEditTextView extends RelativeLayout {

    private TextView mFontCountTextView;

    private EditText mEditDetailView;

    private String mHintText;

    private int maxLength;

    public FontCountditEditTextView(Context context) {
        this(context, null);
    }

    public FontCountditEditTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: attributes are read before initView inflates the children, and initData
     * needs those children because setHint and setMaxLength both touch mEditDetailView.
     */
    public FontCountditEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView(context);
        initData();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FontCountditEditTextView);
        if (ta != null) {
            mHintText = ta.getString(R.styleable.FontCountditEditTextView_hint);
            // Falls back to 1000 characters when the attribute is absent.
            maxLength = ta.getInteger(R.styleable.FontCountditEditTextView_max_length,1000);
            ta.recycle();
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lsy_talent_edit_text_view, this, true);
        mFontCountTextView = (TextView) findViewById(R.id.id_editor_detail_font_count);
        mEditDetailView = (EditText) findViewById(R.id.id_editor_detail);
    }

    private void initData() {
        setHint(mHintText);
        setMaxLength(maxLength);
        setTextWatcher();
    }


    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            mEditDetailView.setHint(hint);
        }
    }

    public void setMaxLength(int maxLength) {
        // A negative limit is clamped to 0, so setMaxLength(-5) stores 0 and an empty field reads
        // "0/0".
        this.maxLength = Math.max(0, maxLength);
        // Replaces any filters already on the EditText with a single RemarksInputFilter built from
        // the clamped limit.
        mEditDetailView.setFilters(new RemarksInputFilter[]{new RemarksInputFilter(this.maxLength)});
        // Refreshes the counter because its denominator changed, even when the text did not.
        setTextCount();
    }


    private void setTextWatcher() {
        mEditDetailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setTextCount();
            }
        });
    }

    /**
     * Counts the Java chars of the current text. With "hello" and a limit of 200 the label reads
     * "5/200", and empty text reads "0/200".
     */
    private void setTextCount() {
        if (TextUtils.isEmpty(mEditDetailView.getText())) {
            mFontCountTextView.setText("0/" + maxLength);
        } else {
            mFontCountTextView.setText(mEditDetailView.getText().toString().length() + "/" + maxLength);
        }
    }

    public String getContent() {
        // Returns an empty string, never null, when the field is missing or blank.
        if (mEditDetailView == null || TextUtils.isEmpty(mEditDetailView.getText().toString())) {
            return "";
        }
        return mEditDetailView.getText().toString();
    }

    public void setText(String content) {
        if (mEditDetailView != null) {
            mEditDetailView.setText(content);
        }
        // Places the caret after the newly set text.
        setSelection();
    }

    public void setSelection() {
        // EditText text is normally Editable, which implements Spannable. The instanceof check
        // covers other CharSequence types before the caret is moved to the end.
        CharSequence text = mEditDetailView.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
