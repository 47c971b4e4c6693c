/*
 * Lets the user write a free-text follow-up note for a customer, with suggested phrases to help,
 * and submit it as a follow-up record. On create it builds the views, requests phrases with
 * phraseType 1 through FollowPhrasePresenter, and reads store and customer identifiers from the
 * Intent for submitRecord. Tapping a phrase appends it to the note, and edits to the note enable
 * or disable the save button. The phrase list can be expanded or collapsed. A successful save
 * returns RESULT_OK before closing, and back navigation hides the keyboard and then asks for
 * confirmation.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.AddRecordAdapter;
import com.mivaro.mobile.pscassistant.workbench.customer.presenter.FollowPhrasePresenter;
import com.mivaro.mobile.pscassistant.workbench.customer.view.RecordView;
import com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup.FlowGroup;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 新增跟进记录
 */
public class NewRecordActivity extends SuningActivity implements View.OnClickListener, RecordView, FlowGroup.FlowGroupListener {

    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private LinearLayout errorLayout;
    private Button requestAgainButton;
    private LinearLayout expandLayout;
    private ImageView expandIcon;
    private FlowGroup flowGroup;
    private EditText descEdit;
    private AddRecordAdapter adapter;
    /**
     * Phrase list backing the adapter; initViews starts it empty, onPhrasesLoaded replaces it, and
     * onFlowItemSelected reads the tapped phrase from it by position.
     */
    private List<String> descriptions;
    private Button saveButton;
    private TextView expandText;
    /**
     * Checked by confirmExit to skip the exit dialog.
     */
    private boolean saved = false;
    private String storeCode = "";
    private String recordType = "";
    private String mobile = "";
    private String snCustNum = "";
    private String custStoreId = "";

