/*
 * Lets the user choose a keyword for an intention-goods search by typing it, tapping a history or
 * suggestion entry, or scanning a code, and then opens the result activity. Each non-empty change
 * to the search box, once trimmed, goes to the presenter for suggestion words, which come back
 * through showAssociateWords. Search history is kept under the preference key "keyword_list" as
 * one slash-separated string: saveKeyword adds to the front of it, and onResume reads it back into
 * the list behind the history grid. Each path that opens a result goes through openResultPage,
 * which passes on the received goods code list and closes this screen.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;
import com.mivaro.mobile.pscassistant.goods.search.custom.SearchEditText;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.adapter.MSTIntentionAssoWordAdapter;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.adapter.MSTIntentionSearchListAdapter;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback.AssociateWordView;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.presenter.IntentionSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向商品搜索页面
 */
public class MSTIntentionSearchActivity extends SuningActivity implements View.OnClickListener, AssociateWordView {

    private LinearLayout backLayout;

    private SearchEditText searchEditText;
    private TextView goSearchView; // 搜索按钮
    private RelativeLayout historyView; // 历史搜索记录视图（含“清空历史“按钮）
    private TextView clearHistoryView; // 清空历史记录按钮
    private GridView historyGridView;
    private ListView assoWordListView; // 联想词列表view
    private LayoutInflater inflater;
    private MSTIntentionSearchListAdapter historyAdapter;
    /**
     * Shared with historyAdapter. onResume refills this same list in place, so the adapter sees
     * new content after notifyDataSetChanged without being rebuilt.
     */
    private List<String> historyKeywords = new ArrayList<>();
    private MSTIntentionAssoWordAdapter assoWordAdapter;

    /**
     * 传进来的意向商品码
     */
    private ArrayList<String> intentionGoodsCodes;
    /**
     * This activity itself, kept so the anonymous listeners can reach resources and build the
     * navigator.
     */
    private Context context;

