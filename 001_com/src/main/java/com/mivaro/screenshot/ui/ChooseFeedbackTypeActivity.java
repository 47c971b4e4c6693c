/*
 * Screen that offers three ways to follow up on a screenshot whose file path arrives in the intent
 * extra snap_shot_path_key. Sharing via Wx and written feedback both open SnapShotEditActivity
 * with that path and a FROM_TYPE tag naming the choice. Online service opens a chat directly, and
 * the back header closes the screen. Each click records a statistics event before acting. The
 * prompt line carries an inline link that opens a help web view.
 */
package com.mivaro.screenshot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.share.util.ShareChannelUtil;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.mobile.yunxin.depend.YunXinUtils;

public class ChooseFeedbackTypeActivity extends SuningActivity implements View.OnClickListener {

    private LinearLayout              headBackView;
    private RelativeLayout shareWxLayout;
    private RelativeLayout onlineServiceLayout;
    private RelativeLayout feedbackLayout;
    private String         snapShotPath;
    private TextView       promptView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews can run before readIntent because snapShotPath is read only later, when a
        // click opens the editor.
        setContentView(R.layout.activity_choose_feedback, com.zalnera.R.color.white);
        initViews();
        readIntent();
        ShareImageSender.init(this);
        initBar(true);

    }

    private void initViews() {
        headBackView = (LinearLayout) findViewById(com.mivaro.mobile.lsy.login.R.id.ll_head_back);
        promptView = (TextView) findViewById(com.mivaro.mobile.lsy.login.R.id.tv_prompt);
        shareWxLayout = (RelativeLayout) findViewById(com.mivaro.mobile.lsy.login.R.id.rl_share_wx);
        onlineServiceLayout = (RelativeLayout) findViewById(com.mivaro.mobile.lsy.login.R.id.rl_online_service);
        feedbackLayout = (RelativeLayout) findViewById(com.mivaro.mobile.lsy.login.R.id.rl_feedback);
        setupPrompt(promptView);
        headBackView.setOnClickListener(this);
        shareWxLayout.setOnClickListener(this);
        onlineServiceLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
    }

    private void readIntent() {
        if (getIntent() != null) {
            snapShotPath = getIntent().getStringExtra("snap_shot_path_key");
        }
    }

    private void setupPrompt(final TextView promptTextView) {
        // Returning true consumes long presses on the prompt, so they trigger no other long-click
        // handling.
        promptTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }

        });
        // The prompt is built in three parts: the leading text, then a span covering the whole
        // link text, then the trailing text appended after it.
        final String txtStr = "如果不清楚业务规则，您可以在";
        promptTextView.setText(txtStr);

        final String urlTxt = "帮助中心";
        SpannableString underlineText = new SpannableString(urlTxt);

        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn bold in the 3377FF colour resource, with no underline.
                ds.setFakeBoldText(true);
                ds.setColor(getResources().getColor(R.color.pub_color_3377FF));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(final View widget) {
                IntentNavigator intentNavigator = new IntentNavigator(ChooseFeedbackTypeActivity.this);
                // Tapping the link opens a titled web view at UrlConfig.installFlag.
                intentNavigator.openWebViewWithTitle(UrlConfig.installFlag, "yes");
            }
        };
        underlineText.setSpan(clickableSpan, 0, urlTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        promptTextView.append(underlineText);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span renders but
        // onClick never fires.
        promptTextView.setMovementMethod(LinkMovementMethod.getInstance());
        promptTextView.append("查看操作手册哦～");
        // A transparent highlight hides the colour that LinkMovementMethod otherwise paints behind
        // a pressed link.
        promptTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case com.mivaro.mobile.lsy.login.R.id.ll_head_back:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.FEEDBACK_TYPE_BACK);
                finish();
                break;
            case com.mivaro.mobile.lsy.login.R.id.rl_share_wx:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.FEEDBACK_TYPE_SHARE_WX);
                // The editor opens only when ShareChannelUtil reports channel 1 as installed;
                // otherwise the tap records its event and does nothing else.
                boolean installed = ShareChannelUtil.isInstalled(ChooseFeedbackTypeActivity.this, 1);
                if (installed) {
                    openEditor("FROM_TYPE_BY_WX");
                }
                break;
            case com.mivaro.mobile.lsy.login.R.id.rl_online_service:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.FEEDBACK_TYPE_ONLINE_SERVICE);
                // Online service goes straight to a chat on UrlConfig.chatChannelId and never
                // opens the editor, so the screenshot path is not used on this branch.
                YunXinUtils.launchChatActivityByChannelId(ChooseFeedbackTypeActivity.this, UrlConfig.chatChannelId);
                break;
            case com.mivaro.mobile.lsy.login.R.id.rl_feedback:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.FEEDBACK_TYPE_FEEDBACK);
                openEditor("FROM_TYPE_BY_FEEDBACK");
                break;
            default:
                break;
        }
    }


    /**
     * Passes the path on unchanged, so a missing extra is forwarded as null; fromType must be one
     * of the two tags that handleConfirm in SnapShotEditActivity switches on.
     */
    private void openEditor(String fromType) {
        final Intent intent = new Intent(ChooseFeedbackTypeActivity.this, SnapShotEditActivity.class);
        intent.putExtra("snap_shot_path_key", snapShotPath);
        intent.putExtra("FROM_TYPE", fromType);
        startActivity(intent);
    }

    @Override
    public String getStatisticsTitle() {
        // Page title reported to statistics for this screen.
        return "pageid:lsypos00072_pgcate:10009_pgtitle:截屏反馈_lsyshopid_roleid";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records the back event on every destruction, whatever closed the screen.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.FEEDBACK_TYPE_BACK);
    }
}
