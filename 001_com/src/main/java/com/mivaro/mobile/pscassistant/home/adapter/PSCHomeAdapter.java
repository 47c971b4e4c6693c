package com.mivaro.mobile.pscassistant.home.adapter;

import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.home.bean.PSCFloorModelNew;
import com.mivaro.mobile.pscassistant.home.floor.FloorManager;
import com.mivaro.mobile.pscassistant.home.ui.pscfloorview.BaseFloorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页楼层列表：每层按模板由 FloorManager 建出楼层视图，复用时只重新绑定数据
 */
public class PSCHomeAdapter extends BaseAdapter {
    /** 模板 1 到 5，加一个不认识的模板（空视图） */
    private static final int TYPE_COUNT = 6;

    private final SuningLsyBaseActivity activity;
    private final String pageKey;
    private final FragmentManager fragmentManager;
    private final FloorManager floorManager;
    private final List<PSCFloorModelNew.DataBean> floors = new ArrayList<>();

    public PSCHomeAdapter(SuningLsyBaseActivity activity, String pageKey, FragmentManager fragmentManager, FloorManager floorManager) {
        this.activity = activity;
        this.pageKey = pageKey;
        this.fragmentManager = fragmentManager;
        this.floorManager = floorManager;
    }

    public void setFloorData(List<PSCFloorModelNew.DataBean> data) {
        floors.clear();
        if (data != null) {
            floors.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return floors.size();
    }

    @Override
    public PSCFloorModelNew.DataBean getItem(int position) {
        return floors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        PSCFloorModelNew.DataBean floor = getItem(position);
        int templateId = floor == null ? 0 : floor.getTemplateId();
        return templateId >= 1 && templateId < TYPE_COUNT ? templateId : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PSCFloorModelNew.DataBean floor = getItem(position);
        if (convertView != null && convertView.getTag() instanceof BaseFloorView) {
            ((BaseFloorView) convertView.getTag()).attachView(convertView, floor);
            return convertView;
        }
        BaseFloorView floorView = floorManager.getFloorView(getItemViewType(position));
        if (floorView == null) {
            return new View(activity);
        }
        return floorView.createView(activity, floor);
    }
}
