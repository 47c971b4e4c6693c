package com.mivaro.mobile.pscassistant.base.splash.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.utils.AdvertisingUtil;

/**
 * 闪屏广告：显示缓存的广告图并倒计时，跳过或时间到后进首页；点图片先进首页再打开广告链接
 */
public class AdvertisingActivity extends SuningActivity {
    private static final int SECONDS = 3;
    private CountDownTimer timer;
    private boolean leaving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        final MSTAdvertiseContentResp.DataBean.AdvertisingVO advertising =
                (MSTAdvertiseContentResp.DataBean.AdvertisingVO) getIntent().getSerializableExtra("ad_content_key");
        ImageView imageView = (ImageView) findViewById(R.id.iv_advertising);
        final TextView skipView = (TextView) findViewById(R.id.tv_advertising_skip);
        if (advertising != null) {
            Bitmap bitmap = AdvertisingUtil.getLocalBitmap(advertising.getLocalImagePath());
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAdvertising(advertising.getLinkUrl());
                }
            });
        }
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMain();
            }
        });
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText(getString(R.string.advertising_skip, (int) (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                gotoMain();
            }
        };
        timer.start();
    }

    private void openAdvertising(String linkUrl) {
        gotoMain();
        try {
            Intent intent = AdvertisingUtil.toAdvertDetail(this, linkUrl);
            if (intent.getComponent() != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            SuningLog.e(TAG, e);
        }
    }

    private void gotoMain() {
        if (leaving) {
            return;
        }
        leaving = true;
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is_from_ad_to_main", true);
        startActivity(intent);
        finish();
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.advertising_title);
    }
}
