/*
 * Outer list adapter for a learning task's detail. Each row holds a nested ListView, and that
 * ListView gets a fresh LearningDetailModuleAdapter built from the row's DetailLearningExamVOBean.
 * The module adapter then lists that group's courses and exams.
 */
package com.mivaro.mobile.study.learningtask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.learningtask.bean.TaskDetailBean;

import java.util.List;

/**
 * 学习任务detail Adapter
 */
public class LearningDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<TaskDetailBean.DataBean.DetailLearningExamVOBean> gsStockHomeList;

    public LearningDetailAdapter(Context context,List<TaskDetailBean.DataBean.DetailLearningExamVOBean> gsStockHomeList){
        this.mContext = context;
        this.gsStockHomeList = gsStockHomeList;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is held as-is and must be non-null, since the count
        // is read straight from it.
        return gsStockHomeList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        if (view == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied from a parent.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_learning_detail, null);
            mHolder = new ViewHolder();
            mHolder.gvStockHomeModule = (ListView) view.findViewById(R.id.gv_stock_home_module);
            // 设置组件 的tag
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        // A new module adapter is built on every bind, so a recycled row always shows the module
        // for its current position rather than its previous one.
        TaskDetailBean.DataBean.DetailLearningExamVOBean module = gsStockHomeList.get(position);
        LearningDetailModuleAdapter mStockModuleAdapter = new LearningDetailModuleAdapter(
                mContext, module);
        mHolder.gvStockHomeModule.setAdapter(mStockModuleAdapter);

        return view;
    }


    //ViewHolder 负责存放组件 每个item的根部局都会与这个tag绑定
    class ViewHolder {

        ListView gvStockHomeModule;

    }
}
