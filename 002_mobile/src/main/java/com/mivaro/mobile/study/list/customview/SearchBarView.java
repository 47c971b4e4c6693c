/*
 * Search bar with a back button, a text field and an optional search button, configured from XML
 * attributes for button visibility, hint text and hint size. Taps and the keyboard's search action
 * are routed to three optional callbacks: going back, searching with the typed text, and going to
 * a separate search screen. Tapping the field always calls the go-to-search callback; with the
 * search button hidden, the field also shows no cursor.
 */
package com.mivaro.mobile.study.list.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.R;

public class SearchBarView extends LinearLayout implements View.OnClickListener {
    private ImageView mBackView;
    private TextView mSearchTextView;
    private EditText mEditView;

    private boolean isShowSearchText;
    private String mHintText;
    /**
     * Hint size in pixels, applied only to the hint through a span.
     */
    private int mHitTextSize;

    private BackCallBack mBackCallBack;
    private SearchCallBack mSearchCallback;
    private GotoSearchCallBack mGotoSearchCallBack;

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lsy_search_act_psc_search_bar, this, true);
        // With no XML attributes, as from the one-argument constructor, the defaults below apply:
        // the search button is shown, there is no hint, and the hint size comes from
        // public_space_24px.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView);
        if (null != ta) {
            isShowSearchText = ta.getBoolean(R.styleable.SearchBarView_show_search_text, true);
            mHintText = ta.getString(R.styleable.SearchBarView_search_hint);
            mHitTextSize = ta.getDimensionPixelSize(R.styleable.SearchBarView_search_hint_textsize,
                    context.getResources().getDimensionPixelOffset(R.dimen.public_space_24px));
            // Recycled right after reading, since the attribute values have already been copied
            // into fields.
            ta.recycle();
        }

        mBackView = (ImageView) findViewById(R.id.btn_super_market_back);

        mSearchTextView = (TextView) findViewById(R.id.to_search);
        mEditView = (EditText) findViewById(R.id.search_edit_view);

        mSearchTextView.setVisibility(isShowSearchText ? View.VISIBLE : View.GONE);
        setHint(mHintText);
        mBackView.setOnClickListener(this);
        mSearchTextView.setOnClickListener(this);
        mEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, not only search, so the keyboard's
                // default handling of other actions does not run.
                if(actionId == EditorInfo.IME_ACTION_SEARCH && mSearchCallback!= null) {
                    mSearchCallback.doSearch(mEditView.getText().toString());
                }
                return true;
            }
        });
        mEditView.setOnClickListener(this);
        if (!isShowSearchText) {
            mEditView.setCursorVisible(false);
        }
    }

    private void setHint(String mHintText) {
        // A null hint leaves whatever hint the inflated layout already set.
        if (mHintText == null) {
            return;
        }
        SpannableString ss = new SpannableString(mHintText);
        // The size span makes the hint differ in size from typed text; false means the size is in
        // raw pixels, not density-independent pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mHitTextSize, false);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEditView.setHint(new SpannedString(ss));
    }

    public interface BackCallBack {
        void back();
    }
    public interface SearchCallBack {
        void doSearch(String keyword);
    }
    public interface GotoSearchCallBack {
        void gotoSearch();
    }

    public void setmSearchCallback(SearchCallBack mSearchCallback) {
        this.mSearchCallback = mSearchCallback;
    }
    public void setmBackCallBack(BackCallBack mBackCallBack) {
        this.mBackCallBack = mBackCallBack;
    }
    public void setmGotoSearchCallBack(GotoSearchCallBack mGotoSearchCallBack) {
        this.mGotoSearchCallBack = mGotoSearchCallBack;
    }

    @Override
    public void onClick(View v) {
        // The search button sends the current field text, which may be empty; no trimming or
        // checks happen here.
        switch (v.getId()) {
            case R.id.btn_super_market_back:
                if (mBackCallBack != null) {
                    mBackCallBack.back();
                }
                break;
            case R.id.to_search:
                if (mSearchCallback != null) {
                    mSearchCallback.doSearch(mEditView.getText().toString());
                }
                break;
            case R.id.search_edit_view:
                if (mGotoSearchCallBack != null) {
                    mGotoSearchCallBack.gotoSearch();
                }
                break;
        }
    }

    /**
     * Only the field is null-checked; a null keyword is passed to setText as it is.
     */
    public void setText(String mKeyWord) {
        if (mEditView != null) {
            mEditView.setText(mKeyWord);
        }
    }

    public EditText getmEditView() {
        return mEditView;
    }

    /**
     * Moves the cursor to the end of the text; for example, after setText("java") the cursor sits
     * at index 4.
     */
    public void setSelection() {
        Editable text = mEditView.getText();
        if (text != null && text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

}
