package com.mivaro.mobile.pscassistant.myinfo.commission.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.myinfo.commission.adapter.HistoryWordsAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.bean.SearchHistoryBean;

import java.util.ArrayList;

/**
 * 提成明细按订单号搜索：带入上次的搜索词，列出搜索历史；搜索词以 "resultword" 返回。
 */
public class CommissionSearchActivity extends SuningActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String HISTORY_KEY = "commission_search_history";
    private static final int HISTORY_SIZE = 10;
    private EditText searchEdit;
    private ArrayList<SearchHistoryBean> histories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46060, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_search, false);
        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setText(getIntent().getStringExtra("searchword"));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        for (String word : SuningSP.getInstance().getPreferencesVal(HISTORY_KEY, "").split("\n")) {
            if (!TextUtils.isEmpty(word)) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setHistoryName(word);
                histories.add(bean);
            }
        }
        ListView historyList = (ListView) findViewById(R.id.lv);
        historyList.setAdapter(new HistoryWordsAdapter(histories, getLayoutInflater()));
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnWord(histories.get(position).getHistoryName());
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00068_pgcate:10009_pgtitle:提成搜索_lsyshopid_roleid";
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 46061, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            String word = searchEdit.getText().toString().trim();
            if (TextUtils.isEmpty(word)) {
                displayToast(R.string.commission_search_hint);
            } else {
                returnWord(word);
            }
        }
    }

    /** 记入历史（最新的在前，最多 10 条）并返回搜索词 */
    private void returnWord(String word) {
        StringBuilder saved = new StringBuilder(word);
        int count = 1;
        for (SearchHistoryBean bean : histories) {
            if (count < HISTORY_SIZE && !word.equals(bean.getHistoryName())) {
                saved.append('\n').append(bean.getHistoryName());
                count++;
            }
        }
        SuningSP.getInstance().putPreferencesVal(HISTORY_KEY, saved.toString());
        Intent data = new Intent();
        data.putExtra("resultword", word);
        setResult(RESULT_OK, data);
        finish();
    }
}
