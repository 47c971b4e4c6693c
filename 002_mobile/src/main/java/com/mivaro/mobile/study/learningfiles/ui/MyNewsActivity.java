package com.mivaro.mobile.study.learningfiles.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.learningfiles.bean.NewsCountInfo;
import com.mivaro.mobile.study.learningfiles.presenter.ActivityNewsPresenter;
import com.mivaro.mobile.study.learningfiles.view.IRequestNewsCountView;

/**
 * 我的消息：两个标签，回复我的与赞我的，共用一个容器，标签上显示未读数。
 */
public class MyNewsActivity extends SuningActivity<ActivityNewsPresenter, IRequestNewsCountView>
        implements IRequestNewsCountView, View.OnClickListener {

    private View mViewLineReply;
    private View mViewLinePraise;
    private TextView tvMenuReply;
    private TextView tvMenuPraise;
    private TextView tvReplyCount;
    private TextView tvPraiseCount;

    @Override
    public ActivityNewsPresenter createPresenter() {
        return new ActivityNewsPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsxy_activity_my_news, true);
        setHeaderTitle("我的消息");
        setSatelliteMenuVisible(false);
        mViewLineReply = findViewById(R.id.lsxy_view_line);
        mViewLinePraise = findViewById(R.id.lsxy_view_line_fabulous);
        tvMenuReply = (TextView) findViewById(R.id.lsxy_tv_reply);
        tvMenuPraise = (TextView) findViewById(R.id.lsxy_tv_menu_fabulous);
        tvReplyCount = (TextView) findViewById(R.id.lsxy_tv_reply_count);
        tvPraiseCount = (TextView) findViewById(R.id.lsxy_tv_fabulous_count);
        findViewById(R.id.lsxy_rl_menu_reply).setOnClickListener(this);
        findViewById(R.id.lsxy_rl_menu_fabulous).setOnClickListener(this);
        getFragmentManager().beginTransaction().replace(R.id.lsxy_fl_news_layout, ReplyFragment.newInstance("")).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getNewsCount();
    }

    @Override
    public void onClick(View v) {
        boolean reply = v.getId() == R.id.lsxy_rl_menu_reply;
        mViewLineReply.setVisibility(reply ? View.VISIBLE : View.GONE);
        mViewLinePraise.setVisibility(reply ? View.GONE : View.VISIBLE);
        tvMenuReply.setTextColor(getResources().getColor(reply ? R.color.pub_color_3D9EFF : R.color.pub_color_666666));
        tvMenuPraise.setTextColor(getResources().getColor(reply ? R.color.pub_color_666666 : R.color.pub_color_3D9EFF));
        getFragmentManager().beginTransaction().replace(R.id.lsxy_fl_news_layout,
                reply ? ReplyFragment.newInstance("") : ReceivedPraiseFragment.newInstance("")).commit();
    }

    @Override
    public void getNewsCountSuccess(NewsCountInfo.DataBean data) {
        showCount(tvReplyCount, data == null ? null : data.getReplyCount());
        showCount(tvPraiseCount, data == null ? null : data.getPraiseCount());
    }

    /** 有未读时在标签旁显示条数 */
    private static void showCount(TextView view, String count) {
        boolean show = !TextUtils.isEmpty(count) && !"0".equals(count);
        view.setText(show ? count : "");
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getNewsCountFail(String errorCode, String errorMsg) {
    }

    @Override
    public void loadError() {
    }

    @Override
    public void noData() {
    }
}
