/*
 * Shows recommended goods in a two-column grid, with an eye toggle that feeds the same list to the
 * adapter again along with the toggle's state. bindData takes the recommend floor from the model.
 * It shows the grid when the floor has a non-empty list; otherwise, or when the model or its
 * recommend bean is null, it shows the empty layout. The floor from the last bind is kept so the
 * toggle can redraw without new data.
 */
package com.mivaro.mobile.pscassistant.home.ui.pscfloorview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.home.adapter.RecommendGoodsAdapter;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.home.bean.RecommendResp;

/**
 * Description : 为您推荐
 * PackageName : com.mivaro.mobile.pscassistant.home.ui.pscfloorview
 */
public class RecommendFloor extends BaseFloorView implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private ImageView eyeToggle;
    private RecommendResp.DataBean.PosPresidentRecommendGoodsFloorBean recommendFloor;
    /**
     * Context for the layout manager and the goods adapter.
     */
    private final SuningLsyBaseActivity activity4;
    private RecommendGoodsAdapter recommendAdapter;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;

    public RecommendFloor(SuningLsyBaseActivity activity) {
        this.activity4 = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_psc_floor_3;
    }

    @Override
    public void bindActivity(SuningLsyBaseActivity activity) {

    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.rl_share_method);
        emptyLayout = (LinearLayout) findView(R.id.ln_nodata);
        eyeToggle = (ImageView) findView(R.id.img_eye);
        eyeToggle.setSelected(false);
        // The grid has two columns and reports that it cannot scroll vertically, so the
        // RecyclerView does not scroll its rows itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity4,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recommendAdapter = new RecommendGoodsAdapter(activity4);
        recyclerView.setAdapter(recommendAdapter);
        eyeToggle.setOnClickListener(this);
    }

    @Override
    public void bindData(PSCFloorModelNew.DataBean dataBean) {
        // Each branch sets both the grid and the empty layout, so exactly one of them is visible
        // after any bind.
        if (dataBean == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            RecommendResp.DataBean dataBean1 = dataBean.getRecommendBean();
            if (dataBean1 != null) {
                // Replaced on every bind that has a recommend bean. If it becomes null, later
                // toggle taps change only the icon.
                recommendFloor = dataBean1.getPosPresidentRecommendGoodsFloor();
                if (recommendFloor != null && GeneralUtils.isNotNullOrZeroSize(recommendFloor.getDataList())) {
                    // Passes the toggle's current state so a rebind keeps the user's choice.
                    recommendAdapter.setData(recommendFloor.getDataList(), eyeToggle.isSelected());
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_eye:
                // Each tap flips the selection, logs the open or close event and resets the
                // adapter with the stored list and the new state.
                if (eyeToggle.isSelected()) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.RECOMMEND_EYE_CLOSE);
                    eyeToggle.setSelected(false);
                    if (recommendFloor != null) {
                        recommendAdapter.setData(recommendFloor.getDataList(), false);
                    }
                } else {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.RECOMMEND_EYE_OPEN);
                    eyeToggle.setSelected(true);
                    if (recommendFloor != null) {
                        recommendAdapter.setData(recommendFloor.getDataList(), true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Selection callbacks are empty, and nothing in this class registers the floor as a selection
     * listener.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
