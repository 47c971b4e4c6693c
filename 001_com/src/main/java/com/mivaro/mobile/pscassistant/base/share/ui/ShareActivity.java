package com.mivaro.mobile.pscassistant.base.share.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * 分享面板：显示标题、内容与链接；可复制链接，或交给系统分享
 */
public class ShareActivity extends SuningActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share, true);
        setHeaderTitle(R.string.share_title);
        setSatelliteMenuVisible(false);
        final String title = getIntent().getStringExtra("title");
        final String content = getIntent().getStringExtra("content");
        final String url = getIntent().getStringExtra("webpageUrl");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.remarks)).setText(content);
        ((TextView) findViewById(R.id.tv_line)).setText(url);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(title, TextUtils.isEmpty(url) ? content : url));
                displayToast(R.string.share_copied);
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, title);
                send.putExtra(Intent.EXTRA_TEXT, (content == null ? "" : content + " ") + (url == null ? "" : url));
                startActivity(Intent.createChooser(send, getString(R.string.share_title)));
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.share_title);
    }
}
