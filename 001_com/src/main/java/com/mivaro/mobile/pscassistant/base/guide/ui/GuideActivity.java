package com.mivaro.mobile.pscassistant.base.guide.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * 首次启动的引导页：几页介绍，最后一页"立即体验"以结果 2222 返回闪屏
 */
public class GuideActivity extends SuningActivity {
    public static final int RESULT_GUIDE_DONE = 2222;
    private static final int[] PAGES = {R.string.guide_page_1, R.string.guide_page_2, R.string.guide_page_3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        final View startButton = findViewById(R.id.tv_guide_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_GUIDE_DONE, getIntent());
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.vp_guide);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startButton.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startButton.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.guide_title);
    }
}
