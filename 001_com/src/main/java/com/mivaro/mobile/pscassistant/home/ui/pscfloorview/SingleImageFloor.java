/*
 * Single-banner floor that loads the first tag's picture into one image view and, when it is
 * tapped, routes to that tag's link with its element name.
 */
package com.mivaro.mobile.pscassistant.home.ui.pscfloorview;

import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.home.config.HomeUrlConfig;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;

import java.util.List;

/**
 * <p>Title:SingleImageFloor </p>
 * <p>Description: 单图banner</p>
 */
public class SingleImageFloor extends BaseFloorView implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect2;
    /**
     * The constructor's activity is the one used for image loading and routing. bindActivity is
     * empty, so the activity that createView passes in is not kept here.
     */
    private final SuningLsyBaseActivity activity5;
    private ImageView imageView;
    /**
     * Set by bindData and read by onClick. Null data or an empty tag list leaves the earlier value
     * in place, while a null first tag clears it.
     */
    private PSCFloorModelNew.DataBean.TagBean tagBean;

    public SingleImageFloor(SuningLsyBaseActivity activity) {
        activity5 = activity;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 22555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imageView = (ImageView) findView(R.id.img_pg);
        imageView.setOnClickListener(this);
    }

    @Override
    public void bindActivity(SuningLsyBaseActivity activity) {
    }

    @Override
    public void bindData(PSCFloorModelNew.DataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect2, false, 22556, new Class[]{PSCFloorModelNew.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        List<PSCFloorModelNew.DataBean.TagBean> tagBeanList = data.getTag();
        if (!GeneralUtils.isNullOrZeroSize(tagBeanList)) {
            // Only the first tag is shown; any further tags are ignored.
            tagBean = tagBeanList.get(0);
            if (tagBean != null) {
                String imgPath = HomeUrlConfig.getImageBaseUrl() + tagBeanList.get(0).getPicUrl();
                // The base URL is added before the check, so loading is skipped only when the
                // combined string trims to nothing.
                if (!"".equals(imgPath.trim())) {
                    ActivityStack.getInstance().loadImage(activity5, imgPath.trim(), imageView);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_psc_floor_4;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect2, false, 22557, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only img_pg has this listener. If tagBean is null, the tap does nothing.
        switch (v.getId()) {
            case R.id.img_pg:
                if (tagBean != null) {
                    PageRouter2.getInstance().route(activity5, tagBean.getLinkUrl(), tagBean.getElementName());
                }
                break;
            default:
                break;
        }
    }
}
