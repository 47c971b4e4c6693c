/*
 * Sends search course list requests through a shared net task. The constructor binds that task to
 * the activity. Each call then builds a fresh search task from the given parameters, gives it the
 * same activity and runs it.
 */
package com.mivaro.mobile.study.list.model;

import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;
import com.mivaro.mobile.study.list.bean.SearchCourseListParam;
import com.mivaro.mobile.study.list.constant.SearchConstants;
import com.mivaro.mobile.study.list.task.SearchCourseListTask;

/**
 * 描述：搜索课程列表数据仓库
 */
public class SearchGetCourseListRepository {
    private PSCActivityNetTask pscNetTask;

    public SearchGetCourseListRepository(PSCActivityNetTask pscNetTask, SuningActivity activity) {
        this.pscNetTask = pscNetTask;
        this.pscNetTask.setActivity(activity);
    }
    public void getSearchCourseList(SearchCourseListParam searchCourseListParam) {
        SearchCourseListTask gsHotSaleRoundTask = new SearchCourseListTask(searchCourseListParam);
        gsHotSaleRoundTask.setActivity(pscNetTask.getSuningActivity());
        // The presenter matches this id to choose its course list branch.
        gsHotSaleRoundTask.setId(SearchConstants.GS_GET_SEARCH_COURSE_LIST_TASK);
        pscNetTask.executeNetTask(gsHotSaleRoundTask);
    }
}
