package com.mivaro.mobile.study.learningfiles.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.learningfiles.adapter.MyCommonListAdapter;
import com.mivaro.mobile.study.learningfiles.bean.CommentsListBean;
import com.mivaro.mobile.study.learningfiles.bean.CommentsListResult;
import com.mivaro.mobile.study.learningfiles.contract.CommentsListContract;
import com.mivaro.mobile.study.learningfiles.customview.MyPullToRefreshRecyclerView;
import com.mivaro.mobile.study.learningfiles.presenter.MyCommentsListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我评论的课程：每门课可赞、可踩，点课程进入课程详情与评论。
 */
public class MyCommentsListActivity extends SuningActivity<MyCommentsListPresenter, CommentsListContract.CommentsListView>
        implements CommentsListContract.CommentsListView, MyCommonListAdapter.EventListener {

    private static final String PAGE_SIZE = "20";
    private final List<CommentsListBean> mList = new ArrayList<>();
    private MyCommonListAdapter mAdapter;

    @Override
    public MyCommentsListPresenter createPresenter() {
        return new MyCommentsListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comments_list, true);
        setHeaderTitle("我评论的课程");
        setSatelliteMenuVisible(false);
        MyPullToRefreshRecyclerView listView = (MyPullToRefreshRecyclerView) findViewById(R.id.rv_my_comments_list);
        RecyclerView recyclerView = listView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(that));
        mAdapter = new MyCommonListAdapter(that, mList).setEventListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getCommentsList("1", PAGE_SIZE);
    }

    @Override
    public void getCommentsListSuccess(CommentsListResult.Data data) {
        mList.clear();
        if (data != null && data.getListBean() != null) {
            mList.addAll(data.getListBean());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentsListFail(String errorMessage) {
    }

    /** 赞过的再点是取消赞 */
    @Override
    public void clickZan(int position) {
        if (position >= 0 && position < mList.size()) {
            CommentsListBean bean = mList.get(position);
            presenter.like(bean.getCourseId(), bean.isChoiceZan() ? "0" : "1");
        }
    }

    /** 踩过的再点是取消踩 */
    @Override
    public void clickCai(int position) {
        if (position >= 0 && position < mList.size()) {
            CommentsListBean bean = mList.get(position);
            presenter.unLike(bean.getCourseId(), bean.isChoiceCai() ? "0" : "1");
        }
    }

    @Override
    public void clickLessenItem(int position) {
        if (position >= 0 && position < mList.size()) {
            new SuningIntent(that).toCourseDetail(mList.get(position).getCourseId());
        }
    }

    @Override
    public void likeSuccess() {
        presenter.getCommentsList("1", PAGE_SIZE);
    }

    @Override
    public void likeFail(String errorMessage) {
    }

    @Override
    public void unlikeSuccess() {
        presenter.getCommentsList("1", PAGE_SIZE);
    }

    @Override
    public void unLikeFail(String errorMessage) {
    }

    @Override
    public void loadError() {
    }

    @Override
    public void noData() {
    }
}
