/*
 * Fragment base that reports its own show and hide to two statistics sinks taken from the
 * StatisticsManager singleton. onShow and onHide check isPagerStatisticsEnable and then call the
 * resume or pause hook. Each hook forwards to the SA sink and the CT sink, and each step is
 * null-checked so that a missing manager or sink is skipped without error. The page identity sent
 * along is the lazily built StatisticsData from getPageStatisticsData.
 */
package com.mivaro.mobile.study;

import android.app.Activity;
import android.app.Fragment;

import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;
import com.mivaro.service.ebuy.service.statistics.ISAStatistics;
import com.mivaro.service.ebuy.service.statistics.IStatistics;
import com.mivaro.service.ebuy.service.statistics.StatisticsData;
import com.mivaro.service.ebuy.service.statistics.StatisticsManager;

public class SuningStatisticsFragment extends Fragment implements IPagerStatistics {
	private StatisticsData mStatisticsData;

	public void onShow(){
		if(isPagerStatisticsEnable()){
			pagerStatisticsOnResume();
		}
	}

	public void onHide(){
		if(isPagerStatisticsEnable()){
			pagerStatisticsOnPause();
		}
	}

	@Override
	public boolean isPagerStatisticsEnable() {
		// This always returns true, so onShow and onHide always forward; a subclass that returns
		// false turns both into no-ops.
		return true;
	}

	@Override
	public String getPagerStatistics() {
		return null;
	}

	@Override
	public void pagerStatisticsOnResume() {
		// If the manager is null, neither sink is notified.
		StatisticsManager statistics = StatisticsManager.getInstance();
		if (statistics != null){
			// The SA sink is cast to MSTISAStatistics to reach its two-argument pagerOnResume; any
			// other implementation would throw ClassCastException here.
			ISAStatistics sas = statistics.getSAStatistics();
			if(sas!=null){
				((MSTISAStatistics) sas).pagerOnResume(this,this);
			}
			IStatistics ct = statistics.getCTStatistics();
			// getActivity is null while the fragment is detached; the CT sink needs an Activity,
			// so it is skipped then.
			Activity activity = getActivity();
			if(ct != null && activity != null){
				ct.pagerOnResume(activity, this);
			}
		}
	}

	@Override
	public void pagerStatisticsOnPause() {
		StatisticsManager statistics = StatisticsManager.getInstance();
		if (statistics != null){
			ISAStatistics sas = statistics.getSAStatistics();
			if(sas!=null){
				((MSTISAStatistics) sas).pagerOnPause(this,this);
			}
			IStatistics ct = statistics.getCTStatistics();
			Activity activity = getActivity();
			if(ct != null && activity != null){
				ct.pagerOnPause(activity, this);
			}
		}
	}

	@Override
	public StatisticsData getPageStatisticsData() {
		// StatisticsData is built once and cached, with the runtime class name as its page URL, so
		// each subclass reports under its own class name.
		if(mStatisticsData == null){
			mStatisticsData = new StatisticsData();
			mStatisticsData.setPageUrl(this.getClass().getName());
		}
		return mStatisticsData;
	}
}
