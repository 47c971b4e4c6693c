/*
 * Shows the user's learning record: profile fields, a grid of certificates and a hot-news count
 * badge, plus rows that open other screens. On every resume the screen resets the more button to
 * collapsed and starts two network tasks, 100006 for record data and 100004 for hot news.
 * onNetResult routes each response by task id, either to parseData or to the badge. parseData
 * keeps the full certificate list in certificateList and shows at most eight entries. The img_more
 * branch of onClick uses flag to swap the grid between the full list and a shortened one.
 */
package com.mivaro.mobile.study.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.dl.ebuy.dynamicload.internal.DLIntent;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;
import com.mivaro.mobile.study.base.main.adapter.MainGridAdapter;
import com.mivaro.mobile.study.base.main.bean.HomeBean;
import com.mivaro.mobile.study.base.main.bean.NewsBean;
import com.mivaro.mobile.study.base.main.task.GetHotNewsInfoTask;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.custom.view.EmptyView;
import com.mivaro.mobile.study.common.custom.view.HeaderImageView;
import com.mivaro.mobile.study.common.custom.view.MyGridView;
import com.mivaro.mobile.study.common.statistics.StudyStsCfg;
import com.mivaro.mobile.study.common.utils.NetConnectionUtils;
import com.mivaro.mobile.study.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.study.common.utils.ToastUtil;
import com.mivaro.mobile.study.record.task.GetCerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的档案
 */
