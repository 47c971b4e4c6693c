/*
 * Builds and sends a product share for one channel. It either opens a WeChat mini program card or
 * renders a poster view into a bitmap that is sent to WeChat or saved to the gallery. startShare
 * records the request and either uses share data it was given or fetches it with a
 * ShareParamsTask, whose reply arrives in onNetResult. Both routes meet in handleShareData, which
 * picks the mini program path or the poster path. The poster path waits for two image loads before
 * a Handler message renders and dispatches the view. finishShare reports the bitmap to
 * ShareCallback and logs statistics, and release detaches the context so late callbacks stop.
 */
package com.mivaro.mobile.pscassistant.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.loader.listener.BitmapLoadListener;
import com.mivaro.mobile.lsy.base.loader.listener.ImageLoadListener;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.lsy.base.util.SuningToast2;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.share.utils.ShareUtil;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.share.bean.ShareParams;
import com.mivaro.mobile.pscassistant.share.bean.ShareParamsResult;
import com.mivaro.mobile.pscassistant.share.task.ShareParamsTask;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.mobile.pscassistant.share.util.ShareUtil2;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.PosShareParamsResp;
import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * Holds the state of one share at a time, so calling startShare again overwrites the callback,
 * channel, params and image URL of any share still in progress.
 */
public class ShareProxy extends RequestDispatcher {


    /**
     * Channel id as used by shareChannelImage: 1 is WeChat friend, 2 is WeChat moments, 3 is save
     * to gallery.
     */
    private int channelId;
    /**
     * Request params. When present, their commodity type takes priority over the one returned by
     * the server.
     */
    private ShareParams shareParams;
    /**
     * True only when the server's shared type is "2" and the channel is 1, which selects the mini
     * program path.
     */
    private boolean shareWxApp;
    private Context context;
    /**
     * When false, the params request is given loading type 0 instead of its default.
     */
    private boolean showLoading;

    public ShareProxy(Context context) {
        this(context, true);
    }

