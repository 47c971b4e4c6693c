/*
 * Screen where the user types a talent-share message and submits it. It acts as the
 * TalentShareView for the TalentPresenter built in createPresenter. The submit button sends the
 * edit view's content to the presenter, which calls back shareSuccess or shareFail to show a
 * toast. loadError and noData change nothing on screen.
 */
package com.mivaro.mobile.study.talent.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.talent.customview.FontCountditEditTextView;
import com.mivaro.mobile.study.talent.presenter.TalentPresenter;
import com.mivaro.mobile.study.talent.view.TalentShareView;

/**
 * 达人分享页面
 */

public class ToJoinTalentsActivity extends SuningActivity<TalentPresenter, TalentShareView> implements TalentShareView, View.OnClickListener {

    private FontCountditEditTextView mFontCountditEditView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lsy_talent_activity_join_talents, true);
        initView();
        initData();
        initListener();
    }

    @Override
    public TalentPresenter createPresenter() {
        return new TalentPresenter(this);
    }

    private void initView() {
        // The id must match the FontCountditEditTextView in the join layout, or the submit handler
        // will have no view to read.
        mFontCountditEditView = (FontCountditEditTextView)findViewById(R.id.edit_text_view);
    }

    private void initData() {
        setHeaderTitle(R.string.lsy_join_talents_title);
        setSatelliteMenuVisible(false);
    }

    private void initListener() {
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void loadError() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void shareSuccess() {
        // Shows a centered confirmation toast once the server bean reports success.
        ToastUtil.showCenterMsg(that, "我们已收到您的分享，请耐心等待回访");
    }

    @Override
    public void shareFail(String error) {
        // Shows the message the presenter takes from the server's BaseRespBean.
        ToastUtil.showMessage(that,error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // getContent yields an empty string rather than null for blank input, and that
                // empty string is still submitted.
                presenter.summitTatentShareContent(mFontCountditEditView.getContent());
                break;
        }
    }
}
