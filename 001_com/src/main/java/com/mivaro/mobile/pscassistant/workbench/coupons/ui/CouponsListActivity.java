/*
 * Shows the current store's coupons in a pull-to-refresh list. It loads them page by page through
 * the presenter and merges each result into one list that the adapter displays. The fields pageNum
 * and isRefresh carry each request's page and kind from the pull listeners to the result
 * callbacks. Those callbacks decide whether to clear the list, whether to show the empty view or a
 * footer hint, and which pull directions stay enabled. Tapping share stores the coupon in
 * selectedCoupon and asks for share parameters, which opens a channel dialog; the chosen channel
 * sends a share request whose returned image is loaded as a bitmap and shared. A QR overlay fades
 * in and out and takes over the back key while it counts as shown.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.lsy.base.util.callback.BitmapLoadCallback;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshBase;
import com.mivaro.mobile.pscassistant.common.custom.view.pulltorefresh.PullToRefreshListView;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.ebuydetail.listener.SimpleAnimationListener;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.share.bean.ShareChannel;
import com.mivaro.mobile.pscassistant.share.util.ShareChannelUtil;
import com.mivaro.mobile.pscassistant.share.util.ShareImageSender;
import com.mivaro.mobile.pscassistant.workbench.coupons.adapter.CouponsListAdapter;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataStringResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareFriendsReq;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareMomentsReq;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsItemBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.PosShareParamsResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryStoreCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.list.CouponListView;
import com.mivaro.mobile.pscassistant.workbench.coupons.presenter.CouponsPresenter;
import com.mivaro.mobile.pscassistant.workbench.coupons.util.CouponDialogHelper;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTNewAddCustomerActivity;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;

import java.util.ArrayList;
import java.util.List;

public class CouponsListActivity extends SuningActivity<CouponsPresenter, CouponListView>
        implements CouponListView, OrderDialogs.ShareChannelListener {

    /**
     * Passed to the PatchProxy.proxy check at the top of most methods here; when that check
     * reports isSupported, the method returns at once, with the proxied result where it returns a
     * value, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 列表页码
     */
    private int pageNum = 1;

    /**
     * 是刷新
     */
    private boolean isRefresh = true;
    /**
     * 优惠券列表
     */
    private PullToRefreshListView couponsListView;
    /**
     * Created in initViews over the coupons list and set on the inner ListView; onCouponsLoaded
     * notifies it after each change to that list.
     */
    private CouponsListAdapter couponsAdapter;
    /**
     * Handed to the adapter when it is built, so onCreate creates it before initViews.
     * onCouponsLoaded clears or appends to this same instance and then calls notifyDataSetChanged;
     * it never builds a new list.
     */
    private List<CouponsItemBean> coupons;

    /**
     * 二维码相关视图
     */
    private View qrView;
    private TextView qrNameView;
    private ImageView qrImageView;
    /**
     * Changed only in onAnimationEnd, so during the 400 ms fade it still holds the previous state;
     * onBackKeyPressed reads it to decide whether back closes the overlay.
     */
    private boolean qrShown;

    /**
     * Inflated in initViews and registered as the list's empty view; showEmptyView makes it
     * visible after an empty or failed first page.
     */
    private View emptyView;

    /**
     * 当前选中的优惠券
     */
    private CouponsItemBean selectedCoupon;

    /**
     * Creates the presenter with this activity as its argument; the rest of the class reaches it
     * through the presenter field for coupon, share-parameter and share requests.
     */
    @Override
    public CouponsPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26327, new Class[0], CouponsPresenter.class);
        if (result.isSupported) {
            return (CouponsPresenter) result.result;
        }
        return new CouponsPresenter(CouponsListActivity.this);
    }

    /**
     * The order of steps matters: coupons must exist before initViews passes it to the adapter,
     * and initViews must run before loadCoupons, which uses couponsListView when offline. The
     * satellite menu is hidden and ShareImageSender is initialised with this activity before the
     * first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26326, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupons_list_layout, false);

        //隐藏卫星菜单
        setSatelliteMenuVisible(false);

        ShareImageSender.init(this);

        coupons = new ArrayList<>();

        initViews();
        loadCoupons();
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26328, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Requests page pageNum for the logged-in store's code, sending the page as a string with
        // "20" as the third argument. Offline, nothing is requested: the spinner is stopped and
        // pageNum steps back with a floor of 1. For example, a pull-up from page 2 to 3 leaves it
        // at 2, so the next pull-up asks for 3 again, while a pull-down stays at 1.
        if (isNetworkAvailable())
            presenter.queryStoreCoupons(LoginSession.getStoreCode(), "" + pageNum, "20");
        else {
            couponsListView.onRefreshComplete();
            pageNum--;
            if (pageNum < 1)
                pageNum = 1;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26329, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        /**
         * 获取帮助弹窗
         */
        findViewById(R.id.iv_coupons_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26355, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPONS_LIST_HELP);
                showHelpDialog();
            }
        });

        /**
         * 返回按钮
         */
        findViewById(R.id.icon_coupons_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26359, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        /**
         * 发放记录
         */
        findViewById(R.id.tv_coupons_recorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPONS_LIST_RECORD);
                startActivity(new Intent(CouponsListActivity.this, MSTCouponRecordActivity.class));
            }
        });
        // The list starts in pull-down-only mode; onCouponsLoaded switches it to BOTH once a page
        // returns coupons, which enables pull-up for the next page.
        couponsListView = (PullToRefreshListView) findViewById(R.id.rv_coupons_list);
        couponsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Inflated without a parent and registered with the pull-to-refresh view, which shows it
        // when the adapter has no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.coupons_list_empty_layout, null);
        couponsListView.setEmptyView(emptyView);
        // Pull-down resets to page 1 and marks a refresh, so the result replaces the list. Pull-up
        // advances one page and marks a load-more, so the result is appended. Both set pageNum and
        // isRefresh before loadCoupons reads them.
        couponsListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

                if (PatchProxy.proxy(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 26361, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }


                SuningLog.i(TAG, "onPullDownToRefresh: ");
                pageNum = 1;
                isRefresh = true;
                loadCoupons();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                if (PatchProxy.proxy(new Object[]{pullToRefreshBase}, this, changeQuickRedirect, false, 26362, new Class[]{PullToRefreshBase.class}, Void.TYPE).isSupported) {
                    return;
                }

                SuningLog.i(TAG, "onPullUpToRefresh: ");
                pageNum += 1;
                isRefresh = false;
                loadCoupons();
            }
        });

        ListView view = couponsListView.getRefreshableView();

        couponsAdapter = new CouponsListAdapter(coupons);

        // Each tap logs a click event and then passes the tapped coupon to requestShare or
        // goAddCustomer, both of which store it in selectedCoupon.
        couponsAdapter.setListener(new CouponsListAdapter.OnCouponActionListener() {
            @Override
            public void onShareClick(CouponsItemBean bean) {

                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26363, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
                    return;
                }

                StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPONS_LIST_SHARE);

                requestShare(bean);
            }

            @Override
            public void onAddCustomerClick(CouponsItemBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26364, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPONS_LIST_ADD_CUSTOMER);
                goAddCustomer(bean);
            }
        });

        view.setAdapter(couponsAdapter);

        /**
         * 二维码相关
         */
        qrView = findViewById(R.id.coupons_qr_view);
        qrNameView = (TextView) qrView.findViewById(R.id.qr_layout_coupons_name);
        qrImageView = (ImageView) qrView.findViewById(R.id.qr_view);

        // 拦截点击，避免穿透到下层列表
        qrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });

        // The cancel icon inside the overlay starts the fade-out.
        qrView.findViewById(R.id.iv_cancel_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26365, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hideQrView();
            }
        });

    }

    /**
     * 显示帮助弹窗
     */
    private void showHelpDialog() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26330, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The confirm listener only records a click event. The dialog is shown through the
        // framework fragment manager, using its own name as the tag.
        CouponsHelpDialog.Builder builder = new CouponsHelpDialog.Builder();
        builder.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26366, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPONS_HELP_CONFIRM);
            }
        });
        CouponsHelpDialog dialog = builder.build();
        dialog.show(getFragmentManager(), dialog.getName());
    }

    /**
     * Fades the QR overlay in; the image is set by the caller after this returns.
     */
    private void showQrView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26331, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        animateQrView(true);
    }

    /**
     * Fades the QR overlay out; used by the cancel icon and by the back key.
     */
    private void hideQrView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26332, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        animateQrView(false);
    }

    /**
     * Animates alpha from 0 to 1 when showing, or 1 to 0 when hiding, over 400 ms, with fillAfter
     * keeping the end value. Visibility is switched before the animation starts, so hiding sets
     * GONE at once. At the end, clearAnimation drops the held alpha and qrShown takes the new
     * state.
     */
    private void animateQrView(boolean show) {

        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26333, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        final int from = show ? 0 : 1;
        final int to = show ? 1 : 0;
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setFillAfter(true);
        animation.setDuration(400);

        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 26367, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                qrView.clearAnimation();
                qrShown = show;
            }
        });

        qrView.setVisibility(show ? View.VISIBLE : View.GONE);
        qrView.setAnimation(animation);
        animation.start();
    }

    /**
     * Stores the coupon in selectedCoupon and passes it to the add-customer screen under the extra
     * key "TO_ADD_CUSTOMER_BEAN", so CouponsItemBean must be storable as an intent extra.
     */
    private void goAddCustomer(CouponsItemBean bean) {

        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26334, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
            return;
        }

        selectedCoupon = bean;
        Intent intent = new Intent();
        intent.putExtra("TO_ADD_CUSTOMER_BEAN", bean);

        intent.setClass(this, MSTNewAddCustomerActivity.class);
        startActivity(intent);
    }

    /**
     * Only stores the coupon and asks the presenter for share parameters with argument 4. The
     * channel dialog opens later in queryShareParamsOk, and onChannelSelected reads selectedCoupon
     * at that point.
     */
    private void requestShare(CouponsItemBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26336, new Class[]{CouponsItemBean.class}, Void.TYPE).isSupported) {
            return;
        }

        this.selectedCoupon = bean;
        presenter.queryShareParams(4);
    }

    /**
     * Stops the spinner first, then a refresh clears the rows and the footer. An empty page shows
     * the empty view on refresh, or the "no more" footer on load-more, and returns to
     * pull-down-only mode. A non-empty page removes any footer and allows both directions. For
     * example, a load-more that returns 0 items keeps the existing rows, adds the footer and
     * disables pull-up until the next pull-down.
     */
    private void onCouponsLoaded(List<CouponsItemBean> newCoupons) {
        if (PatchProxy.proxy(new Object[]{newCoupons}, this, changeQuickRedirect, false, 26337, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        couponsListView.onRefreshComplete();

        if (isRefresh) {
            coupons.clear();
            removeFooter();
        }

        if (newCoupons.size() == 0) {
            if (isRefresh) {
                showEmptyView();
            } else {
                showNoMoreHint();
            }
            couponsListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            removeFooter();
            couponsListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        coupons.addAll(newCoupons);
        if (couponsAdapter != null)
            couponsAdapter.notifyDataSetChanged();
    }

    /**
     * Created lazily by showFooter and reused for both hints; removeFooter does nothing until it
     * exists.
     */
    private View footerView;

    /**
     * Footer hint for a load-more that returned no coupons.
     */
    private void showNoMoreHint() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26338, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        showFooter("没有更多啦~");
    }

    /**
     * Footer hint for a load-more that failed.
     */
    private void showLoadFailedHint() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26339, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        showFooter("加载失败，请稍后重试！");
    }

    /**
     * Removes the footer before adding it back, so a repeated hint never attaches it twice; only
     * the text changes between uses.
     */
    private void showFooter(String hint) {

        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 26340, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (footerView == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.coupons_load_footer_layout, null);
        }

        TextView tvFooter = (TextView) footerView.findViewById(R.id.tv_footer_no_more);
        tvFooter.setText(hint);

        ListView view = couponsListView.getRefreshableView();
        view.removeFooterView(footerView);
        view.addFooterView(footerView);
    }

    private void removeFooter() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26341, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (footerView != null) {
            ListView view = couponsListView.getRefreshableView();
            view.removeFooterView(footerView);
        }
    }

    /**
     * Stops the spinner in both cases. A failed load-more steps pageNum back, with a floor of 1,
     * so the same page is retried, and shows the failure footer. A failed refresh keeps the
     * current rows and shows the empty view.
     */
    private void onLoadError() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26342, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        couponsListView.onRefreshComplete();

        if (!isRefresh) {
            pageNum--;
            if (pageNum < 1)
                pageNum = 1;

            showLoadFailedHint();
        } else {
            showEmptyView();
        }
    }

    /**
     * Only switches a GONE empty view to visible; any other state is left as it is.
     */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26343, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (emptyView.getVisibility() == View.GONE)
            emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a share request for the coupon stored by requestShare. When getValueConfirm() is 0
     * the amount is a range, so amount "5" with max "50" gives "5~50"; otherwise it is the amount
     * alone. Channel id 1 sends a friends request and id 2 a moments request carrying the name,
     * scope and expiry; any other id sends nothing. A type of "无敌券" is sent as "代金券". Store code
     * and name come from the login session.
     */
    @Override
    public void onChannelSelected(ShareChannel shareChannel) {
        if (PatchProxy.proxy(new Object[]{shareChannel}, this, changeQuickRedirect, false, 26344, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
            return;
        }

        String content;
        String amount;
        if (selectedCoupon != null && shareChannel != null) {
            content = selectedCoupon.getCouponsCondition() + "\n使用门店：" + LoginSession.getCurrentStore().getStoreName();
            if (selectedCoupon.getValueConfirm() == 0) {
                amount = selectedCoupon.getCouponsAmount() + "~" + selectedCoupon.getCouponValueMax();
            } else {
                amount = selectedCoupon.getCouponsAmount();
            }

            switch (shareChannel.getChannelId()) {
                case 1:
                    CouponShareFriendsReq friendsReq = new CouponShareFriendsReq();
                    friendsReq.setCouponId(selectedCoupon.getCouponTemplateId());
                    if ("无敌券".equals(selectedCoupon.getCouponsType())) {
                        friendsReq.setCouponType("代金券");
                    } else {
                        friendsReq.setCouponType(selectedCoupon.getCouponsType());
                    }
                    friendsReq.setCouponValue(amount);
                    friendsReq.setStoreCode(LoginSession.getStoreCode());
                    // The store name comes from the current store, matching the store code from
                    // getStoreCode.
                    friendsReq.setStoreName(LoginSession.getCurrentStore().getStoreName());
                    presenter.shareToFriends(friendsReq);
                    break;
                case 2:
                    CouponShareMomentsReq momentsReq = new CouponShareMomentsReq();
                    momentsReq.setCouponDesc(selectedCoupon.getCouponsName());
                    momentsReq.setCouponId(selectedCoupon.getCouponTemplateId());
                    momentsReq.setCouponRegular(selectedCoupon.getCouponsUseScope());
                    if ("无敌券".equals(selectedCoupon.getCouponsType())) {
                        momentsReq.setCouponType("代金券");
                    } else {
                        momentsReq.setCouponType(selectedCoupon.getCouponsType());
                    }
                    momentsReq.setCouponValidTime(selectedCoupon.getCouponsExpiryDate());
                    momentsReq.setStoreCode(LoginSession.getStoreCode());
                    // Same store name source as the friends branch: the current store.
                    momentsReq.setStoreName(LoginSession.getCurrentStore().getStoreName());
                    momentsReq.setCouponValue(amount);
                    presenter.shareToMoments(momentsReq);
                    break;
                default:
                    break;
            }
        } else {
            SuningLog.e(TAG, "onShareChannelClicked: error, mCurrentSelectedCoupons is null");
        }
    }

    @Override
    public void onShareCancel() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Makes the list visible if it is hidden, then lets onLoadError choose between the empty view
     * and the failure footer from isRefresh. The pageNum parameter here shadows the field and is
     * only logged.
     */
    @Override
    public void queryStoreCouponsFail(int responseCode, String response, String pageNum, String storeCode) {
        if (PatchProxy.proxy(new Object[]{responseCode, response, pageNum, storeCode}, this, changeQuickRedirect, false, 26345, new Class[]{int.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        SuningLog.e(
                TAG,
                "queryStoreCouponsFail: errorCode = " + responseCode
                        + ", errorMsg = " + response + ", pageNum = " + pageNum
        );
        if (couponsListView.getVisibility() != View.VISIBLE) {
            couponsListView.setVisibility(View.VISIBLE);
        }
        onLoadError();
    }

    /**
     * Stores the response's coupons id, converts the raw rows into CouponsItemBean through
     * CouponDialogHelper and hands them to onCouponsLoaded. When the data list is null, the rows,
     * footer and mode stay as they were.
     */
    @Override
    public void queryStoreCouponsOk(QueryStoreCouponsResult result, String requestId, String pageNum) {
        if (PatchProxy.proxy(new Object[]{result, requestId, pageNum}, this, changeQuickRedirect, false, 26346, new Class[]{QueryStoreCouponsResult.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        SuningLog.e(TAG, "queryStoreCouponsOk: " + result.toString());
        if (couponsListView.getVisibility() != View.VISIBLE) {
            couponsListView.setVisibility(View.VISIBLE);
        }

        QueryStoreCouponsResult.DataBean dataBean = result.getData();

        this.couponsId = dataBean.getCouponsId();
        List<QueryStoreCouponsResult.DataBean.DataListBean> list =
                dataBean.getDataList();
        if (list != null) {
            ArrayList<CouponsItemBean> couponsItemBeans = new ArrayList<>();
            CouponDialogHelper.convertCoupons(list, couponsItemBeans);
            onCouponsLoaded(couponsItemBeans);
        }
    }

    /**
     * Set in queryShareParamsOk before the channel dialog opens; shareFriendsOk reads it and
     * appends coupon and store parameters to its page.
     */
    private PosShareParamsResp.DataBean shareParams;
    /**
     * Stored from each successful coupon query response.
     */
    private long couponsId;

    /**
     * Stores the share parameters before showing the channel dialog with this activity as its
     * listener, so shareParams is already set when a channel is chosen.
     */
    @Override
    public void queryShareParamsOk(PosShareParamsResp response) {

        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26347, new Class[]{PosShareParamsResp.class}, Void.TYPE).isSupported) {
            return;
        }

        shareParams = response.getData();

        OrderDialogs.showShareDialog(this, ShareChannelUtil.getShareChannels(this), this);
    }

    @Override
    public void queryShareParamsFail(int responseCode, String response) {

    }

    /**
     * An empty data string is reported as a server problem. Otherwise the string is loaded as a
     * bitmap, and only a non-null bitmap fades the overlay in and fills the image.
     */
    @Override
    public void queryQrCodeOk(CouponDataValueResp resp) {

        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 26348, new Class[]{CouponDataValueResp.class}, Void.TYPE).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(resp.getData())) {
            ToastUtil.showMessage("服务器开小差了，请稍后再试");
        } else {
            ActivityStack.getInstance().loadBitmap(this, resp.getData(), new BitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 26356, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    if (bitmap != null) {
                        showQrView();
                        qrImageView.setImageBitmap(bitmap);
                    }
                }
            });
        }

    }

    /**
     * Shows the same server-problem message as an empty QR response.
     */
    @Override
    public void queryQrCodeFail(int responseCode, String response) {

        if (PatchProxy.proxy(new Object[]{responseCode, response}, this, changeQuickRedirect, false, 26349, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        ToastUtil.showMessage("服务器开小差了，请稍后再试");
    }

    /**
     * Loads the returned string as a bitmap and shares it as an image with channel argument 2 and
     * empty text. Nothing happens if the response or its data is empty, or if the bitmap is null.
     */
    @Override
    public void shareMomentsOk(CouponDataStringResp resp) {

        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 26350, new Class[]{CouponDataStringResp.class}, Void.TYPE).isSupported) {
            return;
        }

        if (GeneralUtils.isNotNull(resp) && GeneralUtils.isNotNullOrZeroLenght(resp.getData())) {
            ActivityStack.getInstance().loadBitmap(this, resp.getData(), new BitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {

                    if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 26357, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    if (bitmap != null) {
                        ShareChannelUtil.shareImage(CouponsListActivity.this.getApplicationContext(), 2, bitmap, "");
                    }
                }
            });
        }

    }

    /**
     * Loads the returned image, then shares a mini program card titled with the coupon name and
     * store name. The page from shareParams gets the coupon template id and store code appended,
     * so page "p" becomes "p?couponTemplateId=T&storeCode=S". It relies on selectedCoupon and
     * shareParams having been set earlier.
     */
    @Override
    public void shareFriendsOk(CouponDataStringResp resp) {

        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 26351, new Class[]{CouponDataStringResp.class}, Void.TYPE).isSupported) {
            return;
        }

        if (GeneralUtils.isNotNull(resp) && GeneralUtils.isNotNullOrZeroLenght(resp.getData())) {
            ActivityStack.getInstance().loadBitmap(this, resp.getData(), new BitmapLoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 26358, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    if (bitmap != null) {
                        // The title uses the selected coupon's name and the current store's name.
                        String title = "恭喜您获得一张优惠券 " + selectedCoupon.getCouponsName() + "-" + LoginSession.getCurrentStore().getStoreName();
                        shareParams.setPage(shareParams.getPage() + "?couponTemplateId=" + selectedCoupon.getCouponTemplateId() + "&storeCode=" + LoginSession.getStoreCode());
                        ShareChannelUtil.shareMiniProgram(CouponsListActivity.this.getApplicationContext(), shareParams, bitmap, title);
                    }
                }
            });
        }

    }

    /**
     * Used for failures of both share requests and shows the shared server-problem message.
     */
    @Override
    public void shareFail(int responseCode, String response) {

        if (PatchProxy.proxy(new Object[]{responseCode, response}, this, changeQuickRedirect, false, 26352, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        ToastUtil.showMessage("服务器开小差了，请稍后再试");
    }

    /**
     * While qrShown is true, back starts the fade-out and is consumed; otherwise the base class
     * handles it.
     */
    @Override
    public boolean onBackKeyPressed() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26353, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (qrShown) {
            hideQrView();
            return true;
        }
        return super.onBackKeyPressed();
    }

    /**
     * Records the exit click event before the base teardown runs.
     */
    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26354, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        StatisticsToolsUtil.setClickEvent(ClickEventIds.COUPONS_LIST_EXIT);
        super.onDestroy();
    }

    /**
     * Fixed page identifier returned for statistics.
     */
    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00078_pgcate:10009_pgtitle:优惠券_lsyshopid_roleid";
    }
}
