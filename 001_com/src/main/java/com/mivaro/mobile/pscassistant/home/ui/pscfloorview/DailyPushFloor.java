/*
 * Shows a home-page floor with a rotating notice line, a grid of pushed goods and a badge counting
 * goods not yet shared. bindData rebuilds both parts from the floor model only when its refresh
 * flag is set, and clears that flag. A tap on the notice switcher or the "more" area opens the
 * goods detail for the notice now on screen. A share click stores the item and starts sharing.
 * When the event bus later delivers an event with id 201, recordShare updates the cached share
 * list, redraws the grid and recomputes the badge.
 */
package com.mivaro.mobile.pscassistant.home.ui.pscfloorview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.event.EventBus;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.util.DataValidator;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.share.ShareManager;
import com.mivaro.mobile.pscassistant.common.share.param.RebateShareParam;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;
import com.mivaro.mobile.pscassistant.home.adapter.NoticeAdapter;
import com.mivaro.mobile.pscassistant.home.bean.DayPushResp;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.home.bean.PSCNoticeModel;
import com.mivaro.mobile.pscassistant.home.bean.ShareBean;
import com.mivaro.mobile.pscassistant.home.cache.ShareCache;
import com.mivaro.mobile.pscassistant.home.view.AutoSwitchTV;
import com.mivaro.mobile.pscassistant.home.view.PageGridView;
import com.mivaro.service.ebuy.service.base.SuningEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 每日商品推送
 * PackageName : com.mivaro.mobile.pscassistant.home.ui.pscfloorview
 */
public class DailyPushFloor extends BaseFloorView implements View.OnClickListener {

    //商品列表
    private PageGridView<DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean> goodsGrid;

    //公告列表
    private AutoSwitchTV noticeSwitcher;
    private RelativeLayout noticeLayout;
    /**
     * Raw notices from the last refreshed bind. switchNotice indexes this list with the switcher's
     * current position, so it must stay in the same order as noticeModels.
     */
    private List<DayPushResp.DataBean.PosNewsFloorBean> noticeList;
    /**
     * Display models rebuilt in place by buildNoticeModels, one per notice. A null notice still
     * gets an empty model, so positions keep matching noticeList.
     */
    private List<PSCNoticeModel> noticeModels = new ArrayList<>();
    private TextView moreNoticeText;
    private ImageView moreNoticeIcon;
    private LinearLayout moreLayout;
    private View dividerLine;
    private ImageView eyeToggle;

    //商品列表
    private List<DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean> goodsList;

    private TextView shareNumText;
    private LinearLayout emptyLayout;
    /**
     * Activity given at construction. It serves as the context for sharing, navigation, the share
     * cache and string resources.
     */
    private final SuningLsyBaseActivity activity3;
    /**
     * Item of the last share click. The share-completion event carries no item, so it is credited
     * to this one. The field keeps its value until the next share click.
     */
    private DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean selectedGoods;

    public DailyPushFloor(SuningLsyBaseActivity activity) {
        this.activity3 = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_psc_floor_2;
    }

    /**
     * Left empty; the activity arrives through the constructor instead.
     */
    @Override
    public void bindActivity(SuningLsyBaseActivity activity) {

    }

    @Override
    public void removeViews() {
        // Paired with the registration in initViews, so a removed floor and its activity leave the bus.
        EventBus.getDefault().unregister(this);
        super.removeViews();
    }

