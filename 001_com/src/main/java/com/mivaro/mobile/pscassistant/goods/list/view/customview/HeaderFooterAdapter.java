/*
 * Wraps another RecyclerView adapter and places a list of fixed header views before its items and
 * fixed footer views after them. Positions split into three ranges: [0, headerCount) for headers,
 * then wrappedAdapter.getItemCount() positions for wrapped items shifted down by headerCount, then
 * the footers. Each header and footer gets its own negative view type, so getItemViewType encodes
 * which fixed view belongs at a position and onCreateViewHolder decodes that type back to the
 * view. configureLayoutManager should be called after the RecyclerView has its layout manager and
 * before rows are created, so grid and staggered layouts give fixed views a full row.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 可动态添加头部和低部View 的Adapter,重写onBindViewHolder实现绑定view数据
 *
 * @param <T> 被包装的Adapter类型
 */
public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Hook field passed to every PatchProxy.proxy call below; whenever the returned result reports
     * isSupported, the method returns that result (or simply returns) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by configureLayoutManager when a StaggeredGridLayoutManager is in use and never
     * reset; wrapViewHolder reads it, so holders created before that call keep their own layout
     * params.
     */
    private boolean staggered;

    /**
     * 头视图类型偏移量，头视图类型从 -1024 开始
     */
    private static final int ITEM_VIEW_TYPE_HEADER_START = 1024;

    /**
     * 脚视图类型偏移量，脚视图类型从 -2048 开始
     */
    private static final int ITEM_VIEW_TYPE_FOOTER_START = 2048;

    /**
     * 头视图数组
     */
    private ArrayList<FixedView> headerViews = new ArrayList<FixedView>();

    /**
     * 底视图数组
     */
    private ArrayList<FixedView> footerViews = new ArrayList<FixedView>();

    /**
     * 中间实际Adapter
     */
    private final T wrappedAdapter;

    /**
     * Pairs a header or footer view with the view type assigned to it; that type is what
     * getItemViewType reports and what onCreateViewHolder maps back to the view.
     */
    public class FixedView {
        /**
         * View 类型
         */
        public int viewType;
        /**
         * 具体View
         */
        public View view;
    }

    /**
     * 构造方法
     *
     * @param wrappedAdapter 具体Adapter
     */
    public HeaderFooterAdapter(T wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        // Only onChanged is overridden, so a notifyDataSetChanged on the wrapped adapter is
        // mirrored here as a full refresh of the combined list.
        this.wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取real Adapter
     *
     * @return 真实的Adapter对象
     */
    public T getWrappedAdapter() {
        return this.wrappedAdapter;
    }

    /**
     * 添加头视图
     *
     * @param view 头视图
     */
    public void addHeaderView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22176, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null view is rejected before any state changes, so the header list and its types stay
        // consistent.
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }

        FixedView header = new FixedView();

        header.view = view;
        // The type is taken before the add, so header types count up from -1024: the first header
        // gets -1024, the second -1023, and so on.
        header.viewType = headerViews.size() - ITEM_VIEW_TYPE_HEADER_START;

        headerViews.add(header);

        // Full refresh, because inserting a header shifts every following position by one.
        notifyDataSetChanged();
    }

    /**
     * 添加脚视图
     *
     * @param view     视图
     * @param pushDown 是否下压
     */
    public void addFooterView(View view, boolean pushDown) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(pushDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22177, new Class[]{
                View.class, Boolean.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }

        FixedView footer = new FixedView();

        footer.view = view;
        // Without pushDown, footer types count up from -2048 in insertion order, like headers.
        footer.viewType = footerViews.size() - ITEM_VIEW_TYPE_FOOTER_START;

        footerViews.add(footer);

        // With pushDown the types are reassigned in reverse: for three footers, index 0 gets
        // 3-2048-0-1 = -2046, index 1 gets -2047 and index 2 (the one just added) gets -2048.
        // Since onCreateViewHolder maps -2048 to footerViews.get(0).view, the newest view is drawn
        // at the first footer position and the older ones move down.
        if (pushDown) { //按倒序重新分配所有FooterView的类型
            for (int index = 0; index < footerViews.size(); index++) {
                footerViews.get(index).viewType = footerViews.size() - ITEM_VIEW_TYPE_FOOTER_START - index - 1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 添加脚视图
     *
     * @param view 脚视图
     */
    public void addFooterView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22178, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates with pushDown false, so footers keep insertion order.
        addFooterView(view, false);
    }

    /**
     * 清除所有的头视图
     */
    public void clearHeaderViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerViews.clear();
        notifyDataSetChanged();
    }

    /**
     * 头部和脚部视图占满整行
     *
     * @param recyclerView 使用该Adapter的RecyclerView
     */
    public void configureLayoutManager(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 22182, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // For a GridLayoutManager, header and footer positions take all spans and every wrapped
        // item takes one; this replaces any span lookup already installed on the manager.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22196, new Class[]{Integer.TYPE}, Integer.TYPE);
                    // Evaluated per position at layout time against current counts; e.g. with 2
                    // headers, 5 items and span count 3, positions 0-1 and 7 onward return 3 and
                    // positions 2-6 return 1.
                    return result.isSupported ? ((Integer) result.result).intValue() : isHeaderPosition(position) || isFooterPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }

        // Staggered layouts have no span lookup; instead the flag makes wrapViewHolder mark each
        // fixed view full span.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            staggered = true;
        }
    }

    /**
     * 设置HeaderView是否可以见
     *
     * @param headersVisible 是否可见
     */
    public void setHeadersVisible(boolean headersVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(headersVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22183, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the views' visibility changes; counts and positions stay the same, so hidden
        // headers still occupy adapter positions.
        for (FixedView fixedView : headerViews) {
            fixedView.view.setVisibility(headersVisible ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置脚部视图是否可见
     *
     * @param footersVisible 是否可见
     */
    public void setFootersVisible(boolean footersVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(footersVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22184, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same as for headers: footer positions remain in the count while their views are hidden.
        for (FixedView fixedView : footerViews) {
            fixedView.view.setVisibility(footersVisible ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取头视图数目
     *
     * @return 头视图数目
     */
    public int getHeaderCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22185, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : headerViews.size();
    }

    /**
     * 判断该类型是否为HeaderView
     *
     * @param viewType viewType 类型
     * @return 是否为HeaderView
     */
    private boolean isHeaderType(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 22187, new Class[]{Integer.TYPE}, Boolean.TYPE);
        // A type is a header type when it lies in [-1024, -1024 + headerCount); e.g. with 3
        // headers the types -1024, -1023 and -1022 qualify.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : viewType >= -ITEM_VIEW_TYPE_HEADER_START && viewType <
                headerViews.size() - ITEM_VIEW_TYPE_HEADER_START;
    }

    /**
     * 判断该类型是否为FooterView
     *
     * @param viewType 类型
     * @return 是否FooterView
     */
    private boolean isFooterType(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 22188, new Class[]{Integer.TYPE}, Boolean.TYPE);
        // Footer range is [-2048, -2048 + footerCount). The wrapped adapter must not return types
        // in either range, or its rows are routed to a fixed view.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : viewType >= -ITEM_VIEW_TYPE_FOOTER_START && viewType <
                footerViews.size() - ITEM_VIEW_TYPE_FOOTER_START;
    }

    /**
     * 判断是否是HeaderView
     *
     * @param position 位置
     * @return 是否时头视图
     */
    private boolean isHeaderPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22189, new Class[]{Integer.TYPE}, Boolean.TYPE);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : position < headerViews.size();
    }

    /**
     * 判断原始位置是否为FooterView
     *
     * @param position 原始位置
     * @return 是否是Footer
     */
    private boolean isFooterPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22190, new Class[]{Integer.TYPE}, Boolean.TYPE);
        // Anything at or after headerCount + wrapped item count is a footer; e.g. 2 headers and 5
        // items make positions 7 and up footers.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : position >= headerViews.size() + wrappedAdapter.getItemCount();
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   父视图
     * @param viewType 类型
     * @return ViewHolder对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22191, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        if (isHeaderType(viewType)) { //头部视图类型
            // The header index is the type plus 1024, e.g. -1022 gives index 2; inside the header
            // range the value is never negative, so Math.abs leaves it unchanged.
            int headerIndex = ITEM_VIEW_TYPE_HEADER_START + viewType;
            return wrapViewHolder(headerViews.get(Math.abs(headerIndex)).view);
        } else if (isFooterType(viewType)) {//脚部视图类型
            // Same decoding with 2048; after a pushDown add this index is the reversed one, which
            // is what puts the newest footer view first.
            int footerIndex = ITEM_VIEW_TYPE_FOOTER_START + viewType;
            return wrapViewHolder(footerViews.get((Math.abs(footerIndex))).view);
        } else {
            // Any other type goes to the wrapped adapter with the same parent and type.
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * 封装视图
     *
     * @param view 视图
     * @return ViewHolder对象
     */
    private RecyclerView.ViewHolder wrapViewHolder(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22192, new Class[]{View.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Replaces whatever layout params the view had with MATCH_PARENT width, WRAP_CONTENT
        // height and full span, so the fixed view crosses every column.
        if (staggered) { //瀑布流布局中头脚视图占满整行
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
        }

        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used just to hold
        // the fixed view.
        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
        };
        return viewHolder;
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder   ViewHolder对象
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22193, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fixed views carry their own content, so header positions are not bound.
        if (position < headerViews.size()) { //第一类：Header类型
            return;
        }

        // Wrapped positions are shifted back by the header count, e.g. with 2 headers position 4
        // binds wrapped item 2; footer positions match neither branch and are left as they are.
        if (position >= headerViews.size() && position < headerViews.size() + wrappedAdapter.getItemCount()) {//第二类:BIZ类型
            wrappedAdapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }

    /**
     * 获取Item数目
     */
    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22194, new Class[0], Integer.TYPE);
        // Recomputed on each call from the wrapped adapter's current count: headers + wrapped
        // items + footers.
        return result.isSupported ? ((Integer) result.result).intValue() : headerViews.size() + wrappedAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22195, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Header视图类型管理
        if (isHeaderPosition(position)) {
            // A header's position equals its index in headerViews.
            return headerViews.get(position).viewType;
        }
        // Footer视图
        if (isFooterPosition(position)) {
            // Footer index is the position minus headers and wrapped items, e.g. with 2 headers
            // and 5 items position 8 is footer 1.
            return footerViews.get(position - headerViews.size() - wrappedAdapter.getItemCount()).viewType;
        }
        // 除自定义类型之外的类型
        return wrappedAdapter.getItemViewType(position - headerViews.size());
    }

}
