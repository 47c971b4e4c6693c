/*
 * Editor where the user marks up a screenshot and then either shares it or sends it with feedback.
 * onCreate wires the views and reads the path and FROM_TYPE extras. The image is decoded on the
 * first global layout, once the view's height is known, and the view is then resized to the
 * bitmap. Strokes go to PaintableImageView, whose undo listener keeps the revoke button's look and
 * enabled state in step. Confirm captures the view as a bitmap and, depending on FROM_TYPE, shows
 * a share-channel dialog or saves the image and opens the feedback web page.
 */
package com.mivaro.screenshot.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;
import com.mivaro.mobile.pscassistant.share.util.ShareChannelUtil;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.mobile.pscassistant.share.util.ShareUtil2;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.screenshot.capture.ScreenshotUtils;
import com.mivaro.screenshot.customView.PaintableImageView;

public class SnapShotEditActivity extends SuningActivity implements View.OnClickListener {

    private PaintableImageView imageView;
    private String snapShotPath;
    private String fromType;
    private TextView revokeView;
    private TextView confirmView;
    private ImageView closeView;
    private ImageView iknowView;
    private RelativeLayout guideLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_snap_shot_layout);
        ShareImageSender.init(this);
        initViews();
        // readIntent can run after initViews because loadSnapShot, the first reader of
        // snapShotPath, waits for a layout pass that comes after onCreate returns.
        readIntent();

    }

    private void initViews() {
        closeView = (ImageView) (findViewById(com.mivaro.mobile.lsy.login.R.id.head_iv_close));
        closeView.setOnClickListener(this);
        revokeView = (TextView) findViewById(com.mivaro.mobile.lsy.login.R.id.tv_revoke);
        revokeView.setOnClickListener(this);
        confirmView = (TextView) findViewById(com.mivaro.mobile.lsy.login.R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        iknowView = (ImageView) findViewById(com.mivaro.mobile.lsy.login.R.id.img_iknow);
        iknowView.setOnClickListener(this);
        guideLayout = (RelativeLayout) findViewById(com.mivaro.mobile.lsy.login.R.id.rl_delineate_the_problem);
        imageView = (PaintableImageView) findViewById(com.mivaro.mobile.lsy.login.R.id.image_view);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself after the first call: loadSnapShot changes
                        // the layout params and requests layout, which would otherwise fire this
                        // callback again and reload the bitmap each time.
                        loadSnapShot();
                        ViewTreeObserver obs = imageView.getViewTreeObserver();

                        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN) on; older
                        // releases only have the deprecated removeGlobalOnLayoutListener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            obs.removeOnGlobalLayoutListener(this);
                        } else {
                            obs.removeGlobalOnLayoutListener(this);
                        }
                    }
                });


        // The guide overlay shows only on the first visit: the flag is written before the overlay
        // appears, so later openings hide it, and the img_iknow button also hides it.
        if (!SuningSP.getInstance().getPreferencesVal("is_not_first_snap_shot", false)) {
            SuningSP.getInstance().putPreferencesVal("is_not_first_snap_shot", true);
            guideLayout.setVisibility(View.VISIBLE);
        } else {
            guideLayout.setVisibility(View.GONE);
        }


        // Runs on every onDraw of the image view, and must be set before the view draws because
        // PaintableImageView calls it unconditionally. When strokes exist, the revoke button gets
        // the revoke_white icon, white text and is enabled; otherwise it gets the plain revoke
        // icon, 999999 text and is disabled.
        imageView.setListener(new PaintableImageView.UndoStateListener() {
            @Override
            public void onStateChanged(boolean canUndo) {
                if (canUndo) {
                    Drawable ico = getResources().getDrawable(com.mivaro.mobile.lsy.login.R.mipmap.revoke_white);
                    // setCompoundDrawables needs explicit bounds, unlike its WithIntrinsicBounds
                    // variant, so the icon's minimum size is set first.
                    ico.setBounds(0, 0, ico.getMinimumWidth(), ico.getMinimumHeight());
                    revokeView.setCompoundDrawables(ico, null, null, null);
                    revokeView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(com.mivaro.mobile.common.R.dimen.public_space_10px));
                    revokeView.setTextColor(getResources().getColor(com.zalnera.R.color.white));
                    revokeView.setEnabled(true);
                } else {
                    Drawable ico = getResources().getDrawable(com.mivaro.mobile.lsy.login.R.mipmap.revoke);
                    ico.setBounds(0, 0, ico.getMinimumWidth(), ico.getMinimumHeight());
                    revokeView.setCompoundDrawables(ico, null, null, null);
                    revokeView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(com.mivaro.mobile.common.R.dimen.public_space_10px));
                    revokeView.setTextColor(getResources().getColor(com.mivaro.mobile.common.R.color.pub_color_999999));
                    revokeView.setEnabled(false);
                }
            }
        });



    }


    private void readIntent() {
        if (getIntent() != null) {
            snapShotPath = getIntent().getStringExtra("snap_shot_path_key");
            fromType = getIntent().getStringExtra("FROM_TYPE");
        }
    }


    private void loadSnapShot() {
        // The height is valid only after layout, which is why this runs from the layout callback;
        // the file is decoded scaled against that height.
        final int height = imageView.getHeight();
        final Bitmap decodeScaledBitmap = ScreenshotUtils.decodeScaledBitmap(snapShotPath, height);
        if(decodeScaledBitmap != null) {
            // The view is resized to exactly the decoded bitmap and centred, so its coordinates
            // line up with bitmap pixels, which the mosaic sampling in PaintableImageView uses
            // directly. If decoding fails, the view stays empty.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    decodeScaledBitmap.getWidth(), decodeScaledBitmap.getHeight());
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(params);
            imageView.requestLayout();
            imageView.setImageBitmap(decodeScaledBitmap);

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.mivaro.mobile.lsy.login.R.id.head_iv_close:
                finish();
                break;
            case com.mivaro.mobile.lsy.login.R.id.tv_revoke:
                // Removes the newest stroke; the redraw that follows updates the revoke button
                // through the listener.
                imageView.undo();
                break;
            case com.mivaro.mobile.lsy.login.R.id.tv_confirm:
                // Captures what the image view shows, including the strokes and mosaic its onDraw
                // paints; a null capture makes confirm do nothing.
                final Bitmap convertViewToBitmap = ShareUtil2.convertViewToBitmap(imageView);
                if (convertViewToBitmap != null)
                    handleConfirm(fromType, convertViewToBitmap);
                break;
            case com.mivaro.mobile.lsy.login.R.id.img_iknow:
                guideLayout.setVisibility(View.GONE);
                break;

        }
    }

    private void handleConfirm(String fromType, final Bitmap convertViewToBitmap) {
        StatisticsToolsUtil.setClickEvent("点击确定", "9990201");
         // fromType must not be null here, since a switch on a null String throws
         // NullPointerException; an unknown tag only records the click.
         switch (fromType) {
        case "FROM_TYPE_BY_WX":
                 // The dialog callback holds the captured bitmap until a channel is chosen; a null
                 // channel or a cancel shares nothing.
                 OrderDialogs.showGridShareDialog(SnapShotEditActivity.this, ShareChannelUtil.getShareChannels(SnapShotEditActivity.this), new OrderDialogs.ShareChannelListener() {

                            @Override
                            public void onChannelSelected(ShareChannel channel) {
                                if (GeneralUtils.isNotNull(channel)) {
                                    shareToChannel(channel.getChannelId(), convertViewToBitmap);
                                }
                            }

                            @Override
                            public void onShareCancel() {

                            }

                        });
            break;
        case "FROM_TYPE_BY_FEEDBACK":

                            // The marked-up screenshot is saved and the from_snap_shot flag is set
                            // before the feedback page opens, with the login session's store code
                            // and store type plus Screenshots=1 as query parameters.
                            ScreenshotUtils.saveScreenshot(convertViewToBitmap);
                            SuningSP.getInstance().putPreferencesVal("from_snap_shot", true);
                            StringBuilder url = new StringBuilder();
                            url.append(UrlConstants.BASE_URL)
                                    .append("feedBack/#/home?")
                                    .append("storeCode=")
                                    .append(LoginSession.getStoreCode())
                                    .append("&storeType=")
                                    .append(LoginSession.getStoreType())
                                    .append("&Screenshots=1");
                            new IntentNavigator(SnapShotEditActivity.this).openSuggestWebView(url.toString(), 0);

            break;
        default:
            break;
    }
    }

    private void shareToChannel(int shareChannel, Bitmap convertViewToBitmap) {
        // Channel id 1 maps to shareToWxFriends and 2 to shareToWxMoment; any other id does
        // nothing.
        switch (shareChannel) {
            case 1:
                ShareImageSender.shareToWxFriends(convertViewToBitmap);
                break;
            case 2:
                ShareImageSender.shareToWxMoment(convertViewToBitmap);
                break;
            default:
                break;
        }
    }


    @Override
    public String getStatisticsTitle() {
        return "圈出问题页面_314";
    }
}
