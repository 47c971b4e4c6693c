/*
 * A sort bar, inflated from layout_sort_view, with tabs for listing order (上架), sales, price and
 * recommend plus a filter button. onClick updates the views' selected states and three flags, then
 * refreshSortState reads those states, recolours the tabs, sets the price arrow and reports
 * exactly one event to the SortListener. Selection is kept in the views' isSelected values, and
 * refreshSortState acts on the first selected tab in a fixed order, so a tab left selected by an
 * earlier click can lose to a later one or win over it. Without a listener from setOnSortListener,
 * only the visuals change.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

public class PSortView extends LinearLayout implements View.OnClickListener {
    /**
     * Checked by every PatchProxy.proxy call in this class; when a redirect reports isSupported,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout sortContainer;
    private TextView recommendText;
    private LinearLayout priceSortLayout;
    private TextView allSortText;
    private TextView salesVolumeSortText;
    private TextView priceSortText;
    private ImageView priceSortIcon;
    /**
     * Flipped on each price click and set back to false by the listing, sales and filter clicks,
     * so the first price click after one of those always reports ascending.
     */
    private boolean priceSortAscending = false;
    /**
     * Reported to onAllSortSelected and onRecommendSelected. A listing click reports the current
     * value and only then clears it, so the first listing click reports true and repeated ones
     * report false until sales, recommend, price or filter sets it true again.
     */
    private boolean sortCommonFlag = true;// 上架默认排序
    /**
     * Same pattern for sales: the first sales click reports true, repeats report false. Listing,
     * price and filter set it back to true, but a recommend click leaves it as it is.
     */
    private boolean sortSalesFlag = true;// 销量默认排序
    private Context context;
    private TextView selectText;
    /**
     * May be null; refreshSortState checks it before each callback.
     */
    private SortListener listener;

    /**
     * Each boolean callback receives the flag value at the moment of the click, as traced in
     * onClick.
     */
    public interface SortListener {
        void onAllSortSelected(boolean flag);

        void onSalesSortSelected(boolean flag);

        void onPriceSortSelected(boolean ascending);

        void onRecommendSelected(boolean flag);

        void onSelectClicked();
    }

    public PSortView(Context context) {
        super(context);
        initView(context);
    }

    public PSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void hideRecommend() {
        // Only hides the recommend tab; its selected state is left unchanged, so a recommend tab
        // that is already selected still counts in refreshSortState.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22110, new Class[0], Void.TYPE).isSupported && this.recommendText != null) {
            this.recommendText.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22111, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Stored first because setHighlightTextColor, reached through bindViews, reads the
            // colour resources through this field.
            this.context = context;
            // Inflated with no parent, so the layout's own root params are not applied; lp gives
            // it full width and content height inside this LinearLayout.
            this.sortContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_sort_view, null);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            this.sortContainer.setLayoutParams(lp);
            addView(this.sortContainer);
            // bindViews must run before bindClickListeners, which attaches this view as listener
            // to the fields bindViews fills.
            bindViews();
            bindClickListeners();
        }
    }

    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22112, new Class[0], Void.TYPE).isSupported) {
            this.recommendText = (TextView) this.sortContainer.findViewById(R.id.tv_recommend);
            this.recommendText.setVisibility(View.VISIBLE);
            this.priceSortLayout = (LinearLayout) this.sortContainer.findViewById(R.id.ll_price_sort);
            this.allSortText = (TextView) this.sortContainer.findViewById(R.id.tv_all_sort);
            this.salesVolumeSortText = (TextView) this.sortContainer.findViewById(R.id.tv_sales_volume_sort);
            this.priceSortText = (TextView) this.sortContainer.findViewById(R.id.tv_price_sort);
            this.priceSortIcon = (ImageView) this.sortContainer.findViewById(R.id.iv_price_sort);
            this.selectText = (TextView) this.sortContainer.findViewById(R.id.tv_select);
            // Only the text colour changes; allSortText is not marked selected, so until the first
            // click refreshSortState would find no selected tab.
            setHighlightTextColor(this.allSortText);// 默认高亮上架排序
        }
    }

    private void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22113, new Class[0], Void.TYPE).isSupported) {
            this.priceSortLayout.setOnClickListener(this);
            this.allSortText.setOnClickListener(this);
            this.salesVolumeSortText.setOnClickListener(this);
            this.selectText.setOnClickListener(this);
            this.recommendText.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22114, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Clicks from views with any other id fall through and change nothing.
            switch (v.getId()) {
                case R.id.tv_all_sort:// 上架
                    this.priceSortAscending = false;
                    this.sortSalesFlag = true;
                    this.allSortText.setSelected(true);
                    this.priceSortLayout.setSelected(false);
                    this.salesVolumeSortText.setSelected(false);
                    // refreshSortState runs before sortCommonFlag is cleared, so this click
                    // reports the old value: true when coming from another tab, false on a repeat
                    // listing click.
                    refreshSortState();
                    this.sortCommonFlag = false;
                    break;
                case R.id.tv_sales_volume_sort:// 销量排序
                    this.sortCommonFlag = true;
                    this.priceSortAscending = false;
                    this.salesVolumeSortText.setSelected(true);
                    this.priceSortLayout.setSelected(false);
                    this.allSortText.setSelected(false);
                    // As with listing order, the sales flag is reported first and cleared
                    // afterwards, so only a repeat sales click reports false.
                    refreshSortState();
                    this.sortSalesFlag = false;
                    break;
                case R.id.tv_recommend:// 推荐.
                    // This is the only click that clears every other tab, including the filter
                    // button, so the recommend branch is sure to be reached; sortCommonFlag is set
                    // true just before, so onRecommendSelected always receives true.
                    this.sortCommonFlag = true;
                    this.priceSortAscending = false;
                    this.recommendText.setSelected(true);
                    this.allSortText.setSelected(false);
                    this.priceSortLayout.setSelected(false);
                    this.salesVolumeSortText.setSelected(false);
                    this.selectText.setSelected(false);
                    refreshSortState();
                    break;
                case R.id.ll_price_sort:// 价格排序
                    this.sortCommonFlag = true;
                    this.sortSalesFlag = true;
                    this.priceSortLayout.setSelected(true);
                    this.allSortText.setSelected(false);
                    this.salesVolumeSortText.setSelected(false);
                    // Example: starting from false, the first price click makes it true (up arrow,
                    // onPriceSortSelected(true)), the next makes it false (down arrow), and so on
                    // while price stays selected.
                    this.priceSortAscending = !this.priceSortAscending;
                    refreshSortState();
                    break;
                case R.id.tv_select:// 筛选
                    this.priceSortAscending = false;
                    this.sortCommonFlag = true;
                    this.sortSalesFlag = true;
                    // Neither the recommend tab nor the price text is cleared here, but the filter
                    // button is checked before recommend in refreshSortState, so onSelectClicked
                    // is still reported.
                    this.selectText.setSelected(true);
                    this.priceSortLayout.setSelected(false);
                    this.allSortText.setSelected(false);
                    this.salesVolumeSortText.setSelected(false);
                    refreshSortState();
                    break;
            }

        }
    }

    private void refreshSortState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22115, new Class[0], Void.TYPE).isSupported) {
            boolean allSelected = this.allSortText.isSelected();
            boolean salesSelected = this.salesVolumeSortText.isSelected();
            boolean priceSelected = this.priceSortText.isSelected();
            boolean selectSelected = this.selectText.isSelected();
            boolean recommendSelected = this.recommendText.isSelected();
            // Checks run in the order listing, sales, price, filter, recommend and only the first
            // match acts, so one call reports at most one callback and reports nothing when no tab
            // is selected.
            if (allSelected) {
                setNormalTextColor(this.salesVolumeSortText);
                setNormalTextColor(this.priceSortText);
                setNormalTextColor(this.selectText);
                setNormalTextColor(this.recommendText);
                setHighlightTextColor(this.allSortText);
                // icon_price_no clears the arrow whenever a tab other than price is shown as
                // active.
                this.priceSortIcon.setImageResource(R.mipmap.icon_price_no);
                if (this.listener != null) {
                    this.listener.onAllSortSelected(this.sortCommonFlag);
                }
            } else if (salesSelected) {
                setNormalTextColor(this.allSortText);
                setNormalTextColor(this.priceSortText);
                setNormalTextColor(this.selectText);
                setNormalTextColor(this.recommendText);
                setHighlightTextColor(this.salesVolumeSortText);
                this.priceSortIcon.setImageResource(R.mipmap.icon_price_no);
                if (this.listener != null) {
                    this.listener.onSalesSortSelected(this.sortSalesFlag);
                }
            } else if (priceSelected) {
                setHighlightTextColor(this.priceSortText);
                if (this.priceSortAscending) {
                    this.priceSortIcon.setImageResource(R.mipmap.icon_price_up);
                } else {
                    this.priceSortIcon.setImageResource(R.mipmap.icon_price_down);
                }
                if (this.listener != null) {
                    this.listener.onPriceSortSelected(this.priceSortAscending);
                }
                setNormalTextColor(this.allSortText);
                setNormalTextColor(this.salesVolumeSortText);
                setNormalTextColor(this.selectText);
                setNormalTextColor(this.recommendText);
            } else if (selectSelected) {
                // The filter branch leaves colours and the price arrow as they were and only
                // notifies the listener.
                if (this.listener != null) {
                    this.listener.onSelectClicked();
                }
            } else if (recommendSelected) {
                setNormalTextColor(this.salesVolumeSortText);
                setNormalTextColor(this.priceSortText);
                setNormalTextColor(this.selectText);
                setNormalTextColor(this.allSortText);
                setHighlightTextColor(this.recommendText);
                this.priceSortIcon.setImageResource(R.mipmap.icon_price_no);
                if (this.listener != null) {
                    this.listener.onRecommendSelected(this.sortCommonFlag);
                }
            }
        }
    }

    private void setNormalTextColor(TextView textView) {
        if (!PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 22116, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            // Both colour helpers read resources through the context stored in initView and need
            // it to be non-null.
            textView.setTextColor(this.context.getResources().getColor(R.color.pub_color_444444));
        }
    }

    private void setHighlightTextColor(TextView textView) {
        if (!PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 22117, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            textView.setTextColor(this.context.getResources().getColor(R.color.pub_color_ff8a00));
        }
    }

    public void resetSort() {
        // Recolours the bar to show sales as active and clears the price arrow, but leaves the
        // selected states, the three flags and the listener alone, so the next click's
        // refreshSortState decides what is actually active.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22118, new Class[0], Void.TYPE).isSupported) {
            setNormalTextColor(this.allSortText);
            setNormalTextColor(this.priceSortText);
            setNormalTextColor(this.selectText);
            setHighlightTextColor(this.salesVolumeSortText);
            this.priceSortIcon.setImageResource(R.mipmap.icon_price_no);
        }
    }

    public void setOnSortListener(SortListener listener) {
        this.listener = listener;
    }
}