    @Override
    public BasePresenter createPresenter() {
        // The presenter built here is later cast to IntentionSearchPresenter in the text watcher,
        // so it must stay that type.
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_search, R.color.pub_color_545266);
        this.inflater = LayoutInflater.from(this);
        context = this;
        initViews();
        reloadIntentionCodes();
        bindClickListeners();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reloadIntentionCodes();
    }

    public void reloadIntentionCodes() {
        if (getIntent() != null) {
            // Null when the extra is absent, and openResultPage forwards whatever value is held
            // here, null included.
            intentionGoodsCodes= getIntent().getStringArrayListExtra("intentionGoodsCodeList");
        }
    }

    public IntentionSearchPresenter newPresenter() {
        return new IntentionSearchPresenter(this);
    }

    private void initViews() {
        historyView = (RelativeLayout) findViewById(R.id.history_view);
        historyGridView = (GridView) findViewById(R.id.history_list_view);
        clearHistoryView = (TextView) findViewById(R.id.tv_clear_history);
        backLayout = (LinearLayout) findViewById(R.id.lin_back);
        goSearchView = (TextView) findViewById(R.id.go_search);
        searchEditText = (SearchEditText) findViewById(R.id.et_search_view);
        // The adapter gets the live historyKeywords list and a KeywordClickListener, so a tap on a
        // history cell saves that word and opens the results.
        historyAdapter = new MSTIntentionSearchListAdapter(this, historyKeywords, inflater, new KeywordClickListener());
        historyGridView.setAdapter(historyAdapter);

        assoWordListView = (ListView) findViewById(R.id.rv_associational_word);
        searchEditText.setOnSearchListener(new SearchEditText.SearchEditTextListener() {
            @Override
            public void onScanClick() {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_SEARCH_SCAN);
                if (!isNetworkAvailable()) {
                    displayToast(getString(R.string.eva_net_error));
                } else {
                    // Request code 123 must match the check in onActivityResult, or the scanned
                    // code is ignored.
                    new IntentNavigator(context).openCommonScan(123,true);
                }
            }

            @Override
            public void onSearchAction() {
                doSearch();
            }
        });

        searchEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input trims to empty, so typing "  " hides the suggestion list
                // instead of sending a query.
                String keyStr = s.toString().trim();
                if (!TextUtils.isEmpty(keyStr)) {
                    ((IntentionSearchPresenter) presenter).loadAssoWords(keyStr.trim());//获取联想词
                } else {
                    hideAssoWordList();
                }
            }
        });
        delayShowKeyboad(searchEditText.editText);
    }

    private void bindClickListeners() {
        backLayout.setOnClickListener(this);
        goSearchView.setOnClickListener(this);
        clearHistoryView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //读取历史记录
        String recordStr = SuningSP.getInstance().getPreferencesVal("keyword_list", "");
        if (!TextUtils.isEmpty(recordStr)) {
            this.historyKeywords.clear();
            String[] recordStrs = recordStr.split("/");
            int length = recordStrs.length;
            for (int i = 0; i < length; i++) {
                historyKeywords.add(recordStrs[i]);
            }

            // A stored value made only of slashes, such as "/", splits to an empty array, so the
            // history view is still hidden.
            if (historyKeywords.size() > 0) {
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.GONE);
            }
        } else {
            historyView.setVisibility(View.GONE);
        }
        // When the stored string is empty, historyKeywords is not cleared, but the hidden history
        // view keeps old entries out of sight.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_back: //返回按钮
                StatisticsToolsUtil.setClickEvent(ClickEventIds.INTENTION_SEARCH_BACK);
                hideKeyboard(searchEditText);
                finish();
                break;
            case R.id.go_search: //搜索按钮
                doSearch();
                break;
            case R.id.tv_clear_history: //清空历史记录按钮
                showClearHistoryDialog();
                break;
            default:
                break;
        }
    }

    private void showClearHistoryDialog() {
        String confirm = context.getResources().getString(R.string.app_dialog_confirm);
        String cancel = context.getResources().getString(R.string.app_dialog_cancel);
        String content = context.getResources().getString(R.string.clear_history_data_txt);
        displayDialog(null, content, cancel, null, confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored key is removed and the view hidden. historyKeywords keeps its
                // entries until the next onResume finds nothing stored.
                SuningSP.getInstance().removeSP("keyword_list");
                historyView.setVisibility(View.GONE);
            }
        });
    }

    private void doSearch() {
        String searchText = searchEditText.getSearchText();
        // An empty search shows a toast and leaves the screen open, and nothing is saved to
        // history.
        if (!TextUtils.isEmpty(searchText)) {
            saveKeyword(searchText);
            openResultPage(searchText);
        } else {
            displayToast("请输入搜索关键字");
        }
    }

    /**
     * 记录搜索关键字
     */
    private void saveKeyword(String searchText) {
        // Moves an existing keyword to the front instead of storing it twice. With "tv/phone/" and
        // "phone": "/tv/phone/" contains "/phone/", the replace gives "/tv/", substring(1) gives
        // "tv/", and the result is "phone/tv/". The leading "/" makes only whole entries match, so
        // "tv" does not match "smarttv/". The list has no size limit.
        String recordStr = SuningSP.getInstance().getPreferencesVal("keyword_list", "");
        if (TextUtils.isEmpty(recordStr)) {
            recordStr = searchText + "/";
        } else {
            if (("/" + recordStr).contains("/" + searchText + "/")) {
                recordStr = ("/" + recordStr).replace("/" + searchText + "/", "/").substring(1);
            }
            recordStr = searchText + "/" + recordStr;
        }
        SuningSP.getInstance().putPreferencesVal("keyword_list", recordStr);
    }

    @Override
    public void hideAssoWords() {
        hideAssoWordList();
    }

    @Override
    public void onNoData() {
    }

    /**
     * 加载意向搜索联想词
     *
     * @param result 联想词结果
     */
    @Override
    public void showAssociateWords(MSTAssoWordBean result) {
        // Also hides the list when the box is empty at the moment the reply arrives, so a late
        // reply for older text cannot reopen the list after the box is cleared.
        if (result == null || !GeneralUtils.isNotNullOrZeroSize(result.getData()) || TextUtils.isEmpty(searchEditText.getSearchText())) {
            assoWordListView.setVisibility(View.GONE);
            return;
        }
        assoWordListView.setVisibility(View.VISIBLE);
        List<String> assos = result.getData();
        // The adapter is created on the first non-empty result and then reused through setData.
        if (assoWordAdapter == null) {
            assoWordAdapter = new MSTIntentionAssoWordAdapter(this, assos, new KeywordClickListener());
            assoWordListView.setAdapter(assoWordAdapter);
        } else {
            assoWordAdapter.setData(assos);
        }
    }


    private void hideAssoWordList() {
        assoWordListView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 123 with result code 200 counts. Just the first scanned code
        // is used, and it is not added to history.
        if (requestCode == 123 && resultCode == 200) {//扫码结果
            ArrayList<String> codelist = data.getStringArrayListExtra("codelist");
            if (codelist != null && codelist.size() > 0) {
                openResultPage(codelist.get(0));
            }
        }
    }

    private void openResultPage(String searchText) {
        Intent i = new Intent(this, MSTIntentionGoodsSearchResultActivity.class);
        i.putExtra("searchText", searchText);
        i.putStringArrayListExtra("intentionGoodsCodeList", intentionGoodsCodes);
        this.startActivity(i);
        // Finishing right after the start means going back from the results does not return to
        // this search screen.
        finish();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos01011_pgcate:10009_pgtitle:\u610f\u5411\u5546\u54c1\u641c\u7d22\u9875_lsyshopid_roleid_companyid";
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Shared by the history grid and the suggestion list. flag and type are not read, so both
     * lists behave the same.
     */
    public class KeywordClickListener {

        /**
         * @param flag 标志
         * @param word 选中的关键词
         * @param type 所在列表类型
         */
        public void onKeywordSelected(String flag, String word, int type) {
            if (!TextUtils.isEmpty(word) && !TextUtils.isEmpty(word)) {
                saveKeyword(word);
                openResultPage(word);
            }
        }
    }
}
