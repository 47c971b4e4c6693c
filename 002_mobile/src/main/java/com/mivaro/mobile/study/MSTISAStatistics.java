/*
 * Declares a statistics contract on top of IStatistics. It has a general onSuningEvent hook and
 * resume and pause hooks for a Fragment with its IPagerStatistics. It also has the named hooks
 * register, login, loginOut, search, advertSource, order, location and customEvent, each taking an
 * untyped Object.
 */
package com.mivaro.mobile.study;

import android.app.Fragment;

import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;
import com.mivaro.service.ebuy.service.statistics.IStatistics;
import com.mivaro.service.ebuy.service.statistics.SAStatisticsEvent;

public interface MSTISAStatistics extends IStatistics {

    void onSuningEvent(SAStatisticsEvent event);

    void pagerOnResume(Fragment fragment, IPagerStatistics pager);

    void pagerOnPause(Fragment fragment, IPagerStatistics pager);

    void register(Object object);

    void login(Object object);

    void loginOut(Object object);

    void search(Object object);

    void advertSource(Object object);

    void order(Object object);

    void location(Object object);

    void customEvent(Object object);

}
