/*
 * Lets the user pick one outcome of a phone follow-up from a list of phrases and save it as a
 * follow-up record for a customer. On create it builds the views, asks the FollowPhrasePresenter
 * for phrases with phraseType 2, and reads store and customer identifiers from the launching
 * Intent. saveRecord sends those identifiers together with the chosen phrase. Results arrive
 * through the RecordView callbacks: a loaded list fills the FlowGroup, a failed request swaps in
 * the retry layout, and a successful save closes the screen, first opening the customer editor if
 * the user asked for it. Leaving before a successful save asks for confirmation.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.customer.adapter.DialResultAdapter;
import com.mivaro.mobile.pscassistant.workbench.customer.presenter.FollowPhrasePresenter;
import com.mivaro.mobile.pscassistant.workbench.customer.view.RecordView;
import com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup.FlowGroup;
import com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup.FlowGroupAdapter;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 拨打电话结果界面
 */
public class DialResultRecordActivity extends SuningActivity implements View.OnClickListener, RecordView,
        FlowGroup.FlowGroupListener {
    private LinearLayout dialResultLayout;
    private LinearLayout errorLayout;
    private Button requestAgainButton;
    private FlowGroup dialRecordGroup;
    private TextView saveView;
    private TextView saveUpdateView;
    /**
     * Set only by onSaveSuccess; once true, confirmExit returns without showing a dialog.
     */
    private boolean saved = false;
    /**
     * Set by the save-and-update button before saving, so that onSaveSuccess opens
     * MSTNewAddCustomerActivity; the plain save button does not touch it.
     */
    private boolean updateRequested = false;
    /**
     * Position of the chosen outcome in dialResults; -1 means nothing is selected, and saveRecord
     * then shows a prompt instead of sending.
     */
    private int selectedIndex = -1;
    /**
     * Empty by default, but onCreate overwrites these with Intent extras, and getStringExtra
     * returns null when an extra is absent.
     */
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

    private FlowGroupAdapter adapter;
    /**
     * Handed to DialResultAdapter in initViews; onPhrasesLoaded replaces this field with the
     * received list, and saveRecord reads the selected outcome from it by index.
     */
    private List<String> dialResults = new ArrayList<>();
    /**
     * Query for loading phrases; initViews adds phraseType once, and requestData reuses the same
     * list on every retry.
     */
    List<NameValuePair> params = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial_result_record, true);
        setHeaderTitle(R.string.dial_follow_up_record);
        setSatelliteMenuVisible(false);
        setHeaderBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DIAL_RECORD_BACK);
                confirmExit();
            }
        });
        initViews();
        // The phrase request is sent with params only; the identifiers read next are used only
        // when saving.
        requestData();
        storeCode = getIntent().getStringExtra("storeCode");
        recordType = getIntent().getStringExtra("recordType");
        mobile = getIntent().getStringExtra("mobile");
        snCustNum = getIntent().getStringExtra("snCustNum");
        custStoreId = getIntent().getStringExtra("custStoreId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DIAL_RECORD_SAVE);
                saveRecord();
                break;
            case R.id.tv_save_update:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.DIAL_RECORD_SAVE_UPDATE);
                // Flag set before saving so that a successful save also opens the customer editor.
                updateRequested = true;
                saveRecord();
                break;
            case R.id.btn_request_again:
                requestData();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through the same confirmation as the header back button; returning
        // false without calling super keeps the default back handling from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onFlowItemSelected(FlowGroup group, int position) {
        selectedIndex = position;
        // Statistics positions are 1-based: selecting position 2 fills the "##" placeholder with
        // 3.
        StatisticsToolsUtil.setClickEvent(replaceTokens(ClickEventIds.DIAL_RECORD_RESULT_ITEM, position + 1));
    }

    @Override
    public void onFlowItemRemoved(FlowGroup group, int position) {
        // do nothing.
    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void onPhrasesLoaded(List<String> dialResults) {
        // Content is shown even when the list is empty; in that case the adapter keeps its
        // previous items.
        showContent();
        if (dialResults == null || dialResults.size() == 0) {
            return;
        }
        this.dialResults = dialResults;
        adapter.setItems(this.dialResults);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        showNetError();
    }

    @Override
    public void onSaveSuccess() {
        saved = true;
        // With update requested and a non-empty mobile, the customer editor is opened with that
        // mobile number before this screen closes; with an empty mobile the screen just closes.
        if (updateRequested) {
            if (!TextUtils.isEmpty(mobile)) {
                Intent intent = new Intent();
                intent.putExtra("customer_info_details_mobile", mobile);
                intent.setClass(this, MSTNewAddCustomerActivity.class);
                startActivity(intent);
            }
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onServerError(int errorCode, String errorMsg) {
        ToastUtil.showMessage("服务器开小差，请您稍后再试");
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos01008_pgcate:10009_pgtitle:电话跟进记录_lsyshopid_roleid_companyid";
    }

    private void initViews() {
        dialRecordGroup = (FlowGroup) findViewById(R.id.fg_dial_record);
        saveView = (TextView) findViewById(R.id.tv_save);
        saveUpdateView = (TextView) findViewById(R.id.tv_save_update);
        saveView.setOnClickListener(this);
        saveUpdateView.setOnClickListener(this);
        adapter = new DialResultAdapter(dialResults);
        dialRecordGroup.setAdapter(adapter);
        dialRecordGroup.setListener(this);
        errorLayout = (LinearLayout) findViewById(R.id.ll_net_error);
        requestAgainButton = (Button) findViewById(R.id.btn_request_again);
        requestAgainButton.setOnClickListener(this);
        dialResultLayout = (LinearLayout) findViewById(R.id.ll_dial_result);
        // "2" is the phraseType this screen sends; NewRecordActivity sends "1".
        params.add(new BasicNameValuePair("phraseType", "2"));
    }

    private void requestData() {
        // Without a network the error layout is shown at once and no request is made; the retry
        // button calls this method again.
        if (!isNetworkAvailable()) {
            showNetError();
            return;
        }
        ((FollowPhrasePresenter) presenter).loadFollowPhrases(params);
    }

    private void confirmExit() {
        // After a successful save nothing would be lost, so no dialog is shown.
        if (saved) {
            return;
        }
        // Cancel only records a statistics event and leaves the screen open; confirm records an
        // event and finishes.
        displayCancelableDialog("", getResources().getString(R.string.go_out_with_no_info_saved),
                true, getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DIAL_RECORD_EXIT_CANCEL);
                    }
                }, getResources().getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DIAL_RECORD_EXIT_CONFIRM);
                        finish();
                    }
                });
    }

    private void saveRecord() {
        // Guards against saving when no outcome has been chosen.
        if (selectedIndex == -1) {
            ToastUtil.showMessage(DialResultRecordActivity.this, getResources().getString(R.string.please_select_dial_result));
            return;
        }
        // A fresh local list, separate from the phrase-query params field; returnVisitResult
        // carries the text of the chosen phrase, e.g. dialResults.get(0) when the first item is
        // selected.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", storeCode));
        params.add(new BasicNameValuePair("recordType", recordType));
        params.add(new BasicNameValuePair("returnVisitResult", dialResults.get(selectedIndex)));
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("snCustNum", snCustNum));
        params.add(new BasicNameValuePair("custStoreId", custStoreId));
        ((FollowPhrasePresenter) presenter).addFollowRecord(params);
    }

    // Returns a copy of the event ids with the "##" placeholder filled with the given number.
    private String[] replaceTokens(String[] strings, int seq) {
        // Null or empty input yields null rather than an empty array.
        if (strings == null || strings.length == 0) {
            return null;
        }
        // Works on a copy so the passed-in ClickEventIds array keeps its "##" placeholder for
        // later selections; each occurrence is replaced, e.g. "x_##" with seq 4 becomes "x_4".
        String[] newStrings = Arrays.copyOf(strings, strings.length);
        for (int i = 0; i < newStrings.length; i++) {
            if (newStrings[i].contains("##")) {
                newStrings[i] = newStrings[i].replace("##", seq + "");
            }
        }
        return newStrings;
    }

    /**
     * Content and error layouts are switched as a pair so that one of them is visible at a time.
     */
    private void showContent() {
        dialResultLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showNetError() {
        dialResultLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
