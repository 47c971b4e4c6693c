/*
 * Shows a share screen for one commodity. It reads goods, vendor and price data from the launching
 * Intent and requests share parameters over the network (task id 1). The reply fills in the name,
 * the prices and up to four preview pictures. Picking a channel leads to one of three paths:
 * saving an image (channel 3, after a one-time notice and a storage permission check), copying the
 * share text (channel 4), or ShareProxy.startShare for other available channels, whose callbacks
 * toggle a loading hint. A task id 16 reply loads an image and saves it or sends it to channel 1
 * or 2. The fields picList, selectedPicIndex, shareParamsData and shareChannel carry state between
 * these paths, so doShare needs the share data loaded and a channel chosen first. Most methods and
 * listeners begin with a PatchProxy.proxy guard that returns early when the call is reported as
 * handled.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.ui;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.event.EventBus;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.util.SuningToast2;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.util.callback.BitmapLoadCallback;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.base.share.utils.ShareUtil;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.detail.bean.GetPosShareCmmdtyImageResp;
import com.mivaro.mobile.pscassistant.ebuydetail.adapter.PicAdapter;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.PicBean;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.share.ShareProxy;
import com.mivaro.mobile.pscassistant.share.adapter.ShareChannelAdapter;
import com.mivaro.mobile.pscassistant.share.task.ShareParamsTask;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;
import com.mivaro.mobile.pscassistant.share.bean.ShareParams;
import com.mivaro.mobile.pscassistant.share.bean.ShareParamsResult;
import com.mivaro.mobile.pscassistant.share.util.ShareChannelUtil;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the base activity for executeNetTask, onNetResult dispatch, displayDialog,
 * getScreenWidth, initBar and TAG.
 */
