/*
 * Three-across banner floor that shows up to three tag pictures side by side and makes each one
 * clickable. initViews looks up the image views and the row, and bindData fills view i from tag i.
 * Each click logs the 1-based position before opening a page. Tags flagged "CPA" open a web page
 * whose query carries the store code, customer number and role id. Other tags go through
 * PageRouter2 with their link URL.
 */
package com.mivaro.mobile.pscassistant.home.ui.pscfloorview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.module.BaseModule;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter2;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StsUtils;
import com.mivaro.mobile.pscassistant.home.config.HomeUrlConfig;
import com.mivaro.mobile.pscassistant.home.floor.FloorManager;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

/**
 * <p>Title:TripleImageFloor </p>
 * <p>Description: 三图并排banner</p>
 */
public class TripleImageFloor extends BaseFloorView {
    public static ChangeQuickRedirect changeQuickRedirect3;
    private SuningLsyBaseActivity activity6;
    private PSCFloorModelNew.DataBean dataBean;
    /**
     * The row whose top margin is set from the tags' element descriptions.
     */
    private LinearLayout container2;
    /**
     * Tag index i fills the view with imageIds[i]: tag 0 goes to iv_1 and tag 2 goes to iv_3.
     */
    private static final int[] imageIds = new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3};
    ImageView[] imageViews;

    /**
     * Sets the size of imageViews and of the lookup loop in initViews, so it has to stay within
     * the three entries of imageIds.
     */
    public int getImageCount() {
        return 3;
    }

    public TripleImageFloor(SuningLsyBaseActivity activity) {
        activity6 = activity;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect3, false, 22558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imageViews = new ImageView[getImageCount()];
        for (int i = 0, size = getImageCount(); i < size; i++) {
            imageViews[i] = (ImageView) findView(imageIds[i]);
        }
        container2 = (LinearLayout) findView(R.id.lin);
    }

    @Override
    public void bindActivity(SuningLsyBaseActivity activity) {
    }

    @Override
    public void bindData(PSCFloorModelNew.DataBean dataBean) {
        if (PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect3, false, 22559, new Class[]{PSCFloorModelNew.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty data returns before anything changes, so the views keep their earlier
        // images and listeners.
        if (dataBean == null || dataBean.getTag() == null || dataBean.getTag().size() == 0) {
            return;
        }
        this.dataBean = dataBean;
        for (int i = 0; i < dataBean.getTag().size(); i++) {
            final PSCFloorModelNew.DataBean.TagBean tagBean = dataBean.getTag().get(i);
            // A null tag leaves its image view untouched and gives it no new listener.
            if (tagBean != null) {
                String imgPath = HomeUrlConfig.getImageBaseUrl() + tagBean.getPicUrl();
                loadImage(imgPath, imageViews[i], R.mipmap.empty_bg);
                // The margin goes on the shared row, once for each non-null tag, not on the single
                // image.
                FloorManager.applyMarginTop(container2, tagBean.getElementDesc());
                // Copied to a final local so the listener can use it. Adding one gives the 1-based
                // slot that is logged, so the third image reports 3.
                final int position = i;
                imageViews[i].setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22560, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Calling equals on the literal sends a null flag to the routing branch.
                        if ("CPA".equals(tagBean.getProductSpecialFlag())) {
                            StsUtils.stsClickEvent(ClickEventIds.FLOOR_IMAGE_CLICK, position + 1, tagBean.getElementName());
                            // Only this branch also records the event through StatisticsToolsUtil.
                            StatisticsToolsUtil.setClickEvent(ClickEventIds.FLOOR_IMAGE_CLICK);
                            StringBuffer sb = new StringBuffer(UrlConfig.H5_BASE_URL);
                            // The URL is the H5 base URL plus the fixed activity path, followed by
                            // storecd, custno and roleid query values appended as the session and
                            // account service return them.
                            sb.append("snrc-laxin-snapp/#/pos/laxin-activity").append("?storecd=").append(LoginSession.getStoreCode()).append("&custno=").append(BaseModule.getInstance().getAccountService().getUserInfo().getCustNum()).append("&roleid=").append(LoginSession.getRoleId());
                            IntentNavigator intentNavigator = new IntentNavigator(activity6);
                            intentNavigator.openWebViewTitleFlag(sb.toString(), true);
                        } else {
                            StsUtils.stsClickEvent(ClickEventIds.FLOOR_IMAGE_CLICK, position + 1, tagBean.getElementName());
                            PageRouter2.getInstance().route(activity6, tagBean.getLinkUrl(), tagBean.getElementName());
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_psc_floor_5;
    }
}
