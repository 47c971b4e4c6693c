/*
 * Search input page. It can open with a keyword taken from the launching intent, and it shows the
 * stored search history. A search typed in the bar or tapped in the history list is saved to
 * history, passed on to a search page, and then this page closes. Each user action is reported
 * through StatisticsToolsUtil before it acts. Clearing the history goes through a confirmation
 * dialog, and every close plays an exit animation.
 */
package com.mivaro.mobile.study.list.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.list.customview.HistoryListView;
import com.mivaro.mobile.study.list.customview.SearchBarView;
import com.mivaro.mobile.study.list.utils.SearchHistoryUtils;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;

import java.util.ArrayList;

public class GoSearchActivity extends SuningActivity {
    private SearchBarView mSearchBarView;
    private HistoryListView mHistoryListView;
    /**
     * Keyword handed in by the caller. It stays null when the intent or the extra is missing, and
     * initView treats that the same as an empty keyword.
     */
    private String mKeyWord;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsy_search_activity_go_search);
        // Order matters here: initExtra must run before initView, which reads mKeyWord, and
        // initView must run before initListeners, which attach to the views initView looks up.
        initExtra();
        initView();
        initListeners();
        getHistoryWords();

    }

    private void initExtra() {
        if (getIntent() == null) {
            return;
        }
        mKeyWord = getIntent().getStringExtra("go_search_keyWord");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mSearchBarView = (SearchBarView) findViewById(R.id.search_view);
        mHistoryListView = (HistoryListView) findViewById(R.id.history_list_view);
        if (!TextUtils.isEmpty(mKeyWord)) {
            mSearchBarView.setText(mKeyWord);
            mSearchBarView.setSelection();
        }

        // The keyboard is requested for the bar's edit field whether or not a keyword was
        // prefilled.
        delayShowKeyboad(mSearchBarView.getmEditView());
    }

    private void initListeners() {
        mSearchBarView.setmBackCallBack(new SearchBarView.BackCallBack() {
            @Override
            public void back() {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_GO_SEARCH_SEARCH_BACK_CLICK);
                finish();
            }
        });

        mSearchBarView.setmGotoSearchCallBack(new SearchBarView.GotoSearchCallBack() {
            @Override
            public void gotoSearch() {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_GO_SEARCH_SEARCH_EDITTEXT_CLICK);
            }
        });
        mSearchBarView.setmSearchCallback(new SearchBarView.SearchCallBack() {
            @Override
            public void doSearch(String keyword) {
                // An empty submission is ignored and the page stays open; a non-empty one is saved
                // to history by toSearch before the page closes.
                if (!TextUtils.isEmpty(keyword)) {
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_GO_SEARCH_SEARCH_TEXTVIEW_CLICK,keyword);
                    toSearch(keyword);
                    finish();
                }
            }
        });

        mHistoryListView.setmHistoryCallBack(new HistoryListView.HistoryCallBack() {
            @Override
            public void onClear() {
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_GO_SEARCH_CLEAR_HISTORY_CLICK);
                StatisticsToolsUtil.setSearchClickEvent("inputPage_historyword_delall");
                // Nothing is deleted here; the history is only cleared if the user confirms in the
                // dialog.
                showDialog();
            }

            @Override
            public void doSearch(String keyword) {
                if (!TextUtils.isEmpty(keyword)) {
                    StatisticsToolsUtil.setClickEvent(StudyStsCfg.STUDY_GO_SEARCH_SEARCH_HISTORY_CLICK,mKeyWord);
                    StatisticsToolsUtil.setSearchClickEvent("inputPage_historyword_%1$s_%2$s",mKeyWord,SearchHistoryUtils.getHistoryKeyWordPos(mKeyWord)+1);

                    if (!TextUtils.isEmpty(keyword)) {
                        // The tapped word is stored again, so picking it from history records it
                        // just as a typed search would.
                        SearchHistoryUtils.putHistoryKeyWords(keyword);
                        new SuningIntent(that).toSearchFromHistory(keyword);
                    }
                    finish();

                }
            }
        });
    }

    /**
     * Checks for an empty keyword itself as well, then stores the keyword before starting the
     * search page, so the history shows it the next time this page opens.
     */
    private void toSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            SearchHistoryUtils.putHistoryKeyWords(keyword);
            new SuningIntent(that).toSearch(keyword);
        }
    }

    private void getHistoryWords() {
        ArrayList<String> list = SearchHistoryUtils.getHistoryKeyWordList();
         // The history list is read once, in onCreate, and is not reloaded on resume.
         mHistoryListView.dealHistoryView(list);
    }

    public void deleteHistoryWord() {

        // Clears the stored words and hides the whole history view rather than redrawing it with
        // an empty list.
        SearchHistoryUtils.delAllHistoryWords();
        mHistoryListView.setVisibility(View.GONE);
    }

    private void showDialog() {

        String confirmTitle = getResources().getString(R.string.app_dialog_confirm);
        String cancelTitle = getResources().getString(R.string.app_dialog_cancel);
        String headTitle = getResources().getString(R.string.lsy_search_clear_history_data_txt);

        View.OnClickListener confirmClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                deleteHistoryWord();
            }
        };

        // The only listener passed in is confirmClickListener, so deleteHistoryWord runs only from
        // the confirm action.
        displayDialog(null, headTitle, cancelTitle, null, confirmTitle,
                confirmClickListener);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation goes to the parent activity when this page is hosted inside one, and
        // otherwise to this page. The enter animation is 0, so only the exit animation plays.
        if (getParent() != null) {
            getParent().overridePendingTransition(0, R.anim.lsy_search_dialog_anim_out);
        } else {
            overridePendingTransition(0, R.anim.lsy_search_dialog_anim_out);
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsxy002_pgcate:10007_pgtitle:课程搜索页_lsyshopid";
    }

    public StatisticsData getPageStatisticsData() {
        StatisticsData statisticsData = new StatisticsData();
        statisticsData.setLayerPageName("10007-null-null/null-搜索输入-null-null-null");
        return statisticsData;
    }
}