    public ShareProxy(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    /**
     * May be null; every use checks it first.
     */
    private ShareCallback callback;
    /**
     * Source code that reportShareStat maps to a click event id.
     */
    private String statSource;
    /**
     * Last share data accepted by handleShareData. startShare clears it before a network fetch,
     * and showGoodsPoster reads its distributor code.
     */
    private ShareParamsResult.DataBean shareData;

    /**
     * Fields are assigned before validation, so even a rejected call replaces the previous share's
     * callback and channel.
     */
    public void startShare(ShareParams shareParams, ShareParamsResult.DataBean shareParamsResult,
                           String shareImageUrl, String statSource, int shareChannelId,
                           ShareCallback callback) {
        SuningLog.d("ShareProxy", "start share action: shareParams is " + shareParams + ", " +
                "shareParamsResult is " + shareParamsResult + ", shareChannelId is " + shareChannelId);
        this.callback = callback;
        this.channelId = shareChannelId;
        this.shareParams = shareParams;
        this.shareImageUrl = shareImageUrl;
        this.statSource = statSource;
        // The share is rejected if both params and result are null, the channel is zero or
        // negative, or the image URL is null or empty. It returns before onShareStart, so the
        // callback hears nothing.
        if ((shareParams == null && shareParamsResult == null) || shareChannelId <= 0 || TextUtils.isEmpty(shareImageUrl)) {
            SuningLog.e("ShareProxy", "shareParams maybe null or shareChannelId or shareImageUrl is invalid!");
            return;
        }
        if (this.callback != null) {
            this.callback.onShareStart(shareChannelId);
        }
        // Per the error log, onNetResult is only delivered when the dispatcher is attached to an
        // activity of this base type.
        if (context instanceof SuningLsyBaseActivity) {
            attachActivity((SuningLsyBaseActivity) context);
        } else {
            SuningLog.e("ShareProxy", "context must instanceof SuningLsyBaseActivity, otherwise we cannot receive result callback!");
        }
        // With no prefetched result, the share data is fetched over the network and handled later
        // in onNetResult. Otherwise it is handled at once on this call.
        if (shareParamsResult == null) {
            SuningLog.d("ShareProxy", "shareParamsResult is null, need to request!");
            shareData = null;
            ShareParamsTask paramsTask = new ShareParamsTask(shareParams);
            // Id 1 is the value matched in onNetResult to recognise this request's reply.
            paramsTask.setId(1);
            if (!this.showLoading) {
                paramsTask.setLoadingType(0);
            }
            executeTask(paramsTask);
        } else {
            SuningLog.d("ShareProxy", "already get shareParamsResult");
            handleShareData(shareParamsResult);
        }


    }

    private String shareImageUrl;


    /**
     * Only replies for task id 1 are handled; any other id is ignored.
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (task == null || result == null) {
            return;
        }

        switch (task.getId()) {
            case 1://获取分享json数据
                boolean success = false;
                // Success needs three things: the network result succeeded, its payload reports
                // success, and the payload has a data bean. Any other case falls through to the
                // failure branch.
                if (result.isSuccess()) {
                    ShareParamsResult paramsResult = (ShareParamsResult) result.getData();
                    if (paramsResult != null && paramsResult.isSuccess() && paramsResult.getData() != null) {
                        handleShareData(paramsResult.getData());
                        success = true;
                    } else {
                        SuningLog.e("ShareProxy", "share error:" + paramsResult);
                    }
                } else {
                    SuningLog.e("ShareProxy", "share error:" + result.getErrorMessage());
                }
                // On failure, a failure toast is shown and onShareResult is called with a null
                // bitmap. This matches the callback's contract of null on failure.
                if (!success) {//请求商品分享信息错误
                    ToastUtil.showMessage("分享失败");
                    if (this.callback != null) {
                        this.callback.onShareResult(this.channelId, null);
                    }
                }
                break;

        }

    }

    /**
     * 微信app或者本地获取图片分享
     */
    private void handleShareData(ShareParamsResult.DataBean shareData) {
        // A null bean is ignored. A micro shop flag of "0" shows the server's tip toast and ends
        // here without onShareReady or onShareResult.
        SuningLog.d("ShareProxy", "getShareInfoSuccess, data is " + shareData);
        if (shareData != null) {
            this.shareData = shareData;
            String microShopFlag = shareData.getMicroShopFlag();
            String microShopTips = shareData.getMicroShopTips();
            //判定是否可以分享
            if ("0".equals(microShopFlag)) {
                SuningToast2.show(SuningApplication.getInstance().getApplicationContext(), microShopTips);
            } else {

                if (this.callback != null) {
                    this.callback.onShareReady(channelId);
                }


                // Stored in a field, but the branch below reads only shareWxApp.
                this.sharedTypeMatch = "2".equals(shareData.getSharedType());
                //获取到的分享类型，且要分享到微信朋友，则跳转到小程序
                this.shareWxApp = this.sharedTypeMatch && this.channelId == 1;
                // Route bean shared by both branches. If it is null, neither branch does anything
                // after onShareReady.
                final ShareParamsResult.DataBean.SharedCmmRouBean sharedCmmRou = shareData.getSharedCmmRou();
                if (shareWxApp) {//分享微信app
                    SuningLog.d("ShareProxy", "share wx app");
                    if (sharedCmmRou != null) {
                        // The URL is copied into a final local before the async load, so the
                        // listener uses the URL of this share.
                        final String imageUrl = this.shareImageUrl;
                        showLoading(false);
                        ActivityStack.getInstance().loadBitmap(context.getApplicationContext(), imageUrl, new BitmapLoadListener() {
                            /**
                             * 获取到bitmap的回调
                             */
                            @Override
                            public void onBitmap(Bitmap bitmap) {
                                SuningLog.d("ShareProxy", "share wx app onBitmap");
                                // Success and failure both continue to shareWxAppBitmap. On
                                // failure the bitmap is null, so a bundled default image is used.
                                ShareProxy.this.shareWxAppBitmap(bitmap, sharedCmmRou);
                                hideLoading();
                            }

                            /**
                             * 加载失败
                             */
                            @Override
                            public void onLoadFailed() {
                                SuningLog.d("ShareProxy", "share wx app onLoadFailed");
                                ShareProxy.this.shareWxAppBitmap(null, sharedCmmRou);
                                hideLoading();
                            }
                        });
                    }
                } else {//分享到本地，生成图片
                    SuningLog.d("ShareProxy", "share image");
                    // The picture bean is read but not used below; the poster is built from the
                    // route bean.
                    com.mivaro.mobile.pscassistant.share.bean.SharedCmmdtyPictureInfoVO sharedCmmdPic = shareData.getSharedCmmdPic();
                    if (sharedCmmRou != null) {
                        //优先使用shareParams传过来的商品类型
                        String cmmdtyType = "";
                        // Example: params with commodity type "1" override a route bean type of
                        // "0", which selects a poster style 1 or 2 rather than 0.
                        if (shareParams != null) {
                            cmmdtyType = shareParams.getCmmdtyType();
                        } else {
                            cmmdtyType = sharedCmmRou.getCmmdtyType();
                        }
                        // Channel 1 only reaches here when the shared type was not "2". That case
                        // is only logged, and no poster or result callback follows.
                        if (1 == channelId) {//图片分享不支持微信好友渠道
                            SuningLog.e("ShareProxy", "inner error! Now we wanner to share image, but commodity type is " + cmmdtyType + ", and the " +
                                    "shareChannelId is SHARE_TO_WX_FRIEND!");
                        } else {
                            String spQRCode = sharedCmmRou.getSpQRCode();
                            String cmmdtyName = sharedCmmRou.getCmmdtyName();
                            String sellPrice = sharedCmmRou.getSellPrice();
                            String pgPrice = sharedCmmRou.getPgPrice();
                            String shareImageUrl = this.shareImageUrl;
                            // Types "0" and "2" use poster style 0, with the sell price as the
                            // main price.
                            if ("0".equals(cmmdtyType) || "2".equals(cmmdtyType)) {
                                SuningLog.d("ShareProxy", "share lsy goods through pic");
                                showGoodsPoster(shareImageUrl, sellPrice, pgPrice,
                                        cmmdtyName, spQRCode, 0);
                            } else if ("1".equals(cmmdtyType) && shareParams != null && ("2".equals(shareParams.getYgCmmdtyType())
                                    || "3".equals(shareParams.getYgCmmdtyType()))) {//拼购
                                // Style 1 swaps the prices: the group price becomes the main
                                // price, and the sell price is shown struck through as the
                                // original price.
                                SuningLog.d("ShareProxy", "share pin`gou goods through pic");
                                showGoodsPoster(shareImageUrl, pgPrice, sellPrice,
                                        cmmdtyName, spQRCode, 1);

                            } else if ("1".equals(cmmdtyType)) {
                                showGoodsPoster(shareImageUrl, sellPrice, pgPrice,
                                        cmmdtyName, spQRCode, 2);
                            }

                        }
                    }
                }
            }
        }
    }


    private boolean sharedTypeMatch;

    /**
     * 分享微信app获得bitmap
     */
    private void shareWxAppBitmap(Bitmap bitmap, ShareParamsResult.DataBean.SharedCmmRouBean sharedCmmRou) {
        // Returns silently after release has cleared the context, so a bitmap that arrives late is
        // dropped.
        if (context == null) {
            return;
        }
        SuningLog.d("ShareProxy", "share wx app end!!");
        // Copies the promotion URL as the page, plus the original id and web page URL, into the
        // bean the mini program sender expects.
        PosShareParamsResp.DataBean data = new PosShareParamsResp.DataBean();
        data.setPage(sharedCmmRou.getSpPromotionUrl());
        data.setWdOriginalId(sharedCmmRou.getWdOriginalId());
        data.setWebPageUrl(sharedCmmRou.getWebPageUrl());
        if (bitmap == null) {
            bitmap = loadDefaultBitmap(context, R.drawable.default_background);
        }
        // The share is treated as done once the send call returns, so success stats are reported
        // whether or not the user completes it.
        ShareImageSender.shareMiniProgram(data, bitmap, sharedCmmRou.getCmmdtyName(), false);
        finishShare(bitmap, true);
    }

    /**
     * 获取默认图片的bitmap
     */
    private Bitmap loadDefaultBitmap(Context context, int id) {
        // Decodes a drawable at its own resource density rather than the screen density.
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        // openRawResource fills the TypedValue with the density of the resource bucket the id
        // resolves to.
        context.getResources().openRawResource(id, value);
        options.inTargetDensity = value.density;
        // Setting inTargetDensity to that density and turning scaling off yields the image's
        // stored pixel size, unscaled for the device.
        options.inScaled = false;
        bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
        return bitmap;
    }

    /**
     * 分享完毕
     */
    private void finishShare(Bitmap bitmap, boolean succuss) {
        // Hides the activity's loading view directly, in addition to the hideLoading calls made on
        // the async paths.
        if (context instanceof SuningLsyBaseActivity) {
            ((SuningLsyBaseActivity) context).hideLoadingView();
        }
        // The bitmap passed on is either the one that was shared or the poster that was rendered.
        if (this.callback != null) {
            this.callback.onShareResult(channelId, bitmap);
        }
        // All current callers pass true, so statistics are reported on every completed share.
        if (succuss) {//统计

            reportShareStat();
        }
    }

    /**
     * 弹出分享海报
     *
     * @param shareImageUrl 分享图片url
     * @param price         价格
     * @param spPrice       原价
     * @param cmmdtyName    商品名称
     * @param spQRCodeUrl   二维码url
     * @param type          0-礼省优 1-拼购（奖励购） 2-其他
     */
    private void showGoodsPoster(String shareImageUrl, String price, String spPrice, final String cmmdtyName,
                                 final String spQRCodeUrl, int type) {
        // The poster is inflated without a parent, so the view is never shown on screen. It exists
        // only to be rendered into a bitmap.
        final View v = LayoutInflater.from(context).inflate(R.layout.layout_pg_share_view, null);


        // Two loads must finish, the product image and the QR code. Each path below calls
        // countDown exactly once for each, whether it succeeds, fails or skips for an empty URL.
        final CountDown countDown = new CountDown(2);
        showLoading(false);
        final ImageView iv = (ImageView) v.findViewById(R.id.iv);
        final ImageView ivQr = (ImageView) v.findViewById(R.id.iv_qr);
        TextView tvGoodsName = (TextView) v.findViewById(R.id.tv_goods_name);
        final TextView tvPrice = (TextView) v.findViewById(R.id.tv_goods_price);
        TextView tvYuan = (TextView) v.findViewById(R.id.tv_yuan);

        TextView tvSpec = (TextView) v.findViewById(R.id.tv_bottom_tip);
        LinearLayout originalPriceContainer = (LinearLayout) v.findViewById(R.id.original_price_container);
        TextView originalPriceText = (TextView) v
                .findViewById(R.id.tv_original_price);
        ImageView iv_free_ship = (ImageView) v.findViewById(R.id.free_ship_iv);
        ImageView iv_autarkic = (ImageView) v.findViewById(R.id.autarky_iv);
        ImageView iv_buttom = (ImageView) v.findViewById(R.id.iv_bottom);

        // Setting the image from the load listener runs after the text and layout setup below,
        // which has already run synchronously by then.
        if (!TextUtils.isEmpty(shareImageUrl)) {
            ActivityStack.getInstance().loadBitmap(this.context, shareImageUrl, new BitmapLoadListener() {

                @Override
                public void onBitmap(Bitmap resource) {
                    // 设置图片
                    setImageOrDefault(resource, iv);
                    countDown(v, countDown);

                }

                @Override
                public void onLoadFailed() {
                    setImageOrDefault(null, iv);//默认图片
                    countDown(v, countDown);
                }
            });
        } else {//默认图片
            setImageOrDefault(null, iv);

            countDown(v, countDown);
        }
        tvGoodsName.setText(cmmdtyName);//商品名称
        // An empty price or the no-price placeholder hides the currency label and shows the
        // placeholder text.
        if (TextUtils.isEmpty(price) || "暂无价格".equals(price)) {
            tvYuan.setVisibility(View.GONE);
            tvPrice.setText("暂无价格");
        } else {
            // The price string goes through GeneralUtils before two-decimal formatting, and the
            // result is stored back into price. The style 1 check below then sees the changed
            // value.
            price = GeneralUtils.getRangePriceMinPrice(price);
            tvPrice.setText(GeneralUtils.formatDoubleReservedTwo(price));//商品售价
        }

        // Compares the distributor code with a fixed ten-zero string. A match shows the autarky
        // icon on styles 1 and 2; style 0 leaves that icon as the layout sets it.
        boolean b = "0000000000".equals(shareData.getSharedCmmRou().getDistributorCode());


        if (type == 0) {//礼省优
            iv_free_ship.setVisibility(View.GONE);
            iv_buttom.setImageResource(R.mipmap.icon_pg_buttom);
        } else if (type == 1) {//拼购或者奖励购

            iv_autarkic.setVisibility(b ? View.VISIBLE : View.GONE);

            iv_free_ship.setVisibility(View.VISIBLE);
            iv_buttom.setImageResource(R.mipmap.icon_pg_buttom);
            // The original-price row appears only when a main price exists. A missing original
            // price shows dashes with no strikethrough.
            if (!TextUtils.isEmpty(price)) {
                originalPriceContainer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(spPrice)) {
                    originalPriceText.setText("¥---");
                } else {
                    spPrice = GeneralUtils.getRangePriceMinPrice(spPrice);
                    originalPriceText.setText("¥" + GeneralUtils.formatDoubleReservedTwo(spPrice));//商品原价
                    // Only the paint's flag set is replaced, so the strikethrough affects this
                    // text view alone.
                    originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }
            }

        } else {

            iv_free_ship.setVisibility(View.GONE);
            iv_buttom.setImageResource(R.drawable.icon_eb_buttom);

            iv_autarkic.setVisibility(b ? View.VISIBLE : View.GONE);
        }
        // Sizes are raw pixels, not dp: a 220 by 220 QR code on a 750 by 1125 poster whose top is
        // a 750 by 750 square image.
        LinearLayout.LayoutParams lp_qr = new LinearLayout.LayoutParams(
                220, 220);
        ivQr.setLayoutParams(lp_qr);
        ViewGroup.LayoutParams v_lp = new ViewGroup.LayoutParams(750, 1125);
        SuningLog.d("w = " + v_lp.width + ", h = " + v_lp.height);
        v.setLayoutParams(v_lp);
        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl_content);
        // The content area is 750 pixels wide and sized to its content in height.
        // ShareUtil2.viewToBitmap later renders the whole view into a bitmap.
        rl.setLayoutParams(new LinearLayout.LayoutParams(750, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(750, 750);
        iv.setLayoutParams(imageLp);
        // Both listener outcomes, and an empty QR URL, count as one finished load. A failed QR
        // code still lets the poster be sent.
        if (!TextUtils.isEmpty(spQRCodeUrl)) {
            ActivityStack.getInstance().loadImage(this.context, spQRCodeUrl, ivQr, new ImageLoadListener() {
                @Override
                public void onLoadFailed(String spImageUrlPrice, ImageView view, Exception e) {
                    //二维码加载失败
                    countDown(v, countDown);
                }

                @Override
                public void onLoadSuccess(String spImageUrlPrice, ImageView imageView) {
                    //二维码已加载成功
                    countDown(v, countDown);
                }
            });
        } else {
            countDown(v, countDown);
        }


    }

    /**
     * After release the context is null and the image view is left unchanged. The caller still
     * counts down, but countDown also stops once the context is null.
     */
    private void setImageOrDefault(Bitmap bitmap, ImageView iv) {
        if (context == null) {
            return;
        }
        // The default image for posters is a mipmap resource, unlike the drawable used for mini
        // program cards.
        if (bitmap == null) {
            bitmap = loadDefaultBitmap(context, R.mipmap.default_backgroud);
        }
        iv.setImageBitmap(bitmap);
    }

    /**
     * An anonymous Handler with no Looper argument is bound to the Looper of the thread that
     * builds this object. Rendering and sending the poster therefore happen on that thread,
     * whichever thread finished the last image load.
     */
    @SuppressLint("HandlerLeak")
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof View) {
                SuningLog.e("ShareProxy", "receive load image end msg:" + msg);
                View v = (View) msg.obj;

                // Reads the channelId field at the time the message arrives, not the value at the
                // time it was sent.
                ShareProxy.this.shareChannelImage(channelId, v);
            }
        }
    };

    /**
     * 分享图片
     */
    private void shareChannelImage(int shareChannelId, View v) {
        SuningLog.d("ShareProxy", "share image: channelId is " + shareChannelId);
        // Renders the laid-out poster view into the bitmap that is sent or saved.
        Bitmap bitmap = ShareUtil2.viewToBitmap(v);
        // Any channel other than 1, 2 or 3 sends nothing, yet finishShare still reports success.
        switch (shareChannelId) {
            case 1://微信好友
                ShareImageSender.shareImageToWxFriend(bitmap);
                break;
            case 2:
                ShareImageSender.shareImageToWxCircle(bitmap);
                break;
            case 3://保存到本地
                saveToGallery(bitmap);
                break;
        }
        // Runs for every channel after the switch, so the caller always gets the rendered poster
        // bitmap.
        finishShare(bitmap, true);
        SuningLog.d("ShareProxy", "share image end!!");
    }

    /**
     * 保存到本地
     */
    private void saveToGallery(Bitmap bitmap) {
        // Delegates to ShareUtil with the current context, which is null after release.
        ShareUtil.saveImageToGallery(context, bitmap);
    }

    /**
     * Counts loads still pending for one poster. Each poster gets its own instance, so two posters
     * never share a count.
     */
    private static class CountDown {
        int count;

        CountDown(int count) {
            this.count = count;
        }

        /**
         * Stops at zero, so an extra call cannot go negative or finish the count twice.
         */
        void decrement() {
            if (count > 0) {
                count--;
            }
        }

        /**
         * With a start value of 2, this becomes true after the second decrement, and stays true
         * after that.
         */
        boolean isFinished() {
            return count <= 0;
        }
    }

    // 海报图片与二维码都加载完后再生成分享图
    private void countDown(View v, CountDown countDown) {
        // The count is reduced before the context check, so a load finishing after release is
        // still counted, but then ignored.
        countDown.decrement();
        if (context == null) {
            return;
        }
        // Example: the image finishes first (2 becomes 1, nothing sent), then the QR code (1
        // becomes 0), so exactly one message carrying the view is sent.
        if (countDown.isFinished()) {
            hideLoading();
            SuningLog.d("ShareProxy", "countDown: send count end signal");
            Message msg = Message.obtain();
            msg.obj = v;
            // The handler takes the poster view from msg.obj and passes it to shareChannelImage.
            imageHandler.sendMessage(msg);
        }
    }

    /**
     * Call this when the owning screen goes away, so no async callback keeps using it.
     */
    public void release() {
        // Clearing the context makes shareWxAppBitmap, setImageOrDefault and countDown return
        // early.
        this.context = null;
        attachActivity((SuningLsyBaseActivity) null);
        // Drops any pending render message, so a poster whose loads finished just before release
        // is not shared.
        imageHandler.removeCallbacksAndMessages(null);
    }

    private void reportShareStat() {
        // Source "1" also posts event 201 to the application before logging the home click event.
        if ("1".equals(statSource)) {
            SuningApplication.getInstance().postEvent(new SuningEvent(201));
        }
        // Sources "0" and "1" both log the home share click.
        if ("0".equals(statSource) || "1".equals(statSource)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_FROM_HOME);
        } else if ("2".equals(statSource)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_FROM_SALES_CHANCE);
        } else {
            // Any other value, including null, is logged as a share from goods detail.
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_FROM_GOODS_DETAIL);
        }


    }

    /**
     * The shareChannelType passed to every method is the same channel id that startShare received.
     */
    public interface ShareCallback {

        /**
         * 开始分享
         */
        void onShareStart(int shareChannelType);

        /**
         * 分享信息已就绪
         */
        void onShareReady(int shareChannelType);


        /**
         * 分享结果
         *
         * @param bitmap 获取分享信息失败时为null
         */
        void onShareResult(int shareChannelType, Bitmap bitmap);
    }
}
