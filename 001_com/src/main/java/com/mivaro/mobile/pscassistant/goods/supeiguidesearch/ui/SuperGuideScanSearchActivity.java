/*
 * Drives a search screen that has a text field, a grid of hot words, a grid of past searches and a
 * list of suggested words, and acts as the view for SuperGuideSearchPresenter. Typing asks the
 * presenter for suggestions, which come back through showAssoWords. Submitting from the button,
 * from the keyboard's search action or by tapping a word first saves the word to stored history,
 * then passes it with imei and storeCode to presenter.searchGoods. Past searches live in one
 * preference string, newest first with a slash after each word; saveHistoryWord writes it and
 * refreshHistory splits it into historyWords. Most methods first ask PatchProxy whether a patch
 * handles the call, and if so they skip their own body.
 */
package com.mivaro.mobile.pscassistant.goods.supeiguidesearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.adapter.AssoWordAdapter;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.adapter.HistoryWordAdapter;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.adapter.HotWordAdapter;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.presenter.SuperGuideSearchPresenter;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.view.SuperGuideSearchView;

import java.util.ArrayList;
import java.util.List;

public class SuperGuideScanSearchActivity extends SuningActivity<SuperGuideSearchPresenter, SuperGuideSearchView> implements View.OnClickListener,
        SuperGuideSearchView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText searchInput;
    private TextView searchButton;
    private ImageView clearButton;
    private ImageView closeButton;
    private ImageView deleteButton;
    private GridView historyGridView;
    private GridView hotGridView;
    private ListView assoListView;

    private HotWordAdapter hotAdapter;
    private HistoryWordAdapter historyAdapter;
    private AssoWordAdapter assoAdapter;

    private RelativeLayout loadingLayout;

    /**
     * Device id read from the launching intent's "imeiId" extra. It is passed unchanged, with
     * storeCode, to every goods search.
     */
    private String imei;
    private String storeCode;

    /**
     * The list given to historyAdapter. refreshHistory clears and refills this same object instead
     * of assigning a new one, then notifies the adapter.
     */
    private List<String> historyWords = new ArrayList<>();

    @Override
    public SuperGuideSearchPresenter createPresenter() {
        // Delegates so that the presenter is built in createSearchPresenter, where a patch may
        // supply it instead.
        return createSearchPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22339, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superguide_search);
        // Order matters: views must be found before bindListeners attaches to them, and
        // loadIntentData needs the presenter and the views in place.
        initViews();
        bindListeners();
        loadIntentData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 22340, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Reads the extras again through getIntent() and requests hot words again whenever the
        // activity receives a new intent.
        loadIntentData();
    }


    public SuperGuideSearchPresenter createSearchPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22341, new Class[0], SuperGuideSearchPresenter.class);
        // Without a patch result, builds a presenter that uses this activity as its view.
        return proxyResult.isSupported ? (SuperGuideSearchPresenter) proxyResult.result : new SuperGuideSearchPresenter(this);
    }


    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hotGridView = (GridView) findViewById(R.id.gv_hot);
        historyGridView = (GridView) findViewById(R.id.gv_history);
        assoListView = (ListView) findViewById(R.id.lv_asso);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        searchButton = (TextView) findViewById(R.id.tv_search);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        searchInput = (EditText) findViewById(R.id.et_search);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);

        historyAdapter = new HistoryWordAdapter(this, historyWords, new WordClickListener());
        historyGridView.setAdapter(historyAdapter);

        hotAdapter = new HotWordAdapter(this, new WordClickListener());
        hotGridView.setAdapter(hotAdapter);

        delayShowKeyboad(searchInput);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 22357, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 22358, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Counts raw length, so text made only of spaces still shows the clear button,
                // even though afterTextChanged treats that text as empty.
                if (s.length() > 0) {
                    // Checks the current visibility first, so a keystroke that doesn't change
                    // emptiness sets nothing.
                    if (clearButton.getVisibility() != View.VISIBLE) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (clearButton.getVisibility() != View.GONE) {
                        clearButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 22359, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The trimmed text decides what happens: input such as "  " trims to empty and
                // hides the suggestion list instead of querying.
                String content = s.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    content = content.trim();
                    // Each non-empty edit sends a query. The results arrive later through
                    // showAssoWords or hideAssoWords.
                    presenter.queryAssoWords(content);
                } else {
                    assoListView.setVisibility(View.GONE);
                }
            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22360, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    // Records a statistics event each time the field gains focus, not each time it
                    // loses it.
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.SUPER_GUIDE_SEARCH_FOCUS);
                }
            }
        });
    }

    private void loadIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getStringExtra returns null for an absent extra, so imei and storeCode may be null when
        // they reach searchGoods.
        if (getIntent() != null) {
            imei = getIntent().getStringExtra("imeiId");
            storeCode = getIntent().getStringExtra("storeCode");
        }
        presenter.queryHotWords();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Re-reads stored history each time the screen comes back, so searches saved elsewhere
        // appear without a restart.
        refreshHistory();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22346, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_search:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SUPER_GUIDE_SEARCH_CLICK);
                performSearch();
                break;

            case R.id.iv_close:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SUPER_GUIDE_SEARCH_CLOSE);
                finish();
                break;

            case R.id.iv_clear:
                // Emptying the field fires the TextWatcher, which hides both the clear button and
                // the suggestion list.
                searchInput.setText("");
                break;

            case R.id.iv_delete:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SUPER_GUIDE_SEARCH_CLEAR_HISTORY);
                // The history is removed only if the user confirms in the dialog.
                showClearHistoryDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void hideSearchLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the same loading layout that hideLoading hides; searchWord is what shows it.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAssoWords(List<String> assoWords) {
        if (!PatchProxy.proxy(new Object[]{assoWords}, this, changeQuickRedirect, false, 22348, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Also checks that the field is still non-empty, so suggestions that arrive after the
            // user cleared the field don't reopen the list.
            if (GeneralUtils.isNotNullOrZeroSize(assoWords) && !TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                assoListView.setVisibility(View.VISIBLE);
                // The adapter is created on the first non-empty result and reused afterwards
                // through setData.
                if (assoAdapter == null) {
                    assoAdapter = new AssoWordAdapter(this, assoWords, new WordClickListener());
                    assoListView.setAdapter(assoAdapter);
                } else {
                    assoAdapter.setData(assoWords);
                }
            } else {
                assoListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showHistoryWords(List<String> searchHistory) {
        if (!PatchProxy.proxy(new Object[]{searchHistory}, this, changeQuickRedirect, false, 22349, new Class[]{List.class}, Void.TYPE).isSupported) {
            hotAdapter.setmHistoryList(searchHistory);
        }
    }


    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos01012_pgcate:10009_pgtitle:零售云货架搜索页_lsyshopid_roleid";
    }

    /**
     * Shared by the history, hot and suggested word adapters, so tapping a word in any of them
     * runs the same save-then-search path.
     */
    public class WordClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onWordClick(String word) {
            // Empty words are ignored. The word is saved before searchWord runs, because
            // searchWord's refreshHistory reads the stored string.
            if (!PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 22362, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(word)) {
                saveHistoryWord(word);
                searchWord(word);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideAssoWords() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22351, new Class[0], Void.TYPE).isSupported) {
            assoListView.setVisibility(View.GONE);
        }
    }

    private void performSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same rule as the suggestion query: surrounding spaces are removed, and text made only of
        // spaces counts as empty.
        String content = searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            saveHistoryWord(content);
            searchWord(content);
        } else {
            // Shows a toast asking for a keyword instead of searching.
            displayToast("请输入搜索关键字");
        }
    }

    private void searchWord(String searchWord) {
        if (PatchProxy.proxy(new Object[]{searchWord}, this, changeQuickRedirect, false, 22353, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs the search and shows the loading layout. It doesn't save the word itself, so
        // callers must call saveHistoryWord first.
        historyAdapter.notifyDataSetChanged();
        presenter.searchGoods(imei, storeCode, searchWord);
        // Shown here and hidden by the view callbacks hideSearchLoading or hideLoading.
        loadingLayout.setVisibility(View.VISIBLE);
        // Restores the delete button and history grid that the clear-history dialog set to
        // INVISIBLE.
        if (deleteButton.getVisibility() != View.VISIBLE) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        if (historyGridView.getVisibility() != View.VISIBLE) {
            historyGridView.setVisibility(View.VISIBLE);
        }
        // Reloads history from preferences so the word just saved appears at the front.
        refreshHistory();
    }

    private void refreshHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty or missing value leaves historyWords unchanged and only hides the delete
        // button.
        String historyString = SuningSP.getInstance().getPreferencesVal("scanSearchHistoryWords",
                "");
        if (!TextUtils.isEmpty(historyString)) {
            historyWords.clear();
            // For example, "b/a/c/" splits into b, a, c. Java's split drops the trailing empty
            // piece left by the final slash.
            String[] words = historyString.split("/");
            for (String word : words) {
                historyWords.add(word);
            }
            //有历史配置显示删除按钮
            if (historyWords.size() > 0) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        historyAdapter.notifyDataSetChanged();
    }


    private void showClearHistoryDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String confirm = getResources().getString(R.string.app_dialog_confirm);
        String cancel = getResources().getString(R.string.app_dialog_cancel);
        displayDialog(null, getResources().getString(R.string.clear_history_data_txt), cancel, null, confirm, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22361, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The last listener, passed with the confirm label, removes the stored string and
                // clears both the list and the adapter.
                SuningSP.getInstance().removeSP("scanSearchHistoryWords");
                historyWords.clear();
                historyAdapter.clearData();
                // INVISIBLE keeps the space these views take up in the layout. The next searchWord
                // makes them VISIBLE again.
                deleteButton.setVisibility(View.INVISIBLE);
                historyGridView.setVisibility(View.INVISIBLE);
            }
        });
    }


    private void saveHistoryWord(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 22356, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String historyString = SuningSP.getInstance().getPreferencesVal("scanSearchHistoryWords",
                "");
        if (TextUtils.isEmpty(historyString)) {
            // The first saved word starts the string, followed by a slash, for example "b/".
            historyString = word + "/";
        } else {
            // A slash is put in front so every stored word is surrounded by slashes and only whole
            // words match. For stored "a/b/c/" and word "b", "/a/b/c/" contains "/b/", becomes
            // "/a/c/" after replace, then "a/c/" after substring(1).
            if (("/" + historyString).contains("/" + word + "/")) {
                historyString = ("/" + historyString).replace("/" + word + "/", "/").substring(1);
            }
            // Puts the word at the front, which gives newest-first order with no duplicates: "b/"
            // + "a/c/" gives "b/a/c/".
            historyString = word + "/" + historyString;
        }
        SuningSP.getInstance().putPreferencesVal("scanSearchHistoryWords", historyString);
    }

}
