package com.mivaro.mobile.pscassistant.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.home.bean.DayPushResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日推送商品的宫格：图片、名称、售价与分享按钮，睁眼时另显示佣金
 */
public class PageGridView<T extends DayPushResp.DataBean.PosPushGoodsFloorBean.CmmdtyListBean> extends GridView {

    /** 翻页回调 */
    public interface PageListener {
        default void onPageChanged(int page) {
        }
    }

    public interface OnShareClickListener<T> {
        void onShareClick(T itemEntity, boolean shareBtn);
    }

    private final List<T> items = new ArrayList<>();
    private boolean openEye;
    private PageListener pageListener;
    private OnShareClickListener<T> shareClickListener;
    private final GoodsAdapter adapter = new GoodsAdapter();

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setOnShareClickListener(OnShareClickListener<T> listener) {
        this.shareClickListener = listener;
    }

    public void setData(List<T> data, boolean openEye) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        this.openEye = openEye;
        adapter.notifyDataSetChanged();
        if (pageListener != null) {
            pageListener.onPageChanged(0);
        }
    }

    public void refreshData(List<T> data, boolean openEye) {
        setData(data, openEye);
    }

    public void setOpenEye(boolean openEye) {
        this.openEye = openEye;
        adapter.notifyDataSetChanged();
    }

    /**
     * 在列表中按内容撑开，不自己滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_home_goods, parent, false);
            final T item = getItem(position);
            ((TextView) view.findViewById(R.id.tv_goods_name)).setText(item.getCmmdtyName());
            ((TextView) view.findViewById(R.id.tv_goods_price)).setText(getContext().getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(item.getSellPrice())));
            TextView amount = (TextView) view.findViewById(R.id.tv_goods_amount);
            amount.setVisibility(openEye ? View.VISIBLE : View.GONE);
            amount.setText(getContext().getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(item.getCmmdtyAmt())));
            String image = GeneralUtils.isNotNullOrZeroSize(item.getCmmdtyImage()) ? GeneralUtils.get400PixelsImage(item.getCmmdtyImage().get(0)) : "";
            ActivityStack.getInstance().loadImage(getContext(), image, (ImageView) view.findViewById(R.id.iv_goods_image), R.mipmap.empty_bg);
            view.findViewById(R.id.tv_goods_share).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareClickListener != null) {
                        shareClickListener.onShareClick(item, true);
                    }
                }
            });
            return view;
        }
    }
}
