package com.mivaro.mobile.pscassistant.evaluate.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaInstallListItemInfo;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaListItemInfo;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaluateProduct;
import com.mivaro.mobile.pscassistant.evaluate.model.EveLuateToplabel;
import com.mivaro.mobile.pscassistant.evaluate.review.ReviewListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 一类评价（全部、好评、有图……）的列表：一页 10 条，由 ReviewListTask 取回，结果交给宿主列表（resultListener），
 * 它再调 onDataLoaded。加载中的一页完成后、还有更多时滚到底部再取下一页。
 */
public class EvaluateListAdapter extends BaseAdapter {
    private static final int PAGE_SIZE = 10;
    private final Activity activity;
    private final String reviewType;
    private final double score;
    private final List<EveLuateToplabel> labelList;
    private final SuningNetTask.OnResultListener resultListener;
    private final Handler handler;
    private final View footerView;
    private final String source;
    private EvaluateProduct product;
    private int evaCount;
    private int page;
    private boolean loading;
    private boolean hasMore = true;
    private boolean released;
    /** 已取回的评价 */
    public final List<EvaListItemInfo> dataList = new ArrayList<>();
    private final List<Integer> itemStates = new ArrayList<>();

    public EvaluateListAdapter(Activity activity, String reviewType, EvaluateProduct product, int evaCount, double score,
                               List<EveLuateToplabel> labelList, SuningNetTask.OnResultListener resultListener,
                               Handler handler, View footerView, String source) {
        this.activity = activity;
        this.reviewType = reviewType;
        this.product = product;
        this.evaCount = evaCount;
        this.score = score;
        this.labelList = labelList;
        this.resultListener = resultListener;
        this.handler = handler;
        this.footerView = footerView;
        this.source = source;
        reload();
    }

    public void setProduct(EvaluateProduct product) {
        this.product = product;
    }

    public void setEvaCount(int evaCount) {
        this.evaCount = evaCount;
    }

    /** 从第一页重新取 */
    public void reload() {
        dataList.clear();
        itemStates.clear();
        page = 0;
        hasMore = true;
        loading = false;
        loadNextPage();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyDataSetChanged();
    }

    /** 一条评价的状态（如点赞中、已点赞） */
    public void setItemState(int position, int state) {
        while (itemStates.size() <= position) {
            itemStates.add(0);
        }
        itemStates.set(position, state);
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        dataList.clear();
    }

    /** 一页取回：失败时可再取同一页 */
    public void onDataLoaded(boolean success, List<EvaListItemInfo> data) {
        loading = false;
        if (!success) {
            page--;
            return;
        }
        if (data != null) {
            dataList.addAll(data);
        }
        hasMore = data != null && data.size() >= PAGE_SIZE && dataList.size() < evaCount;
        notifyDataSetChanged();
    }

    private void loadNextPage() {
        if (loading || !hasMore || product == null || released) {
            return;
        }
        loading = true;
        page++;
        ReviewListTask task = new ReviewListTask();
        task.configure(product, reviewType, page);
        task.setOnResultListener(resultListener);
        task.execute();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public EvaListItemInfo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == dataList.size() - 1) {
            loadNextPage();
        }
        return bindItem(activity, convertView, parent, getItem(position));
    }

    /** 一条评价（或安装评价）的显示 */
    static View bindItem(Activity activity, View convertView, ViewGroup parent, EvaListItemInfo item) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_evaluate_list, parent, false);
        TextView nameView = (TextView) view.findViewById(R.id.tv_name);
        TextView timeView = (TextView) view.findViewById(R.id.tv_time);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        RatingBar starView = (RatingBar) view.findViewById(R.id.rb_evaluate_star);
        EvaInstallListItemInfo install = item.getEvaInstallListItemInfo();
        if (install != null) {
            nameView.setText(install.getNickName());
            timeView.setText(install.getPublishTime());
            contentView.setText(install.getContent());
            starView.setVisibility(View.GONE);
        } else {
            nameView.setText(item.getNickName());
            timeView.setText(item.getPublishTime());
            contentView.setText(item.getContent());
            starView.setVisibility(View.VISIBLE);
            starView.setRating(item.getQualityStar());
        }
        return view;
    }
}
