/*
 * Provides a LinearLayout that shows a pull-up-loading list of product reviews, with a header of
 * clickable label tags and a footer. The host calls setData to store the labels, score, product
 * and review count; loadByType then turns mode into a filter flag, and createAdapter builds a
 * fresh EvaluateListAdapter for that flag. setTags fills the header's tag flow. The adapter is
 * given this view as its network result listener and the main-thread handler, so review-list and
 * useful-vote results come back through onResult and row-state or label messages come back through
 * the handler. Each guarded method first asks PatchProxy and returns early when the proxy reports
 * the call as supported.
 */
package com.mivaro.mobile.pscassistant.evaluate.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.FlowLayout;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagAdapter;
import com.mivaro.mobile.pscassistant.common.custom.view.flowlayout.TagFlowLayout;
import com.mivaro.mobile.pscassistant.common.custom.view.subpage.PullUpLoadListView;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.evaluate.adapter.EvaluateListAdapter;
import com.mivaro.mobile.pscassistant.evaluate.review.AddUsefulTask;
import com.mivaro.mobile.pscassistant.evaluate.review.ReviewListTask;
import com.mivaro.mobile.pscassistant.evaluate.review.UsefulCount;
import com.mivaro.mobile.pscassistant.evaluate.review.UsefulReplyCountTask;
import com.mivaro.mobile.pscassistant.evaluate.customview.EvaluateTag;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaListItemInfo;
import com.mivaro.mobile.pscassistant.evaluate.model.EvaluateProduct;
import com.mivaro.mobile.pscassistant.evaluate.model.EveLuateToplabel;
import com.mivaro.service.ebuy.service.statistics.custom.CustomLogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表视图控件
 */
