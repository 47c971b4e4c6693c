/*
 * Search input screen: it shows saved history keywords and hot keywords, asks the presenter for
 * suggested words as the user types, and opens the goods list for the chosen keyword before
 * closing itself. onCreate builds the views, applies any keyword passed in the Intent and wires
 * the clicks, while onResume reloads history from preferences and requests hot words each time.
 * The presenter answers through the SearchView callbacks, which switch which of the hot, history
 * and suggestion panels are visible. History lives in one preference string under "keyword_list",
 * each keyword followed by '/', newest first; saveKeyword writes it and onResume reads it back.
 */
package com.mivaro.mobile.pscassistant.goods.search;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTHotWordBean;
import com.mivaro.mobile.pscassistant.goods.search.custom.SearchEditText;
import com.mivaro.mobile.pscassistant.goods.search.presenter.SearchPresenter;
import com.mivaro.mobile.pscassistant.goods.search.view.SearchView;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsHelper;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsInfo;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 *
 */
public class MSTSearchActivity extends SuningActivity
        implements View.OnClickListener, SearchView {

    /**
     * Redirect slot read by the PatchProxy guard at the top of most methods here; when the proxy
     * reports the call as supported, the method skips its own body and returns, or returns the
     * proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    // history keywords
    private List<String> historyList = new ArrayList<>();
    // hot keywords list
    private List<String> hotWordList = new ArrayList<>();

    /**
     * Set in onCreate before initViews runs, because the history adapter is built there with it;
     * the hot-words adapter reuses it later.
     */
    private LayoutInflater inflater;

    private LinearLayout backView, hotView, clearHistoryView;
    private ListView assoWordListView;
    private RelativeLayout historyView;
    private TextView searchButton;
    private GridView historyListView, hotListView;
    private SearchEditText searchEditText;

    /**
     * historyAdapter is built once in initViews and holds the historyList object itself, so
     * onResume refills that list in place and only notifies; hotAdapter and assoWordAdapter are
     * created on the first non-empty result and are given new lists after that.
     */
    private MSTSearchListAdapter historyAdapter, hotAdapter;
    private MSTAssoWordAdapter assoWordAdapter;

    @Override
    public BasePresenter createPresenter() {
        // Whatever newPresenter returns becomes the presenter field, which the rest of this class
        // casts to SearchPresenter.
        return newPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22224,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_search, R.color.pub_color_545266);
        inflater = LayoutInflater.from(this);
        context = this;
        // Order matters: applyIntentKeywords writes into searchEditText, which initViews finds,
        // and would otherwise see null and skip the keyword; bindClickListeners also needs the
        // views found there.
        initViews();
        applyIntentKeywords();
        bindClickListeners();
    }


    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 22225,
                new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // 收到新Intent 更新关键词
        applyIntentKeywords();
    }

    /**
     * Intent 传递来的关键词
     */
    public void applyIntentKeywords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22226, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            String keyword = getIntent().getStringExtra("keywords");
            if (searchEditText != null) {
                searchEditText.setKeyword(keyword);
                searchEditText.moveCursorToEnd();
            }
        }
        // The page view is tracked on every call, so both onCreate and onNewIntent count as an
        // entry to the input page.
        SearchStatisticsTracker.trackPage(this, "10007-null-null/null-搜索输入-null-null-null");
    }

    public SearchPresenter newPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22227,
                new Class[0], SearchPresenter.class);
        if (proxyResult.isSupported) {
            return (SearchPresenter) proxyResult.result;
        }
        // The presenter is built around this activity, and its results come back through the
        // SearchView methods below.
        return new SearchPresenter(this);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22228, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        hotView = (LinearLayout) findViewById(R.id.hot_view);
        hotListView = (GridView) findViewById(R.id.hot_list_view);
        historyView = (RelativeLayout) findViewById(R.id.history_view);
        historyListView = (GridView) findViewById(R.id.history_list_view);
        clearHistoryView = (LinearLayout) findViewById(R.id.clear_history_view);
        backView = (LinearLayout) findViewById(R.id.lin_back);
        searchButton = (TextView) findViewById(R.id.go_search);
        searchEditText = (SearchEditText) findViewById(R.id.et_search_view);
        // 更新历史
        historyAdapter = new MSTSearchListAdapter(this, historyList, inflater, new WordClickCallback());
        historyListView.setAdapter(historyAdapter);

        assoWordListView = (ListView) findViewById(R.id.rv_associational_word);
        searchEditText.setOnSearchActionListener(new SearchEditText.OnSearchActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScanClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22241, new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                // The screen finishes whether or not the scanner is opened; without a network only
                // a toast is shown before closing.
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SEARCH_SCAN);
                if (!isNetworkAvailable()) {
                    displayToast(getString(R.string.eva_net_error));
                } else {
                    new IntentNavigator(context).openCommonScanForResult(1);
                }
                MSTSearchActivity.this.finish();
            }

            @Override
            public void onSearchClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22242, new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                // The keyboard search action goes through the same search() as the search button.
                search();
            }
        });

        // 关键字输入监听
        searchEditText.addTextWatcher(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 22243,
                        new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Whitespace-only input counts as empty, so it resets the panels instead of asking
                // for suggestions.
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    keyword = keyword.trim();
                    // 请求联想词
                    ((SearchPresenter) presenter).getAssoWords(keyword);
                    // Hot and history panels are hidden while typing so only the suggestion list
                    // can show.
                    hotView.setVisibility(View.GONE);
                    historyView.setVisibility(View.GONE);
                } else {
                    // 重置搜索框
                    resetSearchState();
                }
            }
        });

        delayShowKeyboad(searchEditText.editText);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22229, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // All three views share onClick, which dispatches on the view id.
        backView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearHistoryView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22230, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // 更新历史
        String historyValue = SuningSP.getInstance().getPreferencesVal("keyword_list", "");
        if (!TextUtils.isEmpty(historyValue)) {
            // Cleared first so that repeated resumes do not append the same keywords again.
            historyList.clear();
            String[] sarray = historyValue.split("/");
            for (int i = 0; i < sarray.length; i++) {
                historyList.add(sarray[i]);
            }
            // A non-empty string can still give no entries: "/" splits to an empty array, and the
            // panel is then hidden.
            if (historyList.size() > 0) {
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.GONE);
            }
        } else {
            historyView.setVisibility(View.GONE);
        }
        historyAdapter.notifyDataSetChanged();


        //每次进入页面，都更新热搜词列表
        SearchPresenter searchPresenter = (SearchPresenter) presenter;
        // Hot words are fetched on every resume; the answer arrives in onHotWordResult.
        searchPresenter.getHotWords();
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22231,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            // 返回
            case R.id.lin_back:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SEARCH_BACK);
                // The keyboard is hidden before finishing.
                hideKeyboard(searchEditText);
                finish();
                break;
            // 搜索
            case R.id.go_search:
                search();
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SEARCH_GO);
                break;
            // 清空历史
            case R.id.clear_history_view:
                SearchStatisticsTracker.trackClick("inputPage_historyword_delall");
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SEARCH_CLEAR_HISTORY);
                // Nothing is removed here; deletion waits for the confirm button in the dialog.
                showClearHistoryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示清空历史弹窗
     */
    private void showClearHistoryDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22232, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        String rightTxt = context.getResources().getString(R.string.app_dialog_confirm);
        String leftTxt = context.getResources().getString(R.string.app_dialog_cancel);
        String message = context.getResources().getString(R.string.clear_history_data_txt);
        // By argument order, the listener follows the confirm text and null follows the cancel
        // text.
        displayDialog(null, message, leftTxt, null, rightTxt,
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View arg0) {
                        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 22244,
                                new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Deletes the stored string, so the next saveKeyword starts a fresh list
                        // and onResume keeps the history panel hidden.
                        SuningSP.getInstance().removeSP("keyword_list");
                        historyView.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * 搜索
     */
    private void search() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22233, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        String keyword;
        // Typed text takes priority; an empty box falls back to the hint, which onHotWordResult
        // may have replaced with the default word.
        if (!TextUtils.isEmpty(searchEditText.getKeyword())) {
            keyword = searchEditText.getKeyword();
        } else {
            keyword = searchEditText.editText.getHint().toString();
        }
        // If both text and hint are empty, only a toast is shown and the screen stays open.
        if (!TextUtils.isEmpty(keyword)) {
            saveKeyword(keyword);
            // Failures while filling the statistics singletons are caught and printed so the
            // search still proceeds.
            try {
                SearchStatisticsInfo.getInstance().setSearchType("search").setKeyWord(keyword).
                        setZsSearchType("search").setZskeyWord(keyword).setTgsearchType("comprehensive");
                SearchStatisticsHelper.getInstance().setSearchSource("search");
            } catch (Exception e) {
                e.printStackTrace();
            }
            new IntentNavigator(MSTSearchActivity.this).openGoodsList("0",keyword);
            // search() ends by closing this screen after the goods list is started.
            MSTSearchActivity.this.finish();
        } else {
            displayToast("请输入搜索关键字");
        }
    }

    /**
     * 保存搜索词
     */
    private void saveKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 22234,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Worked example: stored "bag/shoes/" and keyword "shoes" gives "/bag/shoes/", replace
        // gives "/bag/", substring(1) gives "bag/", and the result is "shoes/bag/". The added
        // leading '/' lets the first entry match too, and matching between slashes leaves words
        // like "snowshoes" untouched.
        String history = SuningSP.getInstance().getPreferencesVal("keyword_list", "");
        if (TextUtils.isEmpty(history)) {
            history = keyword + "/";
        } else {
            // 去掉已存在的同名记录，只匹配完整的一项
            history = ("/" + history).replace("/" + keyword + "/", "/").substring(1);
            history = keyword + "/" + history;
        }
        SuningSP.getInstance().putPreferencesVal("keyword_list", history);
    }


    @Override
    public void onAssoWordFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22235, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // On failure, suggestions are hidden and the hot and history panels return if the box is
        // empty.
        resetSearchState();
    }

    /**
     * A failed hot-word request changes nothing on screen.
     */
    @Override
    public void onHotWordFailed() {

    }


    /**
     * 关键字展示
     */
    @Override
    public void onAssoWordResult(MSTAssoWordBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22236,
                new Class[]{MSTAssoWordBean.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d("===getAssoWordSuccess:" + data);
        // A null bean or an empty list hides the suggestion list.
        if (data == null || !GeneralUtils.isNotNullOrZeroSize(data.getData())) {
            assoWordListView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(searchEditText.getKeyword())) {
            assoWordListView.setVisibility(View.VISIBLE);
            List<String> list = data.getData();
            if (assoWordAdapter == null) {
                assoWordAdapter = new MSTAssoWordAdapter(this, list, new WordClickCallback());
                assoWordListView.setAdapter(assoWordAdapter);
            } else {
                // 更新list数据
                assoWordAdapter.setData(list);
            }
        } else {
            assoWordListView.setVisibility(View.GONE);
        }
    }

    /**
     * 默认热搜
     */
    @Override
    public void onHotWordResult(MSTHotWordBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22237,
                new Class[]{MSTHotWordBean.class}, Void.TYPE).isSupported) {
            return;
        }
        SuningLog.d("==getHotWordSuccess:" + data);
        if (data.getData() != null) {
            if (data.getData().getHotWordList() != null && !data.getData().getHotWordList().isEmpty()) {
                hotView.setVisibility(View.VISIBLE);
                // The field now points at the response's list instead of copying into the old one,
                // so the adapter must be handed the new list.
                hotWordList = data.getData().getHotWordList();
                if (hotAdapter == null) {
                    hotAdapter = new MSTSearchListAdapter(this, hotWordList, inflater, new WordClickCallback());
                    hotAdapter.setHot(true);
                    hotListView.setAdapter(hotAdapter);
                } else {
                    // setmHistoryList swaps the adapter's list and redraws it.
                    hotAdapter.setmHistoryList(hotWordList);
                }
            } else {
                hotView.setVisibility(View.GONE);
            }
            // The default word becomes the hint that search() uses when nothing is typed.
            if (!TextUtils.isEmpty(data.getData().getDefaultWord())) {
                searchEditText.editText.setHint(data.getData().getDefaultWord());
            }
        }
    }

    /**
     * 隐藏热搜/历史
     */
    @Override
    public void hideWordViews(int action) {
        if (PatchProxy.proxy(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 22238,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Action 1 hides the hot panel and the history grid, action 2 hides only the hot panel,
        // and any other value does nothing.
        switch (action) {
            case 1:
                hotView.setVisibility(View.GONE);
                historyListView.setVisibility(View.GONE);
                break;
            case 2:
                hotView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 重置搜索框
     *
     */
    private void resetSearchState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22239, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Suggestions are always hidden here; the hot and history panels come back only when the
        // box is empty.
        assoWordListView.setVisibility(View.GONE);
        SuningLog.d("==mSearchView.getEditText()：" + searchEditText.getKeyword());
        if (TextUtils.isEmpty(searchEditText.getKeyword())) {
            hotView.setVisibility(View.VISIBLE);
            historyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索词点击后处理点击
     */
    public class WordClickCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 点击
         *
         * @param wordType 文字类型
         * @param word     文字内容
         */
        public void onWordClick(final String wordType, final String word, final int position) {
            if (PatchProxy.proxy(new Object[]{wordType, word, new Integer(position)}, this, changeQuickRedirect,
                    false, 22245, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Empty words are ignored, with no tracking and no navigation.
            if (TextUtils.isEmpty(word)) {
                return;
            }
            try {
                if ("history_words".equals(wordType)) {
                    // The tracked label uses a 1-based position: the word "bag" at position 0 is
                    // sent as "bag1".
                    SearchStatisticsTracker.trackHistoryWordClick(searchEditText.getKeyword(), word + (position + 1));
                    SearchStatisticsInfo.getInstance().setSearchType("history").setKeyWord(word).
                            setZsSearchType("history").setZskeyWord(word).setTgsearchType("comprehensive");
                    SearchStatisticsHelper.getInstance().setSearchSource("history");
                } else if ("asso_words".equals(wordType)) {
                    SearchStatisticsTracker.trackWordClick(searchEditText.getKeyword(), word + (position + 1));
                    SearchStatisticsInfo.getInstance().setSearchType("associate").setKeyWord(word).
                            setZsSearchType("associate").setZskeyWord(searchEditText.getKeyword()).setTgsearchType("comprehensive");
                    SearchStatisticsHelper.getInstance().setSearchSource("associate");
                } else if ("hot_words".equals(wordType)) {
                    SearchStatisticsTracker.trackWordClick(searchEditText.getKeyword(), word + (position + 1));
                    SearchStatisticsInfo.getInstance().setSearchType("hot").setKeyWord(word).setZsSearchType("hot").
                            setZskeyWord(searchEditText.getKeyword()).setTgsearchType("comprehensive");
                    SearchStatisticsHelper.getInstance().setSearchSource("hot");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(word)) {
                // The clicked word is saved like a typed search, so it moves to the front of
                // history before the goods list opens.
                saveKeyword(word);
                new IntentNavigator(context).openGoodsList("0", word);
                finish();
            }
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00004_pgcate:10009_pgtitle:搜索_lsyshopid_roleid";
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22240, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Every finish() call in this class, from search, scan, back or a word click, plays the
        // same exit animation; when a parent activity hosts this one, the transition is set on the
        // parent.
        super.finish();
        if (getParent() != null) {
            getParent().overridePendingTransition(0, R.anim.dialog_anim_out);
        } else {
            overridePendingTransition(0, R.anim.dialog_anim_out);
        }
    }
}