    public FollowPhrasePresenter newPresenter() {
        return new FollowPhrasePresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Phrase query sent by requestData; initViews adds phraseType once, and retries reuse the same
     * list.
     */
    List<NameValuePair> params = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_record, true);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.add_new_followup_record);
        setHeaderBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_RECORD_BACK);
                hideKeyboard2();
                confirmExit();
            }
        });
        initViews();
        requestData();
        storeCode = getIntent().getStringExtra("storeCode");
        recordType = getIntent().getStringExtra("recordType");
        mobile = getIntent().getStringExtra("mobile");
        snCustNum = getIntent().getStringExtra("snCustNum");
        custStoreId = getIntent().getStringExtra("custStoreId");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling from closing the
        // screen; only the dialog's confirm button finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard2();
            confirmExit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_RECORD_SAVE);
                // The note is sent without any check here; whether it may be empty depends only on
                // updateSaveButton enabling or disabling the button as the text changes.
                hideKeyboard2();
                submitRecord();
                break;
            case R.id.tv_expand_packup:
                toggleExpand();
                break;
            case R.id.btn_request_again:
                requestData();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only while the expand bar is not visible: it then shows the bar if the FlowGroup
        // has items and hides it otherwise. Once the bar is visible it is left alone here, so
        // onPhrasesLoaded hides it on an empty result.
        if (expandLayout.getVisibility() != View.VISIBLE) {
            if (flowGroup.hasItems()) {
                expandLayout.setVisibility(View.VISIBLE);
            } else {
                expandLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFlowItemSelected(FlowGroup group, int position) {
        // Phrases are joined with one space: a note of "A" plus the tapped phrase "B" becomes "A
        // B", while an empty note becomes just "B". The 100-character LengthFilter applies to
        // appends too, so a long phrase can be cut short.
        if (descEdit.length() != 0) {
            descEdit.append(" " + descriptions.get(position));
        } else {
            descEdit.append(descriptions.get(position));
        }
        // Statistics positions are 1-based, e.g. position 0 fills "##" with 1.
        StatisticsToolsUtil.setClickEvent(replaceTokens(ClickEventIds.NEW_RECORD_PHRASE_ITEM, position + 1));
    }

    @Override
    public void onFlowItemRemoved(FlowGroup group, int position) {
        // do nothing.
    }

    @Override
    public void onPageReady() {
        // do nothing.
    }

    @Override
    public void onPageLoaded() {
        // do nothing.
    }

    @Override
    public void onPhrasesLoaded(List<String> descriptions) {
        // Unlike DialResultRecordActivity, a missing or empty list is treated as an error: the
        // retry layout is shown and both the phrase area and the expand bar are hidden.
        if (descriptions == null || descriptions.size() == 0) {
            showNetError();
            flowGroup.setVisibility(View.GONE);
            expandLayout.setVisibility(View.GONE);
            return;
        }
        showContent();
        this.descriptions = descriptions;
        adapter.setItems(this.descriptions);
        flowGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        showNetError();
    }

    @Override
    public void onSaveSuccess() {
        // Reports RESULT_OK to a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onServerError(int errorCode, String errorMsg) {
        ToastUtil.showMessage("服务器开小差，请您稍后再试");
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos01009_pgcate:10009_pgtitle:记录跟进详情_lsyshopid_roleid_companyid";
    }

    private void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        expandLayout = (LinearLayout) findViewById(R.id.ll_expand_packup);
        expandIcon = (ImageView) findViewById(R.id.iv_expand_packup);
        descriptions = new ArrayList<>();
        flowGroup = (FlowGroup) findViewById(R.id.fl_records_desc);
        adapter = new AddRecordAdapter(descriptions);
        flowGroup.setAdapter(adapter);
        flowGroup.setListener(this);
        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        expandText = (TextView) findViewById(R.id.tv_expand_packup);
        expandText.setOnClickListener(this);
        descEdit = (EditText) findViewById(R.id.et_record_desc);
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the save button after every change, including text appended by
                // onFlowItemSelected.
                updateSaveButton();
            }
        });
        descEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_RECORD_DESC_TOUCH);
                }
                // Returning false leaves the touch to the EditText so that focus and the cursor
                // still work; the listener only records a statistics event when the finger lifts.
                return false;
            }
        });
        // Caps the note at 100 characters, both for typing and for phrases appended by
        // onFlowItemSelected.
        descEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        errorLayout = (LinearLayout) findViewById(R.id.ll_net_error);
        requestAgainButton = (Button) findViewById(R.id.btn_request_again);
        requestAgainButton.setOnClickListener(this);
        // "1" is the phraseType this screen sends; DialResultRecordActivity sends "2".
        params.add(new BasicNameValuePair("phraseType", "1"));
    }

    private void requestData() {
        // Without a network the error layout is shown and nothing is requested; the retry button
        // calls this method again.
        if (!isNetworkAvailable()) {
            showNetError();
            return;
        }
        ((FollowPhrasePresenter) presenter).loadFollowPhrases(params);
    }

    private void submitRecord() {
        // A local list, separate from the phrase-query field; here returnVisitResult is the
        // free-text note rather than a chosen phrase.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", storeCode));
        params.add(new BasicNameValuePair("recordType", recordType));
        params.add(new BasicNameValuePair("returnVisitResult", descEdit.getText().toString()));
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("snCustNum", snCustNum));
        params.add(new BasicNameValuePair("custStoreId", custStoreId));
        ((FollowPhrasePresenter) presenter).addFollowRecord(params);
    }

    private void confirmExit() {
        if (saved) {
            return;
        }
        // Cancel only records a statistics event; confirm records an event and finishes, and this
        // is the only way the back key and the header back button close the screen.
        displayCancelableDialog("", getResources().getString(R.string.go_out_with_no_info_saved),
                true, getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_RECORD_EXIT_CANCEL);
                    }
                }, getResources().getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.NEW_RECORD_EXIT_CONFIRM);
                        finish();
                    }
                });
    }

    private void updateSaveButton() {
        // Enabled exactly when the note has at least one character; spaces count, so a note made
        // only of spaces can still be saved.
        saveButton.setEnabled(descEdit.length() > 0);
    }

    private void toggleExpand() {
        // Label and icon follow the FlowGroup state: collapsing sets the expand text and its icon,
        // and expanding sets the pack-up text and the other icon.
        if (flowGroup.isExpanded()) {
            flowGroup.collapse();
            expandText.setText(getResources().getText(R.string.expand));
            expandIcon.setBackgroundResource(R.drawable.bg_records_expand);
        } else {
            flowGroup.expand();
            expandText.setText(getResources().getText(R.string.packup));
            expandIcon.setBackgroundResource(R.drawable.rotate_customer_expand_bg);
        }
    }

    public void hideKeyboard2() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Does nothing when no input method is active; the window token comes from descEdit, the
        // only text field on the screen.
        if(inputManager != null && inputManager.isActive()){
            inputManager.hideSoftInputFromWindow(descEdit.getWindowToken(), 0);
        }
    }

    // Returns a copy of the event ids with the "##" placeholder filled with the given number.
    private String[] replaceTokens(String[] strings, int seq) {
        // Null or empty input yields null.
        if (strings == null || strings.length == 0) {
            return null;
        }
        // The copy leaves the caller's array with its "##" placeholder for the next tap, e.g.
        // "y_##" with seq 2 becomes "y_2".
        String[] newStrings = Arrays.copyOf(strings, strings.length);
        for (int i = 0; i < newStrings.length; i++) {
            if (newStrings[i].contains("##")) {
                newStrings[i] = newStrings[i].replace("##", seq + "");
            }
        }
        return newStrings;
    }

    private void showContent() {
        // Shows the scroll area and hides the error layout together, so one of them is visible at
        // a time.
        scrollView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showNetError() {
        scrollView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