public class EvaluateListView extends LinearLayout implements SuningNetTask.OnResultListener {
    /**
     * Passed to the PatchProxy.proxy calls in the outer class's guarded methods; each nested class
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //   组件数据区 Start
    private final Activity activity;//宿主activity
    private PullUpLoadListView pullUpListView;//上拉刷新视图
    private EvaluateListAdapter adapter;//数据源适配器

    private View footerView;//低端View
    private View headerView;//头部View
    private TagFlowLayout tagFlowLayout;//自定义标签流式布局控件
    private OnTagClickListener tagClickListener;//标签点击传递listener
    private ArrayList<EvaluateTag> tagItems;//标签数组

    //   组件数据区 End
    //   普通成员区 Start
    //   基本数据区 Start
    private int mode = 0;//根据评论类型来分我区分调用不同的接口
    /**
     * Starts true so the first setData call always loads; setData clears it, and after that only a
     * changed label selection in mode 0 reloads.
     */
    private boolean isOnLoad = true;//标识是否打开该页面后首次加载页面
    private String source;
    private double score;//头部信息：商品评价总体评分
    private EvaluateProduct product;//头部信息：商品数据包括评论总数
    /**
     * Used as the adapter's review count whenever no label is selected or the selected label index
     * is out of range.
     */
    private int count = 0;//头部信息：商品评论标签总体评论数
    //   基本数据区 End
    private List<EveLuateToplabel> labelList = null;//评论各标签数据
    //   普通成员区 End
    //   Handler
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 21245, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (msg.what) {
                // For cases 1 and 3, msg.arg1 is a row position in the adapter; case 1 also
                // redraws that row, while case 3 only sets the state.
                case 1:
                    if (adapter != null) {
                        adapter.setItemState(msg.arg1, 0x10c);
                        adapter.refreshItem(msg.arg1);
                    }
                    break;

                case 3:
                    if (adapter != null) {
                        adapter.setItemState(msg.arg1, 0x10a);
                    }
                    break;
                // Here msg.arg1 is a label index (-1 for none); nothing happens until setData has
                // stored a product.
                case 258:
                    int selectPosition = msg.arg1;
                    if (product != null) {
                        applyLabel(selectPosition, product);
                    }
                    break;
            }
        }
    };

    public EvaluateListView(Activity activity,int mode,String source) {
        super(activity);
        this.source=source;
        this.activity = activity;
        this.mode = mode;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflated with attachToRoot false and then added with MATCH_PARENT params, so the layout
        // fills this view; initViews needs it attached because it looks up child views through
        // this view.
        View rootView = inflater.inflate(R.layout.goods_evaluate_list, this,false);
        addView(rootView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        pullUpListView = (PullUpLoadListView) findViewById(R.id.goodsDetailInfoList);
        if (pullUpListView != null) {
            pullUpListView.setPullLoadEnabled(true);
        }

        // Header and footer are inflated against the inner list view so their layout params
        // resolve, but they are attached only by the addHeaderView and addFooterView calls below.
        footerView = inflater.inflate(R.layout.evaluate_done_footer, pullUpListView.getListView(), false);
        headerView = inflater.inflate(R.layout.header_evaluate_tag_info, pullUpListView.getListView(), false);

        // The tag flow layout lives inside the header, so it is looked up in headerView rather
        // than in this view.
        tagFlowLayout = (TagFlowLayout) headerView.findViewById(R.id.id_flowlayout);

        // Header and footer are added here, before createAdapter sets any adapter on the list.
        pullUpListView.getListView().addHeaderView(headerView);
        pullUpListView.getListView().addFooterView(footerView);
        pullUpListView.getListView().setScrollbarFadingEnabled(true);

        // The empty message and image are what the list shows when it has no review rows.
        pullUpListView.setEmptyMessage(R.string.eva_none);
        pullUpListView.setEmptyImage(R.mipmap.posevaluateempty, R.dimen.public_space_0_5px);

        pullUpListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 21246, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (pullUpListView.getListView().getFirstVisiblePosition() != 0) {
                }
            }
        });
    }


    /**
     * 应用标签 刷新列表
     *
     * @param flag 所选标签序号位置
     */
    private void applyLabel(int flag, EvaluateProduct mProduct) {
        if (PatchProxy.proxy(new Object[]{new Integer(flag), mProduct}, this, changeQuickRedirect, false, 21237, new Class[]{Integer.TYPE, EvaluateProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        // -1 means no label is selected: labelName is cleared and the overall count is used.
        // Otherwise flag must be a valid index into a non-null labelList, because it is not
        // bounds-checked here. Example: flag 2 takes its name and count from labelList.get(2).
        if (flag != -1) {
            mProduct.selectPosition = flag;
            mProduct.labelName = labelList.get(flag).getName();
            refreshAdapter(mProduct, labelList.get(flag).getCount());
        } else {
            mProduct.selectPosition = flag;
            mProduct.labelName = "";
            refreshAdapter(mProduct, count);// 未选择
        }
    }
    /**
     * 刷新评价列表
     *
     * @param product 数据源
     */
    private void refreshAdapter(EvaluateProduct product, int evacount) {
        if (PatchProxy.proxy(new Object[]{product, new Integer(evacount)}, this, changeQuickRedirect, false, 21238, new Class[]{EvaluateProduct.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reuses the current adapter instead of building a new one, so createAdapter must have run
        // first. Product and count are set before reload and refresh so that both calls see the
        // new label.
        adapter.setProduct(product);
        adapter.setEvaCount(evacount);
        adapter.reload();
        adapter.refresh();
    }

    public boolean isOnLoad() {
        return isOnLoad;
    }

    @Override
    public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 21239, new Class[]{SuningNetTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        List<EvaListItemInfo> data;
        // The task's class selects the branch; results from any other task type are ignored.
        if (task instanceof ReviewListTask) {
            // The loading view is hidden for either host base class, on success and on failure
            // alike.
            if (activity instanceof SuningActivity) {
                ((SuningActivity) activity).hideLoadingView();
            } else if (activity instanceof SuningLsyBaseActivity) {
                ((SuningLsyBaseActivity) activity).hideLoadingView();
            }
            if (result.isSuccess()) {
                // Results are dropped when there is no adapter yet or it has been released.
                if (adapter != null && !adapter.isReleased()) {
                    data = (List<EvaListItemInfo>) result.getData();
                    adapter.onDataLoaded(true, data);
                    // The footer is shown only when the page returned rows; a null or empty page
                    // hides it.
                    if (data != null && data.size() > 0) {
                        footerView.setVisibility(VISIBLE);
                    } else {
                        footerView.setVisibility(GONE);
                    }
                }
            } else {
                if (adapter != null && !adapter.isReleased()) {
                    adapter.onDataLoaded(false, null);
                }
            }
            if (activity != null) {
                // Every review-list result, successful or not, is logged under the task-name
                // string resource.
                CustomLogManager.get(activity).collect(task, activity.getResources().getString(R.string.eva_list_task), "");
            }
        } else if (task instanceof AddUsefulTask) {
            if (result.isSuccess()) {
                if (adapter != null && !adapter.isReleased()) {
                    // getDataType carries the row position of the voted review. Only the upper
                    // bound is checked: with 5 rows, position 5 is skipped.
                    int usefulResultPosition = result.getDataType();
                    if (usefulResultPosition < adapter.dataList.size() && adapter.dataList.get(usefulResultPosition) != null) {
                        adapter.dataList.get(usefulResultPosition).setisUserSatisfy(true);
                        adapter.refresh();
                    }
                }
            } else {
                String error = result.getErrorMessage();
                // A toast is shown only for a non-null, non-empty error message; otherwise the
                // failure is silent.
                if (error != null && !"".equals(error)) {
                    ToastUtil.showMessage(activity, error);
                }
            }
        } else if (task instanceof UsefulReplyCountTask) {
            if (result.isSuccess()) {
                if (adapter != null && !adapter.isReleased()) {
                    UsefulCount usefulCount = (UsefulCount) result.getData();
                    // The reviewId field of the result is used directly as the row index into
                    // dataList.
                    int evaNumPos = usefulCount.reviewId;
                    if (evaNumPos < adapter.dataList.size() && adapter.dataList.get(evaNumPos) != null) {
                        adapter.dataList.get(evaNumPos).setSatisfyNum(usefulCount.usefulCount);
                        adapter.dataList.get(evaNumPos).setisDataReady(true);
                        adapter.refresh();
                    }
                }
            } else {
                if (adapter != null && !adapter.isReleased()) {
                    // On failure the row position comes from getDataType, and that row is marked
                    // as no longer requesting before the list is redrawn.
                    int failEvaNumPos = result.getDataType();
                    if (failEvaNumPos < adapter.dataList.size() && adapter.dataList.get(failEvaNumPos) != null) {
                        adapter.dataList.get(failEvaNumPos).setIsrequest(false);
                        adapter.refresh();
                    }
                }
            }
        }
    }

    /**
     * 按照类型获取数据
     *
     * @param type
     * @param product
     */
    private void loadByType(int type, EvaluateProduct product) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), product}, this, changeQuickRedirect, false, 21240, new Class[]{Integer.TYPE, EvaluateProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (type) {
            case 0:
                // In mode 0, a selected label supplies labelName and its own count. Example:
                // selectPosition 1 with 3 labels uses labelList.get(1). If the index is out of
                // range, the overall count is used and labelName is left unchanged.
                if (product != null && product.selectPosition != -1) {
                    if (labelList != null && labelList.size() > product.selectPosition) {
                        product.labelName = labelList.get(product.selectPosition).getName();
                        createAdapter(product, labelList.get(product.selectPosition).getCount(), "total");
                    } else {
                        createAdapter(product, count, "total");
                    }
                } else {
                    createAdapter(product, count, "total");
                }
                break;
            // Modes 1 to 7 each pick a fixed flag and always use the overall count, ignoring any
            // selected label.
            case 1:
                createAdapter(product, count, "good");
                break;
            case 2:
                createAdapter(product, count, "picFlag");
                break;
            case 3:
                createAdapter(product, count, "normal");
                break;
            case 4:
                createAdapter(product, count, "bad");
                break;
            case 5:
                createAdapter(product, count, "again");
                break;
            case 6:
                createAdapter(product, count, "smallVideo");
                break;
            case 7:
                createAdapter(product, count, "install");
                break;
        }
    }

    private void createAdapter(EvaluateProduct product, int count, String flag) {
        if (PatchProxy.proxy(new Object[]{product, new Integer(count), flag}, this, changeQuickRedirect, false, 21241, new Class[]{EvaluateProduct.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old adapter is released before it is replaced, so it cannot keep working with this
        // view's list.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        // The new adapter gets this view as result listener, the handler and the footer view,
        // which is how onResult and handleMessage receive its tasks' results and messages.
        adapter = new EvaluateListAdapter(activity, flag, product, count, score, labelList, this, handler, footerView,source);
        pullUpListView.setAdapter(adapter);
    }

    public void setData(List<EveLuateToplabel> labelList, double score, EvaluateProduct product, int count, List<EvaListItemInfo> evaList) {
        // Runs when the proxy does not take the call and either this is the first load or, in mode
        // 0, the new product's selectPosition differs from the stored one. Example: stored 1, new
        // 2 reloads; stored 1, new 1 is ignored. The fields are stored before loadByType because
        // it reads labelList and count.
        if (!PatchProxy.proxy(new Object[]{labelList, new Double(score), product, new Integer(count), evaList}, this, changeQuickRedirect, false, 21243, new Class[]{List.class, Double.TYPE, EvaluateProduct.class, Integer.TYPE, List.class}, Void.TYPE).isSupported && (isOnLoad || (mode == 0 && this.product != null && product != null && this.product.selectPosition != product.selectPosition))) {
            isOnLoad = false;
            this.labelList = labelList;
            this.score = score;
            this.product = product;
            this.count = count;
            loadByType(mode, this.product);
        }
    }
    public void setTags(ArrayList<EvaluateTag> tagList, int position, OnTagClickListener listener) {
        if (PatchProxy.proxy(new Object[]{tagList, new Integer(position), listener}, this, changeQuickRedirect, false, 21244, new Class[]{ArrayList.class, Integer.TYPE, OnTagClickListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // The listener is stored before the tag adapter is set, because getView checks it when it
        // builds each tag's click handlers.
        this.tagClickListener = listener;
        tagItems = tagList;
        // position is the index of the selected tag, which EvaluateTagAdapter compares against
        // each tag it builds.
        EvaluateTagAdapter tagAdapter = new EvaluateTagAdapter(tagList,position);
        tagFlowLayout.setAdapter(tagAdapter);
    }
    protected interface OnTagClickListener {
        /**
         *
         * @param position tag在列表中的位置
         */
        public void onClick(int position);
    }
    /**
     * Builds one view per tag for the header flow layout, marking the tag at the stored position
     * as selected.
     */
    private class EvaluateTagAdapter extends TagAdapter<EvaluateTag> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Index of the selected tag, fixed when the adapter is built; it is separate from the
         * per-tag position parameter of getView.
         */
        private int position;
        public EvaluateTagAdapter(List data,int position) {
            super(data);
            this.position = position;
        }

        @Override
        public View getView(FlowLayout parent, final int position, EvaluateTag tag) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(position), tag}, this, EvaluateTagAdapter.changeQuickRedirect, false, 21247, new Class[]{FlowLayout.class, Integer.TYPE, EvaluateTag.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            View tagView = inflater.inflate(R.layout.item_evaluate_tag_info, parent, false);
            TextView tvBelow = (TextView) tagView.findViewById(R.id.tv_evaluate_tag_below);
            TextView tvAbove = (TextView) tagView.findViewById(R.id.tv_evaluate_tag_above);

            StringBuilder sbTag = new StringBuilder();
            // The label is built from the text currently held in the tag's name and count views,
            // joined by the left and right string resources.
            String tagText1 = tag.nameView.getText().toString();
            String tagText2 = tag.countView.getText().toString();

            sbTag.append(tagText1 + activity.getString(R.string.left) + tagText2 + activity.getString(R.string.right));

            tvBelow.setText(sbTag.toString());
            // Click handlers are attached only if a listener was set before this view was built;
            // both text views report the same tag index.
            if (tagClickListener != null) {
                tvBelow.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21248, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        tagClickListener.onClick(position);
                    }
                });
            }

            tvAbove.setText(sbTag.toString());
            if (tagClickListener != null) {
                tvAbove.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21249, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        tagClickListener.onClick(position);
                    }
                });
            }
            // Only the selected tag shows tvAbove over tvBelow; every other tag hides it, so it
            // shows only tvBelow.
            if (this.position == position) {
                tvAbove.setVisibility(VISIBLE);
            } else {
                tvAbove.setVisibility(GONE);
            }
            return tagView;
        }
    }
}
