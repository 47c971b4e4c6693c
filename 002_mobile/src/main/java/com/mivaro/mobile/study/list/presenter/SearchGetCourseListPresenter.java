/*
 * Links the course list view to the search repository. The presenter hands itself to the
 * repository as the net task, so replies to getCourseListList come back to onNetResult. There each
 * reply makes at most one view call: list data, no data, a server message error or a load error.
 */
package com.mivaro.mobile.study.list.presenter;

import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.mvp.presenter.PSCBaseActivityPresenter;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.list.bean.CourseListModel;
import com.mivaro.mobile.study.list.bean.SearchCourseListParam;
import com.mivaro.mobile.study.list.constant.SearchConstants;
import com.mivaro.mobile.study.list.model.SearchGetCourseListRepository;
import com.mivaro.mobile.study.list.view.GetCourseListView;

public class SearchGetCourseListPresenter extends PSCBaseActivityPresenter<GetCourseListView> {
    private SearchGetCourseListRepository mSearchGetCourseListRepository;

    public SearchGetCourseListPresenter(SuningActivity activity) {
        // Passing this is what routes the reply back to this presenter.
        mSearchGetCourseListRepository = new SearchGetCourseListRepository(this, activity);
    }

    /**
     * 查询课程接口
     *
     * @param hotSaleRequestBean
     */
    public void getCourseListList(SearchCourseListParam hotSaleRequestBean) {
        mSearchGetCourseListRepository.getSearchCourseList(hotSaleRequestBean);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        // The base handling runs first, even for results this method then ignores.
        super.onNetResult(task, result);
        // With no view there is nothing to update, so the result is dropped.
        if (result == null || mvpView == null) {
            return;
        }
        if(task.getId() == SearchConstants.GS_GET_SEARCH_COURSE_LIST_TASK){

            if (result.isSuccess()) {
                CourseListModel goodsModel = (CourseListModel) result.getData();
                if (goodsModel != null && goodsModel.isSuccess()) {
                    // Only a non-empty list reaches the view, along with total pages and total
                    // count. Missing data, a missing list or a list of size 0 all end in noData.
                    if (goodsModel.getData() != null && goodsModel.getData().getDataList() != null
                            && goodsModel.getData().getDataList() != null && goodsModel.getData().getDataList().size() > 0) {
                            mvpView.courseListInfo(goodsModel.getData().getDataList(),goodsModel.getData().getTotalPageCount(),goodsModel.getData().getTotalCount());
                    } else {
                        mvpView.noData();
                    }
                } else {
                    // A failed response with a blank message still reports an error, using an
                    // empty string.
                    if (!TextUtils.isEmpty(goodsModel.getMsg())) {
                        mvpView.courseListInfoError(goodsModel.getMsg());
                    } else {
                        mvpView.courseListInfoError("");
                    }

                }
            } else {
                // An unsuccessful network result shows the load error and passes the task to the
                // statistics helper.
                mvpView.loadError();
                StatisticsToolsUtil.bizCustomData(task);
            }
        }

    }

    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        // Array tasks get only the base handling, and no view is updated.
        super.onNetResult(task, result);

    }
}
