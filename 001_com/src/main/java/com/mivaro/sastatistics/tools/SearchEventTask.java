/*
 * Turns the search parameters captured at construction into a SearchInfo and hands it to
 * StatisticsService.addEvent as type 3, the type SearchCache uses. The constructor only stores the
 * values; all defaulting happens in run, on whichever thread executes the task.
 */
package com.mivaro.sastatistics.tools;

import com.mivaro.sastatistics.entity.BizData;

import java.util.HashMap;
import java.util.Map;

public final class SearchEventTask implements Runnable {

    final StatisticsService service;
    final String searchWord;
    final String searchResultNum;
    final String searchType;
    final String zsSearchType;
    final String zsKeyWord;
    final String tgKeyWord;
    final String tgSearchType;
    final String abTest;
    /**
     * A raw Map, taken as given; a null value is replaced in run.
     */
    final Map extMap;
    final String viewtp;

    SearchEventTask(StatisticsService service, String searchWord, String searchResultNum, String searchType, String zsSearchType, String zsKeyWord, String tgKeyWord, String tgSearchType, String abTest, Map extMap, String viewtp) {
        this.service = service;
        this.searchWord = searchWord;
        this.searchResultNum = searchResultNum;
        this.searchType = searchType;
        this.zsSearchType = zsSearchType;
        this.zsKeyWord = zsKeyWord;
        this.tgKeyWord = tgKeyWord;
        this.tgSearchType = tgSearchType;
        this.abTest = abTest;
        this.extMap = extMap;
        this.viewtp = viewtp;
    }

    @Override
    public void run() {
        Logger.log("StatisticsService", "search event start");

        BizData.SearchInfo searchInfo = new BizData.SearchInfo();
        searchInfo.clientTime = service.environment.currentTime();
        // Each string argument except viewtp turns null into an empty string, so every text field
        // set here other than viewtp is non-null.
        searchInfo.searchWord = searchWord == null ? "" : searchWord;
        searchInfo.searchResultNum = searchResultNum == null ? "" : searchResultNum;
        searchInfo.searchType = searchType == null ? "" : searchType;
        searchInfo.zsSearchType = zsSearchType == null ? "" : zsSearchType;
        searchInfo.zsKeyWord = zsKeyWord == null ? "" : zsKeyWord;
        searchInfo.tgKeyWord = tgKeyWord == null ? "" : tgKeyWord;
        searchInfo.tgSearchType = tgSearchType == null ? "" : tgSearchType;
        // The sequence value is only read here, not incremented.
        searchInfo.sequenceNum = String.valueOf(service.sequence);
        searchInfo.abTest = abTest == null ? "" : abTest;
        // A null extMap becomes a new empty HashMap, so the event always carries a map. A non-null
        // map is assigned by reference, so later changes by the caller show up in the event.
        searchInfo.extMap = extMap == null ? new HashMap<String, String>() : extMap;
        searchInfo.viewtp = viewtp;

        StatisticsService.addEvent(service, 3, searchInfo);

        Logger.log("StatisticsService", "search event end");
    }
}
