/*
 * View callbacks for loading a course list: one delivers a page of courses with a page id and a
 * list size, the other an error message.
 */
package com.mivaro.mobile.study.list.view;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.list.bean.CourseListModel;

import java.util.List;

public interface GetCourseListView extends PSCIMvpView {

    void courseListInfo(List<CourseListModel.DataBean.CourseVO> courseList, int pageSizeId, int courseListSize);

    void courseListInfoError(String errorString);

}
