/*
 * Lets the user pick one of a product's images and a share channel, then builds a share picture
 * and hands it to the sharer. Image URLs and product fields arrive as intent extras; onResume
 * trims the list to four and gives it to the adapter, whose callbacks hide the loading overlay and
 * track the selected index. A timer posts message 1 through a weak-reference handler after 60
 * seconds, and if no image has loaded by then the page closes. Choosing a channel requests a union
 * URL (task id 134). On success the selected image is combined with name, price and a QR code of
 * that URL into a template view, rendered to a bitmap and shared by channel id.
 */
package com.mivaro.mobile.pscassistant.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.DownloadDialog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.ebuydetail.task.ShareUnionUrlTask;
import com.mivaro.mobile.pscassistant.share.adapter.ShareChannelAdapter;
import com.mivaro.mobile.pscassistant.share.adapter.ShareImageAdapter;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;
import com.mivaro.mobile.pscassistant.share.model.ShareImage;
import com.mivaro.mobile.pscassistant.share.util.BitmapUtil;
import com.mivaro.mobile.pscassistant.share.util.ShareChannelUtil;
import com.mivaro.mobile.pscassistant.share.util.WeChatSharer;
import com.mivaro.mobile.pscassistant.workbench.qrcode.QrCodeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CreateShareActivity extends SuningActivity {

    private View loadingView, shareLoadingView;
    private List<ShareImage> shareImages;
    private ShareImageAdapter picAdapter;
    private ImageLoader imageLoader;
    private String goodsName, goodsPrice, partNumber, vendorCode;
    /**
     * Index into shareImages of the chosen picture, updated by the adapter's onImageSelected. It
     * starts at 0, matching the first image preselected in initData, and is range-checked before
     * sharing.
     */
    private int picIndex;
    /**
     * Stored when the URL request is sent so the later asynchronous image-load callback knows
     * which channel to share to.
     */
    private ShareChannel selectedChannel;
    private WeakActivityHandler handler;
    private Timer timer;
    /**
     * Ensures onFirstImageLoaded runs once, even though onImageLoaded fires for every image.
     */
    private boolean hasLoadedOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_share_layout, false);
        initData();
        initViews();
        WeChatSharer.init(this);
    }

    private void initData() {
        shareImages = new ArrayList<>();
        if (getIntent() != null) {
            ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
            goodsPrice = getIntent().getStringExtra("goods_price");
            goodsName = getIntent().getStringExtra("goods_name");
            partNumber = getIntent().getStringExtra("part_number");
            vendorCode = getIntent().getStringExtra("vendor_code");
            if (urls != null) {
                for (int i = 0; i < urls.size(); i++) {
                    ShareImage shareImage = new ShareImage(urls.get(i));
                    // Only the first URL is preselected, which agrees with picIndex's default of
                    // 0.
                    if (i == 0) {
                        shareImage.setSelected(true);
                    }
                    shareImages.add(shareImage);
                }
            }
        }
    }

    private void initViews() {
        findViewById(R.id.icon_create_share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });

        shareLoadingView = findViewById(R.id.share_loading_view);
        loadingView = findViewById(R.id.loading_view);
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showMessage(CreateShareActivity.this, "正在加载图片");
            }
        });
        RecyclerView rvShareChannel = (RecyclerView) findViewById(R.id.rv_choose_share_channel);
        rvShareChannel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ShareChannelAdapter channelAdapter = new ShareChannelAdapter(ShareChannelUtil.getChannels(this));
        channelAdapter.setChannelClickListener(new ShareChannelAdapter.OnChannelClickListener() {
            @Override
            public void onClick(ShareChannel channel) {
                // Ids 1 and 2 get their own click events; the same ids choose friend or timeline
                // sharing in buildShareTemplate. Any other id still sends the request but ends
                // with no share.
                if (channel.getChannelId() == 1) {
                    StatisticsToolsUtil.setClickEvent("分享微信好友", "1420301");
                } else if (channel.getChannelId() == 2) {
                    StatisticsToolsUtil.setClickEvent("分享到朋友圈", "1420302");
                }
                shareToChannel(channel);
            }
        });
        rvShareChannel.setAdapter(channelAdapter);
        RecyclerView rvChoosePicture = (RecyclerView) findViewById(R.id.rv_choose_picture);
        rvChoosePicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageLoader = new ImageLoader(this);
        picAdapter = new ShareImageAdapter(imageLoader);

        picAdapter.setOnImageSelectListener(new ShareImageAdapter.OnImageSelectListener() {
            @Override
            public void onImageClick(List<ShareImage> imageList, int pos) {
                // The event code appends the 1-based position: pos 0 gives "1420201", pos 3 gives
                // "1420204".
                StatisticsToolsUtil.setClickEvent("点击第" + (pos + 1) + "张图片", "142020" + (pos + 1));
                previewImage(pos);
            }

            @Override
            public void onImageSelected(int pos) {//选中图片索引
                picIndex = pos;
            }

            @Override
            public void onAllImagesLoaded() {
                SuningLog.e(TAG, "onLoadImagesCompleted: ");
                onLoadCompleted();
            }

            @Override
            public void onImageLoadError(String url) {
                SuningLog.i(TAG, "onImageLoadError: " + url);
            }

            @Override
            public void onImageLoaded(String url) {
                if (!hasLoadedOne) {
                    hasLoadedOne = true;
                    onFirstImageLoaded();
                }
            }
        });
        rvChoosePicture.setAdapter(picAdapter);
        ((TextView) findViewById(R.id.create_share_goods_detail_info)).setText(goodsName);
        TextView tvShareGoodsPrice = (TextView) findViewById(R.id.create_share_goods_price);
        tvShareGoodsPrice.setText(Html.fromHtml(!TextUtils.isEmpty(goodsPrice) ? "售价：<font color='#f23800'>¥" + goodsPrice + "</font>" : "暂无售价"));
        // The handler holds the activity only through a weak reference, and is created on the main
        // thread so its messages are handled there.
        handler = new WeakActivityHandler(this);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so it posts message 1 to the handler
                // instead of touching views directly.
                handler.sendEmptyMessage(1);
            }
        };
        // One-shot timeout of 60000 ms (60 s). It is cancelled by onFirstImageLoaded,
        // onLoadCompleted or onDestroy; otherwise onLoadTimeout closes the page.
        timer.schedule(timerTask, 60000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timeout from firing after the page is gone.
        if (timer != null)
            timer.cancel();
    }

    private void onFirstImageLoaded() {
        SuningLog.i(TAG, "loadOneSuccess: ");
        loadingView.setVisibility(View.GONE);
        // Once any image is visible the timeout is dropped, so slow remaining images do not close
        // the page.
        timer.cancel();
    }

    private void onBackClicked() {
        //分享引导界面点击“返回”
        StatisticsToolsUtil.setClickEvent("返回", "1420101");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is re-trimmed and handed to the adapter again each
        // time the page returns to the foreground.
        refreshImageList();
    }

    private void refreshImageList(){
        // Keeps at most the first four images.
        trimShareImages(4);
        picAdapter.setData(shareImages);
    }

    private void trimShareImages(int length){
        // Example: 6 images with length 4 gives removeCount 2, removing index 5 then 4 and leaving
        // 0 to 3. Removing from the end keeps the remaining indices valid during the loop. Lists
        // of four or fewer are left unchanged.
        if(shareImages != null && shareImages.size() > length){
           int removeCount =  shareImages.size() - length;
           int index = shareImages.size() - 1;
            for(;removeCount>0; removeCount--,index--){
                shareImages.remove(index);
            }
        }
    }

    private void onLoadError() {
        SuningLog.i(TAG, "loadError: ");
        loadingView.setVisibility(View.GONE);
        finish();
    }

    // 分享引导层上4张图加载完成
    private void onLoadCompleted() {
        SuningLog.i(TAG, "loadCompleted: ");
        loadingView.setVisibility(View.GONE);
        timer.cancel();
    }

    private void onLoadTimeout() {
        // Skips the toast and a second finish if the page is already closing.
        if (!isFinishing()) {
            SuningLog.i(TAG, "loadingTimeout: ");
            loadingView.setVisibility(View.GONE);
            ToastUtil.showMessage(this, "图片加载失败");
            finish();
        }
    }

    private void previewImage(int pos) {
        // Collects every URL in list order, so pos points at the same image in the preview.
        ArrayList<String> imageUrls = new ArrayList<>();//图片预览List数据源
        for (int i = 0; i < shareImages.size(); i++) {
            ShareImage shareImage = shareImages.get(i);
            imageUrls.add(shareImage.getUrl());
        }
        new DownloadDialog(this).showImagePreview(pos, imageUrls);
    }

    private void shareToChannel(ShareChannel channel) {
        if (ShareChannelUtil.isChannelAvailable(this, channel)) {
            selectedChannel = channel;
            // The index is validated before any network work, so the later
            // shareImages.get(picIndex) in loadGoodsImage sees an index that was in range when
            // sharing began.
            if (picIndex < 0 || picIndex >= shareImages.size()) {
                SuningLog.e(TAG, "handleShareAction: invalid picture index!");
                ToastUtil.showMessage(this, "分享失败");
            } else {
                ShareUnionUrlTask shareTask = new ShareUnionUrlTask();
                shareTask.setParams(partNumber, vendorCode);
                shareTask.setId(134);
                shareTask.setLoadingType(0);
                // The result comes back in onNetResult, matched by id 134. The share overlay stays
                // visible until then.
                executeNetTask(shareTask);
                shareLoadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Id 134 marks the union URL request sent from shareToChannel; other task results only get
        // the superclass handling.
        if (task.getId() == 134) {
            shareLoadingView.setVisibility(View.GONE);
            if (result.isSuccess()) {
                // The returned data is taken as the URL that will be encoded into the QR code.
                String unionUrl = (String) result.getData();
                loadGoodsImage(unionUrl);
            } else {
                SuningLog.e(TAG, "onNetResult: union url got fail!");
                ToastUtil.showMessage(this, "分享失败");
                StatisticsToolsUtil.bizCustomData(task);
            }
        }
    }

    private void loadGoodsImage(final String shareUrl) {
        // The image is looked up by picIndex when the URL arrives, so a selection changed in the
        // meantime is the one shared.
        final String imageUrl = shareImages.get(picIndex).getUrl();
        imageLoader.loadImageInCache(imageUrl, new ImageLoader.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap, View view, String loadingUrl, ImageLoadedParams params) {
                // A loadDuration of -2 is treated as failure. The URL comparison ensures the
                // bitmap belongs to the requested image before building the template.
                if (params.loadDuration == -2) {
                    SuningLog.e(TAG, "onLoadComplete: load goods image fail!");
                } else if (imageUrl.equals(loadingUrl)) {
                    buildShareTemplate(selectedChannel.getChannelId(), bitmap, shareUrl);
                }
            }
        });
    }

    private void buildShareTemplate(int shareType, Bitmap goodsImage, String shareUrl) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout shareContentView = (LinearLayout) inflater.inflate(R.layout.share_pic_template_layout, null);
        ImageView goodsImgView = (ImageView) shareContentView.findViewById(R.id.template_main_image);
        goodsImgView.setImageBitmap(goodsImage);
        TextView tvTipFront = (TextView) shareContentView.findViewById(R.id.goods_name);
        tvTipFront.setTextSize(12);
        tvTipFront.setText(goodsName);
        // Splits the price at the decimal point. "1299.5" gives "1299" and ".5", "1299" gives
        // "1299" and ".00", and a null price gives "" and ".00".
        String[] split = (goodsPrice != null ? goodsPrice : "").split("[.]");//分割字符串
        TextView tvSlice2GoodsPrice = (TextView) shareContentView.findViewById(R.id.goods_price_slice2);
        tvSlice2GoodsPrice.setText(split[0]);
        TextView tvSlice3GoodsPrice = (TextView) shareContentView.findViewById(R.id.goods_price_slice3);
        String goodsPrice = split.length > 1 ? ("." + split[1]) : ".00";
        tvSlice3GoodsPrice.setText(goodsPrice);

        ImageView imageView = (ImageView) shareContentView.findViewById(R.id.qr_code_view);
        // The QR code is 115 dp converted to pixels; at density 3 that is 345 px.
        int qrWidth = (int) (getResources().getDisplayMetrics().density * 115);//二维码动态生成大小
        Bitmap qrImage = null;
        try {
            qrImage = QrCodeUtil.createQrBitmap(shareUrl, qrWidth);
        } catch (WriterException e) {
            SuningLog.e(TAG, "loadGoodsImageCompleted: " + e);
        }
        // If encoding failed, the template keeps the QR view's layout content and is still
        // rendered and shared.
        if (qrImage != null) {
            imageView.setImageBitmap(qrImage);
        }
        // The inflated view is never attached to a window; BitmapUtil renders it straight to a
        // bitmap.
        Bitmap bitmap = BitmapUtil.createBitmapFromView(shareContentView);
        // Channel 1 shares to a friend and 2 to the timeline; any other id produces no share.
        switch (shareType) {
            case 1:
                WeChatSharer.shareToFriend(bitmap);
                break;
            case 2:
                WeChatSharer.shareToTimeline(bitmap);
                break;
        }
    }

    @Override
    protected boolean onBackKeyPressed() {
        return super.onBackKeyPressed();
    }

    /**
     * Maps message 1 to the load timeout and 2 to the load error. A message is ignored once the
     * activity has been garbage-collected.
     */
    private static class WeakActivityHandler extends Handler {
        private WeakReference<CreateShareActivity> activityRef;

        WeakActivityHandler(CreateShareActivity activity) {
            activityRef = new WeakReference<CreateShareActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CreateShareActivity activity = activityRef.get();
            if (activityRef.get() != null) {
                if (msg.what == 1)
                    activity.onLoadTimeout();
                else if (msg.what == 2)
                    activity.onLoadError();
            }
        }
    }
}
