/*
 * Hosts the login screen: two tab headers above a pager with swiping turned off, plus an overlay
 * about login problems with close and download buttons. initViews wires the tabs, overlay buttons
 * and a page listener that bolds the selected tab and shows its underline. initFragments then
 * builds the tab and underline arrays that listener indexes, and gives the pager an adapter
 * holding one AccountLoginFragment, which receives the ad detail extras. Both onCreate and
 * onNewIntent set the login flag to "2". Back goes to the home screen and exits the application
 * instead of closing only this screen.
 */
package com.mivaro.mobile.pscassistant.login.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.DownloadDialog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.custom.view.NoScrollViewPager;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventCodes;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.adapter.LoginPagerAdapter;
import com.mivaro.mobile.pscassistant.login.prefs.LoginPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一登录界面
 *
 */
public class MSTNewLoginActivity extends SuningActivity implements View.OnClickListener {
    private TextView ygTab;
    private TextView pscTab;
    // 标签文字
    private TextView[] tabViews;
    // 标签下划线
    private ImageView ygIndicator;
    private ImageView pscIndicator;
    private View[] indicators;
    // pager
    private NoScrollViewPager loginPager;
    /**
     * Index of the highlighted page; onPageSelected uses it to reset the previous tab before
     * storing the new index.
     */
    private int currentPage = 0;
    // 相应Fragment
    private AccountLoginFragment accountFragment;
    // 登录问题
    private LinearLayout checkInfoLayout;

    // 登录浮层提示
    private RelativeLayout infoDialogLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mst_login);
        initViews();
        initFragments();
    }

    private void initViews() {
        ygTab = (TextView) findViewById(R.id.tv_yg);
        pscIndicator = (ImageView) findViewById(R.id.view_line_psc);
        pscTab = (TextView) findViewById(R.id.tv_psc);
        ygIndicator = (ImageView) findViewById(R.id.view_line_yg);
        loginPager = (NoScrollViewPager) findViewById(R.id.vp_login);
        checkInfoLayout = (LinearLayout) findViewById(R.id.ll_check_info);
        infoDialogLayout = (RelativeLayout) findViewById(R.id.rl_info_dialog);

        // 弹框关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(this);

        // 弹框下载按钮
        findViewById(R.id.tv_download).setOnClickListener(this);
        // With swiping off, pages change only through tab clicks or onNewIntent.
        loginPager.setNoScroll(true);

        findViewById(R.id.rl_yg).setOnClickListener(this);

        findViewById(R.id.rl_psc).setOnClickListener(this);

        checkInfoLayout.setOnClickListener(this);

        loginPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Example: moving from page 0 to 1 shows indicator 1, hides indicator 0, bolds tab
                // 1 and un-bolds tab 0, then sets currentPage to 1.
                indicators[i].setVisibility(View.VISIBLE);
                indicators[currentPage].setVisibility(View.INVISIBLE);
                tabViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabViews[currentPage].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        accountFragment = new AccountLoginFragment();
        Bundle bundle = new Bundle();
        // Without an intent the fragment receives an empty bundle.
        if (getIntent() != null) {
            bundle.putBoolean("ad_detail_tag", getIntent()
                    .getBooleanExtra("ad_detail_tag", false));
            bundle.putString("ad_detail_url", getIntent().getStringExtra
                    ("ad_detail_url"));
        }
        accountFragment.setArguments(bundle);
        fragments.add(accountFragment);
        // Array order matches pager positions: index 0 is the first tab, index 1 the second.
        tabViews = new TextView[]{ygTab, pscTab};
        // Both arrays exist before the adapter is set, so no page change can reach the listener
        // while they are null.
        indicators = new View[]{ygIndicator, pscIndicator};
        LoginPagerAdapter adapter = new LoginPagerAdapter(getSupportFragmentManager(), fragments);
        loginPager.setAdapter(adapter);
        LoginPreferences.setLoginFlag("2");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_yg:  // 切换到第一页
                StatisticsToolsUtil.setClickEvent("优选账号登录", "1010107");
                // The current-item check skips a page change when that tab is already shown.
                if (loginPager.getCurrentItem() != 0) {
                    loginPager.setCurrentItem(0);
                }
                break;
            case R.id.rl_psc: // 统一登录切换
                StatisticsToolsUtil.setClickEvent("示例+账号登录", "1010106");
                if (loginPager.getCurrentItem() != 1) {
                    loginPager.setCurrentItem(1);
                }
                break;
            case R.id.ll_check_info:  // 登录问题
                StatisticsToolsUtil.setClickEvent(ClickEventCodes.LOGIN_CHECK_INFO);
                // Shows the overlay; iv_close or tv_download hide it again.
                infoDialogLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:  // 弹框关闭
                infoDialogLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_download:  // 弹框下载
                infoDialogLayout.setVisibility(View.GONE);
                DownloadDialog downloadDialog = new DownloadDialog(this);
                // The overlay is hidden first, then the download URL from resources is opened with
                // a second argument of "yes".
                downloadDialog.openUrl(getString(R.string.myinfo_click_download_url), "yes");
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean onBackKeyPressed() {
        // Starts the home-screen intent, then exits the application; returning true reports the
        // key as handled.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        SuningApplication.getInstance().exit();
        return true;
    }


    @Override
    public String getPagerStatistics() {
        return "pageid:lsypos00002_pgcate:10009_pgtitle:登录注册_lsyshopid_roleid";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LoginPreferences.setLoginFlag("2");
        // A missing extra defaults to position 0, the first tab.
        int position = intent.getIntExtra("position", 0);
        loginPager.setCurrentItem(position);
        // The existing fragment is reused and handed the new intent instead of being recreated.
        accountFragment.handleNewIntent(intent);
    }

}