    @Override
    public void initViews() {
        // Skips registering when this floor is already on the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        eyeToggle = (ImageView) findView(R.id.img_eye);
        // Starts unselected, so the first bindData hands false to the grid.
        eyeToggle.setSelected(false);
        goodsGrid = (PageGridView) findView(R.id.gv_yg);
        emptyLayout = (LinearLayout) findView(R.id.ln_nodata);
        goodsGrid.setPageListener(new PageGridView.PageListener() {
        });
        eyeToggle.setOnClickListener(this);
        noticeSwitcher = (AutoSwitchTV) findView(R.id.home_top_notice);
        noticeLayout = (RelativeLayout) findView(R.id.layout_home_notice);
        moreNoticeText = (TextView) findView(R.id.tv_more_notice);
        moreNoticeIcon = (ImageView) findView(R.id.iv_more_notice);
        moreLayout = (LinearLayout) findView(R.id.ln_more);
        shareNumText = (TextView) findView(R.id.tv_share_num);
        dividerLine = findView(R.id.view_line);
        // The "more" area and a tap on the switcher itself both lead to switchNotice.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               switchNotice();
            }
        });
        noticeSwitcher.setOnNoticeClickListener(new AutoSwitchTV.OnNoticeClickListener() {
            @Override
            public void onNoticeClick() {
                switchNotice();
            }
        });
        //分享按钮点击事件
        goodsGrid.setOnShareClickListener(new PageGridView.OnShareClickListener<DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean>() {
            @Override
            public void onShareClick(DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean itemEntity, boolean shareBtn) {
                if (itemEntity != null) {
                    selectedGoods = itemEntity;
                    RebateShareParam shareParam = new RebateShareParam();
                    shareParam.setGoodsCode(itemEntity.getCmmdtyCode());//商品编码
                    shareParam.setCmmdtyCode(itemEntity.getCmmdtyCode());//商品编码
                    shareParam.setSupplierCode(itemEntity.getDistributorCode()); //供应商编码
                    shareParam.setGoodsName(itemEntity.getCmmdtyName()); //商品名称
                    shareParam.setSellPrice(itemEntity.getSellPrice());   //商品售价
                    shareParam.setPgPrice(itemEntity.getPgPrice());
                    shareParam.setImageUrl(itemEntity.getCmmdtyImage()); //商品图片
                    shareParam.setGoodsType(itemEntity.getCmmdtyType());// 商品类型
                    shareParam.setQueryFlag("1");// 查询标志
                    shareParam.setActivityId(itemEntity.getActivityId());//活动Id
                    shareParam.setYgCmmdtyType(itemEntity.getYgCmmdtyType());//ygCmmdtyType
                    // Passes the application context, not the activity, to the share manager.
                    ShareManager.getInstance().share(activity3.getApplicationContext(),shareParam);//跳转到分享
                }
            }

        });


    }

    //开启消息页
    private void switchNotice(){
        // The switcher's current position indexes noticeList directly. This relies on the adapter
        // being built from that same list in the same order. With no notices nothing happens, and
        // the click statistic is logged only for a non-null notice.
        int index = noticeSwitcher.getCurrentIndex();
        if (DataValidator.isNotEmpty(noticeList)) {
            DayPushResp.DataBean.PosNewsFloorBean item = noticeList.get(index);
            if (item != null) {
                openNoticeDetail(item);
                StatisticsToolsUtil.setClickEvent(ClickEventIds.NOTICE_CLICK);
            }

        }
    }

    // 首页消息点击事件
    private void openNoticeDetail(DayPushResp.DataBean.PosNewsFloorBean posNewsFloorBean) {
        if (posNewsFloorBean != null) {
            // Type "0" opens the B2b detail with the code and distributor code. Type "1" builds a
            // CPS parameter in which the commodity type also fills ygCmmdtyType. Any other type,
            // or a null notice, opens nothing.
            if ("0".equals(posNewsFloorBean.getCmmdtyType())) {  // b2b
                new IntentNavigator(activity3).openGoodsDetail("B2b", posNewsFloorBean.getCmmdtyCode(), posNewsFloorBean.getDistributorCode(), "");
            } else if ("1".equals(posNewsFloorBean.getCmmdtyType())) {
                CpsGoodsDetailParam cpsParam = new CpsGoodsDetailParam();
                cpsParam.setGoodsCode(posNewsFloorBean.getCmmdtyCode()).setGoodsType(posNewsFloorBean.getCmmdtyType())
                        .setYgCmmdtyType(posNewsFloorBean.getCmmdtyType()).setSupplierCode(posNewsFloorBean.getDistributorCode());
                new IntentNavigator(activity3).openCpsGoodsDetail(cpsParam);
            }
        }
    }

    @SuppressWarnings("dexguard")
    public void onSuningEvent(SuningEvent event) {
        // Only events with id 201 are handled, and only after a share click has chosen an item;
        // all other events are ignored.
        if (event != null && event.id == 201 && selectedGoods != null) {
            recordShare(selectedGoods);
        }
    }

    //记录分享
    private void recordShare(DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean itemEntity){
        ShareBean shareBean = new ShareBean();
        shareBean.setCmmdtyCode(itemEntity.getCmmdtyCode());
        // The new bean carries the item's count plus one. It is stored only when the cache holds
        // no entry for this code.
        shareBean.setShareNum(itemEntity.getShareNum()+1);
        List<ShareBean> shareList = ShareCache.loadShareList(activity3);
        if (shareList!= null && shareList.size() > 0){
            // Walks the cached list by commodity code. On a match, the cached entry and the item
            // both take the item's old count plus one, so an item at 2 becomes 3 in both.
            int index = 0;
            for(ShareBean item : shareList){
                if (item.getCmmdtyCode().equals(shareBean.getCmmdtyCode())){
                    item.setShareNum(itemEntity.getShareNum() + 1);
                    itemEntity.setShareNum(itemEntity.getShareNum() + 1);
                    break;
                }
                index ++ ;
            }
            // index equals the list size only when the loop ended without a break, meaning no
            // entry matched. The item's count is then set to 1 and the new bean is appended.
            if(index == shareList.size()){
                itemEntity.setShareNum(1);
                shareList.add(shareBean);
            }
        }else{
            itemEntity.setShareNum(1);
            shareList.add(shareBean);
        }
        // The list is written back before the redraw, because refreshShareNum reads the share list
        // from the cache again.
        ShareCache.saveShareList(activity3,shareList);
        // Redraws the whole goods list, passing this item's eye state as the grid's state.
        goodsGrid.refreshData(goodsList,itemEntity.isOpenEye());
        refreshShareNum();
    }

    @Override
    public void bindData(PSCFloorModelNew.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.getDayPushBean() != null) {
            // The refresh flag gates the rebuild and is reset at once. A later bind with the same
            // model object therefore leaves every view unchanged.
            if (dataBean.isRefresh()) {
                dataBean.setRefresh(false);
                //公告
                if (DataValidator.isNotEmpty(dataBean.getDayPushBean().getPosNewsFloor())) {
                    noticeList = dataBean.getDayPushBean().getPosNewsFloor();
                    buildNoticeModels(noticeList);
                    noticeLayout.setVisibility(View.VISIBLE);
                    dividerLine.setVisibility(View.VISIBLE);
                    NoticeAdapter adapter = new NoticeAdapter(noticeModels);
                    noticeSwitcher.setAdapter(adapter);
                    noticeSwitcher.startAutoSwitch();
                }
                //商品列表
                DayPushResp.DataBean.PosPushGoodsFloorBean posPushGoodsFloorBean = dataBean.getDayPushBean().getPosPushGoodsFloor();
                // The badge is recomputed whenever the goods floor exists, even if its list is
                // empty.
                if (DataValidator.isNotEmpty(posPushGoodsFloorBean)) {
                    goodsList = posPushGoodsFloorBean.getDailyPushCmmdtyList();
                    if (DataValidator.isNotEmpty(goodsList)) {
                        // Hands over the toggle's current state so new data keeps the user's
                        // choice.
                        goodsGrid.setData(goodsList, eyeToggle.isSelected());
                        goodsGrid.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        goodsGrid.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    refreshShareNum();
                }

            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each tap flips the toggle, passes the new state to the grid and logs the matching open
        // or close event.
        switch (v.getId()) {
            case R.id.img_eye:
                if (eyeToggle.isSelected()) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DAILY_PUSH_EYE_CLOSE);
                    eyeToggle.setSelected(false);
                    goodsGrid.setOpenEye(false);
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.DAILY_PUSH_EYE_OPEN);
                    eyeToggle.setSelected(true);
                    goodsGrid.setOpenEye(true);
                }
                break;
            default:
                break;
        }
    }


    //计算未分享数量
    private void refreshShareNum() {
        // Unshared count is the goods total minus the size of the cached share list. Cached
        // entries are not matched against goodsList. For example, 10 goods and 4 cached entries
        // show 6, while 0 or less hides the badge.
        int totalNum = 0;
        if (DataValidator.isNotEmpty(goodsList)) {
            totalNum = goodsList.size();
        }

        List<ShareBean> shareList = ShareCache.loadShareList(activity3);

        if (DataValidator.isNotEmpty(shareList)) {
            int shareNum = shareList.size();
            int num = totalNum - shareNum;
            if (num <= 0) {
                shareNumText.setVisibility(View.GONE);
            } else {
                shareNumText.setVisibility(View.VISIBLE);
                shareNumText.setText(String.format(activity3.getResources().getString(R.string.home_item_share_num), String.valueOf(num)));
            }

        } else {
            // With no cached entries the badge shows the total. If there are also no goods, its
            // visibility is left unchanged.
            if (totalNum > 0) {
                shareNumText.setVisibility(View.VISIBLE);
                shareNumText.setText(String.format(activity3.getResources().getString(R.string.home_item_share_num), String.valueOf(totalNum)));
            }
        }
    }

    //构造公告列表
    private void buildNoticeModels(List<DayPushResp.DataBean.PosNewsFloorBean> list) {
        // Cleared first so a rebind replaces the models instead of appending to them.
        noticeModels.clear();
        if (!DataValidator.isEmpty(list)) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                PSCNoticeModel pscNoticeModel = new PSCNoticeModel();
                DayPushResp.DataBean.PosNewsFloorBean bean = list.get(i);
                if (bean != null) {
                    // Text is the home_notice_item format filled with the store name and the
                    // commodity amount.
                    pscNoticeModel.setNoticeName(String.format(activity3.getResources().getString(R.string.home_notice_item),bean.getStoreName(), bean.getCmmdtyAmt()));
                }
                noticeModels.add(pscNoticeModel);
            }
        }
    }


}
