/*
 * Shows up to eight tag images in a gallery, with one indicator dot per tag, and moves the gallery
 * one step every five seconds. bindData stores the tags, feeds the adapter, attaches the click and
 * selection listeners and restarts the timer. The timer's runnable sends message 0 to the handler.
 * The handler advances index, selects that position and posts the runnable again. A user selection
 * also resets index and the timer. Clicks map the gallery position back onto the tag list with a
 * modulo.
 */
package com.mivaro.mobile.pscassistant.home.ui.pscfloorview;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivaro.mobile.components.view.GalleryFlow;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.base.pageroute.PageRouter2;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningFunctionUtils;
import com.mivaro.mobile.pscassistant.home.adapter.ImageAdapter;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.home.constants.HomePageConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 普通标签楼层
 * PackageName : com.mivaro.mobile.pscassistant.home.ui.pscfloorview
 */
public class TagBannerFloor extends BaseFloorView {


    private final int SCROLL = 45;


    private final SuningLsyBaseActivity activity2;
    private final String floorKey;

    private LinearLayout tagContainer;            // 顶部标签内容容器
    private GalleryFlow galleryView;                // 顶部标签内容框
    private ImageView[] indicators;                // 顶部标签指示点
    private ImageAdapter adapter;                // 顶部标签适配器

    /**
     * Gallery position of the current slide. It can grow past the tag count, so it is reduced
     * modulo itemCount wherever a tag or dot is picked.
     */
    private int index = 0;
    private List<PSCFloorModelNew.DataBean.TagBean> tagList;
    private PSCFloorModelNew.DataBean dataBean;

    /**
     * Number of tags in use, at most 8. It is the modulus for positions, so it must be non-zero
     * when a selection or click arrives.
     */
    private int itemCount = 8;

    public TagBannerFloor(SuningLsyBaseActivity activity, String floorKey) {
        this.activity2 = activity;
        this.floorKey = floorKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_psc_floor_1;
    }

    @Override
    public void bindActivity(SuningLsyBaseActivity activity) {

    }

    @Override
    public void initViews() {
        tagContainer = (LinearLayout) findView(R.id.lin);

        galleryView = (GalleryFlow) findView(R.id.gallery);

        // One dot per id in TAG_INDICATOR, all hidden until tags are bound. Later loops index up
        // to 8, so eight ids are needed.
        indicators = new ImageView[HomePageConstants.TAG_INDICATOR.length];
        for (int i = 0, size = indicators.length; i < size; i++) {
            indicators[i] = (ImageView) findView(HomePageConstants.TAG_INDICATOR[i]);
            indicators[i].setVisibility(View.GONE);
        }

        adapter = new ImageAdapter(activity2);
        galleryView.setAdapter(adapter);
    }

    @Override
    public void bindData(PSCFloorModelNew.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        bindTags(dataBean);

        // Sizes the gallery with factor 0.32 after binding. Auto-scroll is restarted even when the
        // tag list is null.
        SuningFunctionUtils.initWidgetDimens(activity2, galleryView, 0.32f);
        restartAutoScroll();
    }

    //绑定顶部标签数据
    private void bindTags(PSCFloorModelNew.DataBean dataBean) {
        // More than eight tags are copied into a new list of the first eight; otherwise the
        // model's own list is used. For example, 11 tags keep the first 8, and 3 tags use the same
        // list of 3.
        this.dataBean = dataBean;
        if (dataBean.getTag() != null) {
            tagContainer.setVisibility(View.VISIBLE);
            tagList = new ArrayList<>();
            itemCount = dataBean.getTag().size();
            if (itemCount > 8) {
                itemCount = 8;
                for (int i = 0; i < itemCount; i++) {
                    tagList.add(dataBean.getTag().get(i));
                }
            } else {
                tagList = dataBean.getTag();
            }
            adapter.setItemNum(itemCount);
            adapter.setImageUrlList(tagList);
            adapter.notifyDataSetChanged();
            initListeners();
            // Every bind starts from position 0.
            galleryView.setSelection(0);
        } else {
            tagContainer.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        galleryView.setOnItemClickListener(itemClickListener);

        // With 2 to 8 tags, dots 0 to itemCount-1 are shown and the rest hidden; for example, 5
        // tags show dots 0–4 and hide 5–7. A single tag hides every dot.
        if (itemCount <= 8 && itemCount > 1) {
            for (int i = 0; i < itemCount; i++) {
                indicators[i].setVisibility(View.VISIBLE);
            }
        }
        if (itemCount < 8) {
            for (int j = itemCount; j < 8; j++) {
                indicators[j].setVisibility(View.GONE);
            }
            if (itemCount == 1) {
                indicators[0].setVisibility(View.GONE);
            }
        }
        // -------------------------------------------------
        if (itemCount > 1) {
            galleryView.setCallbackDuringFling(false);
            galleryView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View v, int position, long arg3) {
                    // Position 0 is moved to itemCount, which gives the same tag after the modulo
                    // while keeping the gallery off position 0. For example, with 4 tags position
                    // 0 becomes 4 and dot 0 lights.
                    if (position == 0) {
                        position = itemCount;
                    }
                    selectIndicator(position);
                    galleryView.setSelection(position);
                    index = position;
                    restartAutoScroll();//轮播，重新计时
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    SuningLog.i(this, "-------onNothingSelected------");
                }
            });
        } else {
            galleryView.setOnItemSelectedListener(null);
        }
    }

    private void restartAutoScroll() {
        // Removing the pending task first keeps just one five-second countdown queued.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 5000);
    }

    // 选择指示器

    private void selectIndicator(int pos) {
        // Maps the position to a tag slot, dims all eight dots and lights that slot's dot. For
        // example, position 10 with 4 tags lights dot 2.
        int p = pos % itemCount;
        if (p >= 0 && p < 8) {
            for (int i = 0; i < 8; i++) {
                indicators[i].setImageResource(R.drawable.bg_circular_8px_soild_4cffffff);
            }
            indicators[p].setImageResource(R.drawable.bg_circular_8px_soild_white);
        }
    }

    //==============================   FOR LOOP BANNER START ====================================
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Routes the step through the handler as message 0, so the scroll runs in
            // handleMessage.
            handler.sendEmptyMessage(0);
        }
    };
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // Advances and re-posts only while the adapter has more than one item, so
                        // the cycle stops on its own otherwise. Any exception is logged instead of
                        // thrown.
                        int size = galleryView.getAdapter().getCount();
                        if (size > 1) {
                            index++;
                            galleryView.setSelection(index);
                            postDelayed(autoScrollTask, 5000);
                        }
                    } catch (Exception e) {
                        SuningLog.e("NewFloor1", e);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 标签点击事件
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // The position modulo itemCount picks the tag, while the first- and second-tag
            // statistics use the raw position 0 or 1. A tag without a link does nothing.
            int index = position % itemCount;
            if (GeneralUtils.isNullOrZeroSize(tagList)) {
                return;
            }
            PSCFloorModelNew.DataBean.TagBean tagBean = tagList.get(index);
            if (tagBean != null && !TextUtils.isEmpty(tagBean.getLinkUrl())) {
                if (position == 0) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.BANNER_TAG_FIRST);
                } else if (position == 1) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.BANNER_TAG_SECOND);
                }
                PageRouter2.getInstance().route(activity2, tagBean.getLinkUrl(),tagBean.getElementName());
            }
        }
    };
    //====================================FOR LOOP BANNER END==================================

    @Override
    public void removeViews() {
        // Removes every pending runnable and message, then drops the handler, so no scroll step
        // runs after the floor is removed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.removeViews();
    }
}