public class CreateShareActivity extends SuningLsyBaseActivity {
    /**
     * Static redirect slot passed into every PatchProxy.proxy guard; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PicAdapter picAdapter;
    /**
     * Preview entries backing PicAdapter. They are rebuilt by initPicList, cut to at most four by
     * refreshPicList, and read at selectedPicIndex by doShare and as a whole by showPicPreview.
     */
    private List<PicBean> picList;
    /**
     * Both prices start as Intent extras and are overwritten by initPriceViews when share data
     * arrives; copyShareText reads whatever is current.
     */
    private String goodsPrice;
    private String pgPrice;
    private String goodsName;
    private String partNumber;
    /**
     * Sent unchanged as distributor code and inside the scene string; only a local copy is
     * zero-padded in initIntentData.
     */
    private String vendorCode;
    private String snGoodsCode;
    /**
     * Index into picList of the picture to share. It is reset to 0 whenever the list is rebuilt
     * and updated by the adapter's selection callback.
     */
    private int selectedPicIndex;
    /**
     * Created on the thread that builds the activity, so posted runnables run on the UI thread;
     * pending ones are cleared in onDestroy.
     */
    private Handler handler = new Handler();
    private TextView pgPriceView;
    private TextView goodsPriceView;
    private TextView goodsDetailInfo;
    /**
     * When equal to "2", buildShareParams sends partNumber as the commodity code instead of
     * snGoodsCode.
     */
    private String type;
    /**
     * Values "2" and "3" make buildShareParams include activityId; any other value leaves it out.
     */
    private String ygCmmdtyType;
    private String activityId;
    private View priceLayout;
    /**
     * Share payload with two possible sections, SharedCmmRou and SharedCmmdPic. Each init method
     * prefers SharedCmmRou when both are present. It may arrive in the Intent and is replaced by a
     * successful task id 1 reply.
     */
    private ShareParamsResult.DataBean shareParamsData;
    /**
     * Channel last chosen in onChannelSelected; doShare and the task id 16 image path both read
     * it, so it must be set before either runs.
     */
    private ShareChannel shareChannel;
    /**
     * Groups callers for statistics: "0" or "1", "2", and everything else (including null) each
     * pick different event ids and page titles; "1" also posts event 201 on success.
     */
    private String fromShare;
    private ShareProxy shareManager;
    /**
     * Requested together by checkStoragePermission; requestStoragePermission (1) is the code
     * onRequestPermissionsResult matches in its case 1.
     */
    private static String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static int requestStoragePermission = 1;
    /**
     * Set from the "zi_yin" extra, with a default computed from the padded vendor code.
     */
    private boolean ziYin;
    /**
     * Text shown in loadingText during a share. updateHintText replaces it per channel and may set
     * it to null, which makes updateShareHint hide the view.
     */
    private String shareHintText = "分享文案已复制，正在跳转中...";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the body is skipped entirely; the same
        // guard pattern opens most methods below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21050, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_share_layout, false);
        // The isRegistered check keeps a repeated onCreate from registering this instance a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The Intent must be read before initViews, because initViews uses shareParamsData from
        // the Intent to pre-fill the screen and needs picList to exist.
        initIntentData();
        initBar(false);
        initViews();
        ShareImageSender.init(this);
        // Created before the request goes out, so any later doShare triggered by user input finds
        // shareManager ready.
        shareManager = new ShareProxy(this, false);
        requestShareParams();
    }

    /**
     * Sends the share-parameter request; the id 1 set here is what onNetResult matches to route
     * the reply into its refresh branch.
     */
    private void requestShareParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShareParamsTask task = new ShareParamsTask(buildShareParams());
        task.setId(1);
        task.setLoadingType(1);
        executeNetTask(task);
    }

    /**
     * Builds request parameters from the current fields; doShare calls it again, so changes made
     * after the first request are reflected at share time.
     */
    private ShareParams buildShareParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21052, new Class[0], ShareParams.class);
        if (proxyResult.isSupported) {
            return (ShareParams) proxyResult.result;
        }
        ShareParams params = new ShareParams();
        if ("2".equals(type)) {
            params.setCmmdtyCode(partNumber);
        } else {
            params.setCmmdtyCode(snGoodsCode);
        }
        params.setDistributorCode(vendorCode);
        params.setCmmdtyType(type);
        params.setYgCmmdtyType(ygCmmdtyType);
        params.setStoreCode(LoginSession.getStoreCode());
        // Only these two ygCmmdtyType values carry activityId; for any other value the activity id
        // is not set.
        if ("2".equals(ygCmmdtyType)
                || "3".equals(ygCmmdtyType)) {
            params.setActivityId(activityId);
        }
        // The scene is store code, goods code without leading zeros, and vendor code joined by
        // dashes; for example store "S1", goods "000000000123" and vendor "70001" give
        // "S1-123-70001".
        params.setScene(LoginSession.getStoreCode() + "-"
                + snGoodsCode.replaceFirst("^0+", "") + "-" + vendorCode);
        params.setSceneType("1");
        return params;
    }

    /**
     * Creates picList first, so later code can clear and fill it without a null check. Missing
     * extras leave the matching fields null.
     */
    private void initIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        picList = new ArrayList<>();
        if (getIntent() != null) {
            getIntent().getStringArrayListExtra("urls");
            goodsPrice = getIntent().getStringExtra("goods_price");
            pgPrice = getIntent().getStringExtra("pg_price");
            goodsName = getIntent().getStringExtra("goods_name");
            partNumber = getIntent().getStringExtra("part_number");
            vendorCode = getIntent().getStringExtra("vendor_code");
            snGoodsCode = getIntent().getStringExtra("sn_goods_code");
            ygCmmdtyType = getIntent().getStringExtra("pgCmmdtyType");
            activityId = getIntent().getStringExtra("activityId");
            shareParamsData = getIntent().getParcelableExtra("ShareParamsResult");
            // Left-pads a copy of the vendor code with zeros to ten characters; for example
            // "70001" becomes "0000070001". Codes of ten or more characters, or null, stay
            // unchanged.
            String snMdmCode = vendorCode;
            if (snMdmCode != null) {
                int snMdmCodeLength = snMdmCode.length();
                if (snMdmCodeLength < 10) {
                    int length = 10 - snMdmCodeLength;
                    for (int i = 0; i < length; i++) {
                        snMdmCode = "0" + snMdmCode;
                    }
                }
            }
            // An explicit "zi_yin" extra wins; the comparison with the padded vendor code only
            // supplies the default when the extra is absent.
            ziYin = getIntent().getBooleanExtra("zi_yin", "0000000000".equals(snMdmCode));

            type = getIntent().getStringExtra("type");
            fromShare = getIntent().getStringExtra("fromShare");
        }
    }


    /**
     * Wires the back button, loading overlay, channel list and picture list. It fills content
     * right away only if the Intent already carried share data; otherwise the screen waits for the
     * task id 1 reply.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View backView = findViewById(R.id.icon_create_share_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21087, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackClick();
            }
        });

        loadingText = (TextView) findViewById(R.id.share_loading_view);

        loadingView = findViewById(R.id.loading_view);
        // While the overlay is visible, taps on it only show a toast instead of acting.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21089, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.showMessage(CreateShareActivity.this, "正在加载图片");
            }
        });

        RecyclerView rvSearchResultItems = (RecyclerView) findViewById(R.id.rv_choose_share_channel);
        rvSearchResultItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ShareChannelAdapter columnAdapter = new ShareChannelAdapter(ShareChannelUtil.getShareChannels(this));
        columnAdapter.setChannelClickListener(new ShareChannelAdapter.OnChannelClickListener() {
            @Override
            public void onClick(ShareChannel channel) {
                if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 21090, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Records a click event for channel 1 or 2 using the fromShare group; other
                // channels record nothing. Every channel then goes to onChannelSelected.
                if ("0".equals(fromShare) || "1".equals(fromShare)) {
                    if (channel.getChannelId() == 1) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_PAGE_CHANNEL_1);
                    } else if (channel.getChannelId() == 2) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_PAGE_CHANNEL_2);
                    }
                } else if ("2".equals(fromShare)) {
                    if (channel.getChannelId() == 1) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_SHARE_CHANNEL_1);
                    } else if (channel.getChannelId() == 2) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_SHARE_CHANNEL_2);
                    }
                } else {
                    if (channel.getChannelId() == 1) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_CHANNEL_1);
                    } else if (channel.getChannelId() == 2) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_CHANNEL_2);
                    }
                }
                onChannelSelected(channel);
            }
        });
        rvSearchResultItems.setAdapter(columnAdapter);

        RecyclerView picPrview = (RecyclerView) findViewById(R.id.rv_choose_picture);
        picPrview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picAdapter = new PicAdapter(this);
        picAdapter.setPicAdapterListener(new PicAdapter.PicAdapterListener() {
            @Override
            public void onPicClick(List<PicBean> picList, int index) {
                if (PatchProxy.proxy(new Object[]{picList, new Integer(index)}, this, changeQuickRedirect, false, 21091, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                showPicPreview(index);
            }

            @Override
            public void onPicSelected(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 21092, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Indexes 0 to 3 each have their own event; higher indexes record none, and the
                // list never holds more than four entries anyway.
                switch (index) {
                    case 0:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_PIC_1);
                        break;
                    case 1:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_PIC_2);
                        break;
                    case 2:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_PIC_3);
                        break;
                    case 3:
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_PIC_4);
                        break;
                    default:
                        break;
                }
                selectedPicIndex = index;
                // The new selection is posted rather than applied at once, so the adapter updates
                // after its own selection callback has returned.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21095, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        picAdapter.setSelectedIndex(selectedPicIndex);
                    }
                };
                handler.post(runnable);
            }
        });
        picPrview.setAdapter(picAdapter);

        // Pre-fills from Intent data; a successful task id 1 reply later runs the same three init
        // calls again with fresh data.
        if (shareParamsData != null) {
            initGoodsInfo();
            initPriceViews();
            initPicList();
        }
    }

    /**
     * Rebuilds picList from SharedCmmRou's pictures if that section exists, otherwise from
     * SharedCmmdPic's. Selection resets to the first entry. If SharedCmmRou exists but its list is
     * null or empty, it does not fall back to SharedCmmdPic; four placeholder entries are used
     * instead.
     */
    private void initPicList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<String> picList = null;
        this.picList.clear();
        selectedPicIndex = 0;
        if (shareParamsData.getSharedCmmRou() != null) {
            picList = shareParamsData.getSharedCmmRou().getCmmdtyPicList();
        } else if (shareParamsData.getSharedCmmdPic() != null) {
            picList = shareParamsData.getSharedCmmdPic().getCmmdtyPicList();
        }

        if (picList != null && !picList.isEmpty()) {
            for (int i = 0; i < picList.size(); i++) {
                PicBean pic = new PicBean(picList.get(i));
                // Only the first entry starts checked, matching selectedPicIndex 0.
                if (i == 0) {
                    pic.setChecked(true);
                }
                this.picList.add(pic);
            }
            // Six URLs, for example, give six entries, and refreshPicList then keeps the first
            // four.
            refreshPicList();
        } else {
            // With no pictures, four entries with an empty URL keep the list non-empty, so doShare
            // can still index it.
            for (int i = 0; i < 4; i++) {
                PicBean pic = new PicBean("");
                if (i == 0) {
                    pic.setChecked(true);
                }
                this.picList.add(pic);
            }
            refreshPicList();
        }
    }

    /**
     * SharedCmmRou supplies both the group-buy price and the sell price. SharedCmmdPic supplies
     * only the sell price, so pgPrice then keeps its Intent value. The sell price is passed
     * through GeneralUtils.getRangePriceMinPrice before display.
     */
    private void initPriceViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shareParamsData.getSharedCmmRou() != null) {
            pgPrice = shareParamsData.getSharedCmmRou().getPgPrice();
            goodsPrice = shareParamsData.getSharedCmmRou().getSellPrice();
            goodsPrice = GeneralUtils.getRangePriceMinPrice(goodsPrice);
        } else if (shareParamsData.getSharedCmmdPic() != null) {
            goodsPrice = shareParamsData.getSharedCmmdPic().getSellPrcie();
            goodsPrice = GeneralUtils.getRangePriceMinPrice(goodsPrice);
        }
        pgPriceView = (TextView) findViewById(R.id.create_share_pg_price);
        // The group-buy line is hidden when its price is invalid, whereas the sell-price line is
        // always shown.
        if (isPriceValid(pgPrice)) {
            String priceStr = "拼购价：<font color='#f23800'>" + formatPrice(pgPrice) + "</font>";
            pgPriceView.setText(Html.fromHtml(priceStr));
        } else {
            pgPriceView.setVisibility(View.GONE);
        }

        goodsPriceView = (TextView) findViewById(R.id.create_share_goods_price);
        // Stored as the anchor that showCopyPopup positions its popup against.
        priceLayout = findViewById(R.id.v_popwindow_dropdown);
        CharSequence priceText;
        if (isPriceValid(goodsPrice)) {
            priceText = Html.fromHtml("售价：<font color='#f23800'>" + formatPrice(goodsPrice) + "</font>");
        } else {
            // For an invalid price, formatPrice returns its placeholder text, which is shown
            // without the price label.
            priceText = Html.fromHtml(formatPrice(goodsPrice));
        }
        goodsPriceView.setText(priceText);
    }

    /**
     * Shows the commodity name from whichever section is present (empty if neither). Long-pressing
     * the name or the price row opens the copy popup through longClickListener.
     */
    private void initGoodsInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String detail = "";
        if (shareParamsData.getSharedCmmRou() != null) {
            detail = shareParamsData.getSharedCmmRou().getCmmdtyName();
        } else if (shareParamsData.getSharedCmmdPic() != null) {
            detail = shareParamsData.getSharedCmmdPic().getCmmdtyName();
        }
        goodsDetailInfo = (TextView) findViewById(R.id.create_share_goods_detail_info);
        goodsDetailInfo.setText(detail);

        LinearLayout llPrice = (LinearLayout) findViewById(R.id.ll_price);

        goodsDetailInfo.setOnLongClickListener(longClickListener);
        llPrice.setOnLongClickListener(longClickListener);
    }

    /**
     * Valid prices become "¥" plus GeneralUtils.formatDoubleReservedTwo's result; invalid ones
     * return the fixed placeholder, which isPriceValid itself also rejects.
     */
    private String formatPrice(String price) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 21058, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return isPriceValid(price) ? "¥" + GeneralUtils.formatDoubleReservedTwo(price) : "暂无价格";
    }

    /**
     * Null or empty strings and the two placeholder texts count as invalid; any other string,
     * numeric or not, passes.
     */
    private boolean isPriceValid(String priceStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{priceStr}, this, changeQuickRedirect, false, 21059, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return !TextUtils.isEmpty(priceStr) && !"暂无价格".equals(priceStr) && !"暂无售价".equals(priceStr);
    }

    private void vibrate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vib != null) {
            // A repeat index of -1 plays the pattern once without looping.
            vib.vibrate(new long[]{1000}, -1);
        }
    }

    /**
     * Builds a small popup labelled with copy text; tapping it copies the share text and dismisses
     * the popup.
     */
    private void showCopyPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PopupWindow popWindow = new PopupWindow(this);
        int popWidth = (int) getResources().getDimension(R.dimen.public_space_116px);
        int popHeight = (int) getResources().getDimension(R.dimen.public_space_70px);
        popWindow.setWidth(popWidth);
        popWindow.setHeight(popHeight);

        TextView textView = new TextView(this);
        int paddingLeft = (int) getResources().getDimension(R.dimen.public_space_20px);
        int paddingTop = (int) getResources().getDimension(R.dimen.public_space_10px);
        textView.setPadding(0, paddingTop, 0, 0);
        textView.setText("复制");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        float textSize = getResources().getDimension(R.dimen.public_text_size_26px);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21097, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                copyShareText();
                popWindow.dismiss();
            }
        });

        popWindow.setContentView(textView);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_share_copy_btn);
        popWindow.setBackgroundDrawable(drawable);
        // The background drawable plus outside touch lets a tap outside the popup dismiss it.
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);

        // Centres the popup across the screen: a width of 1080 px and a popWidth of 116 px give an
        // xOffset of 482.
        int xOffset = (getScreenWidth() - popWidth) / 2;
        // showAsDropDown places the popup below priceLayout; the negative offset pulls it up, for
        // example 70 px high minus 20 px gives -50, so it overlaps the anchor.
        int yOffset = (int) (-popHeight + getResources().getDimension(R.dimen.public_space_20px));
        popWindow.showAsDropDown(priceLayout, xOffset, yOffset);
    }

    /**
     * Joins the displayed name, the sell-price line and, if valid, the group-buy line, separated
     * by blank lines, then places the result on the clipboard. Channel 4 and the copy popup both
     * call this.
     */
    private void copyShareText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String copyText = (String) goodsDetailInfo.getText();
        String price;
        if (isPriceValid(goodsPrice)) {
            // formatPrice never returns an empty string, so a price line (valid or placeholder) is
            // always appended.
            price = "售价：" + formatPrice(goodsPrice);
        } else {
            price = formatPrice(goodsPrice);
        }
        String pgMoney = "";
        if (isPriceValid(pgPrice)) {
            // This line uses the raw pgPrice after the currency sign, not the formatPrice output.
            pgMoney = "拼购价：¥" + pgPrice;
        }
        if (!TextUtils.isEmpty(price)) {
            copyText = copyText + "\n\n" + price;
        }
        if (!TextUtils.isEmpty(pgMoney)) {
            copyText = copyText + "\n\n" + pgMoney;
        }
        // Trimming drops the leading blank lines when the name text is empty.
        copyText = copyText.trim();
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setText(copyText);
        }

        SuningToast2.show("分享文案已复制");
    }

    /**
     * Either starts the system permission request, whose answer arrives in
     * onRequestPermissionsResult with code 1, or shares at once when the permission is already
     * held.
     */
    private void checkStoragePermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 版本判断。当手机系统大于 21 时，才去判断权限是否获取
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, requestStoragePermission);
        } else {
            doShare();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 21064, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Case 1 matches requestStoragePermission. When every entry is granted, doShare runs
            // once. The first denied entry shows a dialog whose confirm button opens settings and
            // closes this screen.
            case 1:
                // An empty permissions array, as when the request is interrupted, runs neither
                // doShare nor the dialog.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if (i == permissions.length - 1) {
                            doShare();
                        }
                    } else {
                        displayDialog(null, "请打开存储权限",
                                getString(R.string.app_dialog_exit), null, "去设置", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21098, new Class[]{View.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        MSTCommonUtil.toNotification(CreateShareActivity.this);
                                        finish();
                                    }
                                });
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Channel 3 path for a bitmap returned by the task id 16 image load.
     */
    private void saveBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 21065, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareUtil.saveImageToGallery(this, bitmap);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Drops any posted selection runnable so it cannot touch the adapter after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (shareManager != null) {
            shareManager.release();
        }
    }

    private void onBackClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_BACK);
        finish();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    /**
     * Caps the list at four entries before handing it to the adapter.
     */
    private void refreshPicList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        trimPicList(4);
        picAdapter.setData(picList);
    }

    /**
     * Removes entries from the end until targetCount remain; for example seven entries and a
     * target of 4 remove indexes 6, 5 and 4. A null list or one already short enough is left
     * alone.
     */
    private void trimPicList(int targetCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(targetCount)}, this, changeQuickRedirect, false, 21071, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (picList != null && picList.size() > targetCount) {
            int size = picList.size() - targetCount;
            int index = picList.size() - 1;
            for (int i = size; i > 0; i--) {
                picList.remove(index);
                index--;
            }
        }
    }

    /**
     * Collects every entry's URL, including empty placeholders, and opens the image viewer at the
     * tapped index.
     */
    private void showPicPreview(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 21076, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<String> picUrls = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            picUrls.add(picList.get(i).getUrl());
        }
        new IntentNavigator(this).openImageSwitcher(index, picUrls);
    }

    /**
     * Both are looked up in initViews; updateShareHint null-checks loadingText in case it runs
     * before then.
     */
    private View loadingView;
    private TextView loadingText;

    /**
     * Stores the channel first, because the later share and image paths read the field rather than
     * this argument.
     */
    private void onChannelSelected(ShareChannel channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 21077, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
            return;
        }
        shareChannel = channel;
        int channelId = channel.getChannelId();
        if (channelId == 3) {
            // The notice is shown until its confirm button is pressed once; declining it leaves
            // the flag false, so the notice appears again next time.
            boolean hasHint = SuningSP.getInstance().getPreferencesVal("createshareactivity_share_write_external_storage", false);
            if (!hasHint) {
                displayDialog(null, "零售云需要如下权限以保存图片\n\n·写外部存储权限\n\n如您已授权，可直接使用；您也可以在APP设置-隐私设置或系统设置中管理", false,
                        getString(R.string.app_dialog_exit), null,
                        "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21099, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                checkStoragePermission();
                                // Saved after the permission check is started, so the notice is
                                // skipped on later channel 3 picks.
                                SuningSP.getInstance().putPreferencesVal("createshareactivity_share_write_external_storage", true);
                            }
                        }, 3);
            } else {
                checkStoragePermission();
            }
        } else if (channelId == 4) {
            copyShareText();
        } else {
            if (ShareChannelUtil.isChannelAvailable(this, channel)) {
                doShare();
            }
        }
    }

    /**
     * Shares the picture at selectedPicIndex with freshly built params through ShareProxy. Start
     * and ready callbacks show and hide the loading hint via onShareResult.
     */
    private void doShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // picList must already hold an entry at selectedPicIndex; initPicList guarantees at least
        // one once share data is loaded.
        String picUrl = picList.get(selectedPicIndex).getUrl();
        shareManager.startShare(buildShareParams(), shareParamsData, picUrl, fromShare, shareChannel.getChannelId(), new ShareProxy.ShareCallback() {
            @Override
            public void onShareStart(int shareChannel) {
                if (PatchProxy.proxy(new Object[]{new Integer(shareChannel)}, this, changeQuickRedirect, false, 21100, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CreateShareActivity.this.onShareResult(true, shareChannel);
            }

            @Override
            public void onShareReady(int shareChannel) {
                if (PatchProxy.proxy(new Object[]{new Integer(shareChannel)}, this, changeQuickRedirect, false, 21101, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CreateShareActivity.this.onShareResult(false, shareChannel);
            }

            @Override
            public void onShareResult(int shareResult, Bitmap imageStream) {

            }
        });
    }

    /**
     * The int received here is the channel id passed on from the ShareProxy callbacks. The hint
     * text is chosen first so updateShareHint shows the text that matches the channel.
     */
    private void onShareResult(boolean isShareStart, int shareResult) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShareStart ? (byte) 1 : (byte) 0), new Integer(shareResult)}, this, changeQuickRedirect, false, 21079, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateHintText(shareResult);
        updateShareHint(isShareStart);
    }

    /**
     * Shows the hint only while a share is starting; a ready callback or an empty text hides it.
     */
    private void updateShareHint(boolean isShareStart) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShareStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21080, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (loadingText != null) {
            if (TextUtils.isEmpty(shareHintText)) {
                loadingText.setVisibility(View.GONE);
            } else {
                loadingText.setText(shareHintText);
                loadingText.setVisibility(isShareStart ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Channel 3 gets the saving text, channels 1 and 2 the copied-and-redirecting text, and any
     * other id null, which hides the hint.
     */
    private void updateHintText(int shareResult) {
        if (shareResult == 3) {
            shareHintText = "正在保存图片...";
        } else if (shareResult == 2
                || shareResult == 1) {
            shareHintText = "分享文案已复制，正在跳转中...";
        } else {
            shareHintText = null;
        }
    }

    /**
     * The base class handles the result first. Task id 16 carries a share image; task id 1 carries
     * the share parameters requested in onCreate.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 21081, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (task.getId() == 16) {
            if (result.isSuccess() && GeneralUtils.isNotNull(result.getData())
                    && result.getData() instanceof GetPosShareCmmdtyImageResp) {
                GetPosShareCmmdtyImageResp resp = (GetPosShareCmmdtyImageResp) result.getData();
                if (GeneralUtils.isNotNull(resp.getData())) {
                    // The bitmap loads asynchronously and goes to whichever channel is current
                    // when it arrives.
                    ActivityStack.getInstance().loadImage(this, resp.getData(), new BitmapLoadCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 21088, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (bitmap != null) {
                                shareBitmapToChannel(shareChannel, bitmap);
                            }
                        }
                    });
                    // Success tracking runs as soon as the load starts, not after the bitmap
                    // arrives.
                    trackShareResult();
                }
            } else {
                StatisticsToolsUtil.bizCustomData(task);
                ToastUtil.showMessage(this, "分享失败");
            }
        } else if (task.getId() == 1) {
            boolean success = false;
            if (result.isSuccess()) {
                ShareParamsResult shareParams = (ShareParamsResult) result.getData();
                // The reply counts only if the transport and body both succeed and at least one
                // picture section is present; anything else ends with a failure toast and finish.
                if (shareParams != null
                        && shareParams.isSuccess()
                        && shareParams.getData() != null
                        && (shareParams.getData().getSharedCmmdPic() != null || shareParams.getData().getSharedCmmRou() != null)) {
                    shareParamsData = shareParams.getData();
                    // Same three refresh calls as in initViews, now with the server data replacing
                    // any Intent data.
                    initGoodsInfo();
                    initPriceViews();
                    initPicList();
                    success = true;
                } else {
                    SuningLog.e(TAG, "share error:" + shareParams);
                }
            } else {
                SuningLog.e(TAG, "share error:" + result.getErrorMessage());
            }
            if (!success) {
                ToastUtil.showMessage("分享失败");
                finish();
            }

        }
    }

    /**
     * A null channel is ignored; channel 3 saves the bitmap and every other id goes to
     * sendImageToChannel.
     */
    private void shareBitmapToChannel(ShareChannel shareChannel, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{shareChannel, bitmap}, this, changeQuickRedirect, false, 21082, new Class[]{ShareChannel.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shareChannel == null) {
            return;
        }
        int channelId = shareChannel.getChannelId();
        if (channelId == 3) {
            saveBitmap(bitmap);
        } else {
            sendImageToChannel(this, channelId, bitmap);
        }
    }

    /**
     * Needs a positive channel id, a non-null context and a non-null image, plus an available
     * channel. Only ids 1 and 2 send anything, through ShareImageSender; other ids do nothing.
     */
    public static void sendImageToChannel(Context context, int channelId, Bitmap image) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(channelId), image}, null, changeQuickRedirect, true, 21083, new Class[]{Context.class, Integer.TYPE, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (channelId > 0 && context != null && image != null) {
            if (!ShareChannelUtil.isChannelIdAvailable(context, channelId)) {
                return;
            }
            switch (channelId) {
                case 1:
                    ShareImageSender.shareImageToFriend(image);
                    break;
                case 2:
                    ShareImageSender.shareImageToTimeline(image);
                    break;
                default:
                    break;
            }
        } else {
            SuningLog.e("MSTShareUtils", "toShareImage: context or image or channelId is invalid!");
        }
    }

    /**
     * Picks the page title with the same fromShare grouping used for the click events.
     */
    @Override
    public String getStatisticsTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21084, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if ("0".equals(fromShare) || "1".equals(fromShare)) {
            return "pageid:lsypos01014_pgcate:10009_pgtitle:分享页-分享成功页面_lsyshopid_roleid_companyid";
        } else if ("2".equals(fromShare)) {
            return "pageid:lsypos01015_pgcate:10009_pgtitle:示例商城三级页-分享成功页_lsyshopid_roleid_companyid";
        }
        return "pageid:lsypos00014_pgcate:10009_pgtitle:示例商城--分享_lsyshopid_roleid";
    }

    @Override
    public boolean onBackKeyPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21085, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return super.onBackKeyPressed();
    }

    /**
     * Posts SuningEvent 201 through the application only when fromShare is "1", then records the
     * success event for the caller's group.
     */
    private void trackShareResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("1".equals(fromShare)) {
            SuningApplication.getInstance().postEvent(new SuningEvent(201));
        }
        if ("0".equals(fromShare) || "1".equals(fromShare)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.SHARE_PAGE_SHARE_SUCCESS);
        } else if ("2".equals(fromShare)) {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.DETAIL_SHARE_SUCCESS);
        } else {
            StatisticsToolsUtil.setClickEvent(ClickEventIds.CREATE_SHARE_SUCCESS);
        }
    }

    /**
     * Shared by the name view and the price row; returning true consumes the long press so no
     * click follows it.
     */
    private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21096, new Class[]{View.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            vibrate();
            showCopyPopup();
            return true;
        }
    };
}