public class RecordActivity extends SuningActivity implements
        View.OnClickListener {

    /***布局加载器***/
    private LayoutInflater mLayoutInflater;

    /**
     * Full certificate list from the last record response. The grid may show only a prefix of it,
     * and the more button uses it to expand or shorten the grid.
     */
    private List<HomeBean.CollegeHomeVO.CertificateVO> certificateList;


    /**
     * 更多布局
     */
    private ImageView imgMore;
    /**
     * Hot-news count badge. It is shown only when the 100004 response reports hot news with a
     * count.
     */
    private TextView tvNum;
    /**
     * 更多按钮是否处于收起状态
     */
    private Boolean flag = true;
    /**
     * 展示有几个证书
     */
    private TextView tvCertificateNum;
    /*** gridview的adapter**/
    private MainGridAdapter mMainGridAdapter;
    /*** 多证书显示的gridview*/
    private MyGridView mGridView;
    /*** 人名**/
    private TextView tvUserName;
    /*** 手机号**/
    private TextView tvId;

    /**
     * Filled from the user's professional count in parseData. It is left unchanged when that value
     * is empty.
     */
    private TextView tvProfessionalNum;


    /*** 头像icon**/
    private HeaderImageView ivMyinfoIcon;

    /*** 加载图片**/
    private ImageLoader imageLoader;
    /**
     * Visible only when the record response carries no data; parseData hides it otherwise.
     */
    private EmptyView emView;
    /**
     * Last hot-news flag from the 100004 response, where "1" means hot news exists.
     */
    private String isHotNews;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater and image loader are created before initView and before any network result.
        // The adapter is built with the inflater, and parseData loads the avatar through
        // imageLoader.
        mLayoutInflater = LayoutInflater.from(this);
        setContentView(R.layout.activity_record);
        imageLoader = new ImageLoader(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume puts the more button back in its collapsed state and refetches both data
        // sets. The grid contents are replaced once the new record response reaches parseData.
        flag = true;
        imgMore.setImageResource(R.mipmap.main_down);
        initData();

    }

    private void initData() {
        // Starts both tasks. Their results come back through onNetResult and are told apart by
        // task id.
        queryInfo();
        queryMessage();
    }

    public void queryMessage() {
        GetHotNewsInfoTask getHotNewsInfoTask = new GetHotNewsInfoTask();
        // This id must match the onNetResult case that updates the badge.
        getHotNewsInfoTask.setId(100004);
        getHotNewsInfoTask.setActivity(this);
        getHotNewsInfoTask.setLoadingType(0);
        executeNetTask(getHotNewsInfoTask);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        emView = (EmptyView) findViewById(R.id.em_view);
        tvNum = (TextView) findViewById(R.id.tv_num);
        ImageView ivClassicBack = (ImageView) findViewById(R.id.iv_classic_back);
        ivClassicBack.setOnClickListener(this);
        //填充数据的gridview
        mGridView = (MyGridView) findViewById(R.id.gv_filter);
        // The adapter is filled later, through setData, by parseData and by the more button.
        mMainGridAdapter = new MainGridAdapter(this, mLayoutInflater);
        mGridView.setAdapter(mMainGridAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mMainGridAdapter.getItem(position) != null) {
                    HomeBean.CollegeHomeVO.CertificateVO certificateVO = mMainGridAdapter.getItem(position);
                    // Status only decides which statistics event is logged. "2" logs
                    // RECORD_GET_CLICK and "3" logs RECORD_UNGET_CLICK, while "1", empty or other
                    // values log nothing.
                    if (!TextUtils.isEmpty(certificateVO.getStatus())) {
                        String status = certificateVO.getStatus();
                        if (!"1".equals(status)) {
                            if ("2".equals(status)) {
                                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_GET_CLICK);
                            } else if ("3".equals(status)) {
                                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_UNGET_CLICK);
                            }
                        }
                    }

                }
                // The web page opens for every item, whatever its status. The position is appended
                // as a slide anchor, so the third item opens "...#slide2". The grid always shows a
                // prefix of certificateList, so position is also an index into the full list.
                new SuningIntent(that).toWebview(SuningUrl.BASE_URL_EXAM + "lscollege/credentials/credentials.html#slide" + position, false, "\u6211\u7684\u8bc1\u4e66");
            }
        });
        //大于8个模块是更多的按钮
        imgMore = (ImageView) findViewById(R.id.img_more);
        // Clicks are handled by this activity's onClick, in its img_more branch.
        imgMore.setOnClickListener(this);

        tvUserName = (TextView) findViewById(R.id.tv_userName);
        tvUserName.getPaint().setFakeBoldText(true);
        tvId = (TextView) findViewById(R.id.tv_id);
        tvCertificateNum = (TextView) findViewById(R.id.tv_certificate_num);
        tvProfessionalNum = (TextView) findViewById(R.id.tv_professional_num);
        ivMyinfoIcon = (HeaderImageView) findViewById(R.id.myinfo_icon);

        // Each row below opens a plugin activity by package and class name through
        // DLPluginManager, then logs its own statistics event.
        findViewById(R.id.ll_my_comments_lessen_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLIntent intent = new DLIntent();
                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MyCommentsListActivity");
                DLPluginManager.getInstance(that).startPluginActivity(that, intent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_COMMENTS_LIST_CLICK);
            }
        });

        findViewById(R.id.ll_my_news_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLIntent intent = new DLIntent();

                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MyNewsActivity");
                DLPluginManager.getInstance(that).startPluginActivity(that, intent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_MY_INFO_CLICK);
            }
        });

        findViewById(R.id.ll_my_reply_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLIntent intent = new DLIntent();

                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.learningfiles.ui.MyCommentsActivity");
                DLPluginManager.getInstance(that).startPluginActivity(that, intent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_COMMENTS_CLICK);
            }
        });

        findViewById(R.id.layout_collected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLIntent intent = new DLIntent();
                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.list.ui.CollectedListActivity");
                DLPluginManager.getInstance(that).startPluginActivity(that, intent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_COLL_CLICK);
            }
        });

        findViewById(R.id.layout_learned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DLIntent intent = new DLIntent();
                intent.setPluginPackage("com.mivaro.mobile.study");
                intent.setPluginClass("com.mivaro.mobile.study.list.ui.LearnedListActivity");
                DLPluginManager.getInstance(that).startPluginActivity(that, intent);
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_LEARNED_CLICK);
            }
        });

        //个人信息
        findViewById(R.id.myinfo_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SuningIntent(that).toPersonalInfo();
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_INFO_CLICK);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A null result stops here, after the base class has already received it.
        if (result == null) {
            return;
        }
        switch (task.getId()) {
            case 100004:
                // The badge changes only for a successful result whose code is "000000" and whose
                // data is non-null. Otherwise the badge keeps its previous state.
                if (result.isSuccess() && result.getData() != null) {
                    NewsBean bean = (NewsBean) result.getData();
                    if ("000000".equals(bean.getCode()) && bean.getData() != null) {
                        isHotNews = bean.getData().getIsHotNews();//是否有热点消息，1表示有
                        String num = bean.getData().getHotNewsNum();//热点消息数量
                        // num must be a decimal integer string here, or Integer.valueOf throws
                        // NumberFormatException. Counts above 99 are capped, so "150" shows as
                        // "99+" and "42" shows as "42".
                        if (isHotNews != null && "1".equals(isHotNews) && num != null) {
                            tvNum.setVisibility(View.VISIBLE);
                            if (Integer.valueOf(num) > 99) {
                                num = "99+";
                            }
                            tvNum.setText(num);
                        } else {
                            // A flag other than "1", or a missing count, hides the badge.
                            tvNum.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 100006:
                // For record data, code "000000" goes to parseData and any other code shows the
                // server message as a toast. An unsuccessful result shows nothing.
                if (result.isSuccess() && result.getData() != null) {
                    HomeBean bean = (HomeBean) result.getData();
                    if ("000000".equals(bean.getCode())) {
                        parseData(bean);
                    } else {
                        ToastUtil.showMessage(that, bean.getMsg());
                    }
                }
            default:
                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // The network check runs before the id switch. While offline, even the back button only
        // shows a toast and the screen stays open.
        if (!NetConnectionUtils.isNetworkConnected(this)) {
            ToastUtil.showMessage(that, "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_classic_back:
                finish();
                // finish() does not end this method, so the back-click event is still logged.
                StatisticsToolsUtil.setClickEvent(StudyStsCfg.RECORD_BACK_CLICK);
                break;
            case R.id.img_more:
                // A true flag means collapsed. Expanding hands the whole certificateList to the
                // adapter and switches the icon to the up arrow.
                if (flag) {
                    imgMore.setImageResource(R.mipmap.main_up);
                    flag = false;
                    mMainGridAdapter.setData(certificateList);
                    StatisticsToolsUtil.setClickEvent("向下展开", "1690104");
                } else {
                    flag = true;
                    // Collapsing keeps only the first four certificates, and only when there are
                    // more than four. With four or fewer, only flag changes.
                    if (certificateList != null && certificateList.size() > 4) {
                        List<HomeBean.CollegeHomeVO.CertificateVO> lessList = new ArrayList<>();
                        lessList.add(certificateList.get(0));
                        lessList.add(certificateList.get(1));
                        lessList.add(certificateList.get(2));
                        lessList.add(certificateList.get(3));
                        mMainGridAdapter.setData(lessList);
                        imgMore.setImageResource(R.mipmap.main_down);
                    }
                    StatisticsToolsUtil.setClickEvent("向上收起", "1690105");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getStatisticsTitle() {
        // Overrides the base method with a fixed page descriptor string.
        return "pageid:lsxy009_pgcate:10009_pgtitle:\u5b66\u4e60\u6863\u6848_lsyshopid";
    }

    /**
     * 获取档案信息
     */
    public void queryInfo() {
        GetCerTask getCerTask = new GetCerTask();
        // This id must match the onNetResult case that calls parseData.
        getCerTask.setId(100006);
        getCerTask.setActivity(this);
        getCerTask.setLoadingType(1);
        executeNetTask(getCerTask);
    }

    /***
     * 解析档案信息数据
     */
    public void parseData(HomeBean bean) {
        // With null data, the empty view is shown and every other widget is left as it was.
        if (bean.getData() != null) {
            HomeBean.CollegeHomeVO data = bean.getData();
            HomeBean.CollegeHomeVO.UserInfoVO userInfo = data.getUser();
            if (userInfo != null) {
                // Each user field is written only when non-empty. An empty value leaves the text
                // already on screen.
                if (!TextUtils.isEmpty(userInfo.getUserName())) {
                    tvUserName.setText(userInfo.getUserName());
                }
                if (!TextUtils.isEmpty(userInfo.getCertificateNum())) {
                    tvCertificateNum.setText(userInfo.getCertificateNum());
                }
                if (!TextUtils.isEmpty(userInfo.getProfessionalNum())) {
                    tvProfessionalNum.setText(userInfo.getProfessionalNum());
                }
                if (!TextUtils.isEmpty(userInfo.getPhone())) {
                    // The phone is wrapped in parentheses, so "555" is shown as "(555)".
                    tvId.setText("(" + userInfo.getPhone() + ")");
                }
                if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
                    imageLoader.loadImage(userInfo.getHeadUrl(), ivMyinfoIcon);
                }
            }
            // Stored so the more button can later expand or shorten the grid from it.
            certificateList = data.getCertificateList();
            if (certificateList != null && certificateList.size() > 0) {
                mGridView.setVisibility(View.VISIBLE);
                // With more than eight certificates, the first eight are shown and the more button
                // appears, so ten certificates show eight. With one to eight, all are shown and
                // the button is hidden.
                if (certificateList.size() > 8) {
                    List<HomeBean.CollegeHomeVO.CertificateVO> lessList = new ArrayList<>();
                    lessList.add(certificateList.get(0));
                    lessList.add(certificateList.get(1));
                    lessList.add(certificateList.get(2));
                    lessList.add(certificateList.get(3));
                    lessList.add(certificateList.get(4));
                    lessList.add(certificateList.get(5));
                    lessList.add(certificateList.get(6));
                    lessList.add(certificateList.get(7));
                    mMainGridAdapter.setData(lessList);
                    imgMore.setVisibility(View.VISIBLE);
                } else {
                    mMainGridAdapter.setData(certificateList);
                    imgMore.setVisibility(View.GONE);
                }
            } else {
                // A null or empty list hides the grid.
                mGridView.setVisibility(View.GONE);
            }

            // The empty view is hidden whenever data is present, even if it has no user info or
            // certificates.
            emView.setVisibility(View.GONE);
        } else {
            emView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

}
