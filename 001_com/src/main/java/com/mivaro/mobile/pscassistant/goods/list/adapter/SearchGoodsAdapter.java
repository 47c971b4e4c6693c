/*
 * Drives a RecyclerView list of product search results, turning each ProductListBean into one row.
 * The row shows its name, label chips, label images, picture, features, ratings, shipping and
 * store text, and a price or stock-status area. The adapter keeps a single goodsList that
 * replaceGoods, appendGoods and clearGoods change in place before redrawing the whole list.
 * onCreateViewHolder and onBindViewHolder hand off to createGoodsViewHolder and bindViewHolder,
 * and bindViewHolder picks bindPrice or bindUnavailablePrice from the stock status. Click handlers
 * report statistics through fillStatisticsParams, then call the add-to-cart listeners or open the
 * product detail page.
 */
package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.common.utils.TimesUtils;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductListBean;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.list.ui.PlatformGoodsListFragment;
import com.mivaro.mobile.pscassistant.goods.list.view.customview.LabelFlowLayout;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsHelper;
import com.mivaro.mobile.pscassistant.goods.searchstatistics.SearchStatisticsInfo;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Most methods begin with a PatchProxy.proxy call. When that call reports isSupported, the method
 * skips its own body, and a method that returns a value returns result.result instead.
 */
public class SearchGoodsAdapter  extends RecyclerView.Adapter{

    /**
     * Static, so every adapter instance shares it. It is passed to each PatchProxy.proxy call in
     * this class and in the anonymous click listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    /**
     * The constructor replaces this empty list with the caller's list, so it only matters if that
     * assignment is removed.
     */
    private List<ProductListBean> goodsList=new ArrayList();

    private LayoutInflater inflater;

    /**
     * Optional price-tap callback set through setListener. The price click handler checks it for
     * null, so leaving it unset makes price taps only report statistics.
     */
    private OnAddToCartListener listener;
    /**
     * Add-cart callback supplied by the constructor. The add-cart click handler calls it with no
     * null check.
     */
    private PlatformGoodsListFragment.AddCartListener clickListener;

    /**
     * Keeps the caller's list object itself, so the later clear/addAll calls also change the list
     * the caller holds.
     */
    public SearchGoodsAdapter(Context context, List<ProductListBean> goodsList,   PlatformGoodsListFragment.AddCartListener clickListener) {
        this.context = context;
        this.goodsList = goodsList;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the shared list, then copies the new items into it, so the list object keeps its
     * identity while its contents are replaced.
     */
    public void replaceGoods(List<ProductListBean> goodsList) {
        if(!PatchProxy.proxy(new Object[]{goodsList}, this, changeQuickRedirect, false, 21613, new Class[]{List.class}, Void.TYPE).isSupported){
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            notifyDataSetChanged();
        }

    }

    /**
     * Empties the list, and getItemCount then reports 0.
     */
    public void clearGoods() {
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21614, new Class[0], Void.TYPE).isSupported){
            this.goodsList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the items at the end, but still redraws every row rather than only the inserted range.
     */
    public void appendGoods(List<ProductListBean> goodsList) {
        if(!PatchProxy.proxy(new Object[]{goodsList}, this, changeQuickRedirect, false, 21615, new Class[]{List.class}, Void.TYPE).isSupported){
            this.goodsList.addAll(goodsList);
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the live list, not a copy. Changing it without a notify call leaves the displayed
     * rows out of step.
     */
    public List<ProductListBean> getGoods() {
        return goodsList;
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    public GoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent,viewType}, this, changeQuickRedirect, false, 21616, new Class[]{ViewGroup.class,int.class}, GoodsViewHolder.class);
        if(!result.isSupported){
            // Inflated with a null parent, so the layout_* attributes on the item root are not
            // turned into LayoutParams at inflation time.
            return new GoodsViewHolder(inflater.inflate(R.layout.item_search_goods,null));
        }
        return (GoodsViewHolder) result.result;
    }

    /**
     * Holders are recycled, so every branch below must set both the shown and hidden state of its
     * views. Otherwise a row would keep text, chips or visibility from the product it showed
     * before.
     */
    public void bindViewHolder(final GoodsViewHolder holder, int position) {

        // Stops early when the list is null or empty, so position is only used to index a
        // non-empty list.
        if (PatchProxy.proxy(new Object[]{holder,position}, this, changeQuickRedirect, false, 21617, new Class[]{GoodsViewHolder.class,int.class}, Void.TYPE).isSupported
                || goodsList==null || goodsList.size()==0)return;

        final ProductListBean currentBean = goodsList.get(position);
        // Runs before the null check, so a null item hides the four label images but leaves every
        // other view as its previous binding left it.
        hideLabels(holder);

        if (currentBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(currentBean.getCmmdtyName())) {
            String goodsName = currentBean.getCmmdtyName();
            holder.nameText.setText(goodsName);
        } else {
            holder.nameText.setText("");
        }

        List<ProductListBean.TagVo> tags = currentBean.getGoodsTagList();
        List<ProductListBean.TagVo> explosiveLabel = currentBean.getExplosiveTagList();
        // The three chip containers get children inflated into them below, so they are emptied
        // first to stop chips piling up across rebinds.
        holder.labelFlow.removeAllViews();
        holder.actLabelFlow.removeAllViews();
        holder.coreLabelLayout.removeAllViews();
        List<ProductListBean.KernelVo>  cmmdtyCoreParams = currentBean.getCmmdtyCoreParams();
        // Core parameters are added while the running total of value lengths stays at or below 20.
        // For values of length 8, 9 and 6, the totals are 8, 17 and 23, so the first two are shown
        // and the loop stops at the third. If the first value alone exceeds 20, the whole strip is
        // hidden and the name gets two lines instead of one.
        if(cmmdtyCoreParams!=null&&!cmmdtyCoreParams.isEmpty()){
            holder.coreLabelLayout.setVisibility(View.VISIBLE);
            holder.nameText.setMaxLines(1);
            int length=0;
            LinearLayout llView = null;
            for (int i = 0; i < cmmdtyCoreParams.size(); i++) {
                length=length+cmmdtyCoreParams.get(i).getAttrValue().length();
                if(length>20){
                    if(i==0){
                        holder.coreLabelLayout.setVisibility(View.GONE);
                        holder.nameText.setMaxLines(2);
                    }
                    break;
                }
                // With attachToRoot true, inflate returns the container rather than the new view.
                // The new view is therefore read back as the container's last child; the same
                // pattern is used for every chip below.
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_core_label, holder.coreLabelLayout, true);
                llView = (LinearLayout) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                ((TextView) llView.findViewById(R.id.p_name)).setText(cmmdtyCoreParams.get(i).getAttrName());
                ((TextView) llView.findViewById(R.id.p_value)).setText(cmmdtyCoreParams.get(i).getAttrValue());
            }
        }else{
            holder.coreLabelLayout.setVisibility(View.GONE);
            holder.nameText.setMaxLines(2);
        }

        List<ProductListBean.TagVo> actTag = currentBean.getActTagList();
        // Adds one activity chip per entry. Entries are not null-checked, unlike the tag list
        // below.
        if (actTag != null && actTag.size() > 0) {
            holder.actLabelFlow.setVisibility(View.VISIBLE);
            for (int i = 0; i < actTag.size(); i++) {
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_act_label, holder.actLabelFlow, true);
                TextView tv = (TextView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                tv.setText(actTag.get(i).getTagContent());
            }
        } else {
            holder.actLabelFlow.setVisibility(View.GONE);
        }


        boolean flag=false;
        String cyFlag = currentBean.getCyFlag();
        // A cyFlag of "1" adds a fixed-text chip ahead of the tag chips and records in flag that
        // the flow has content.
        if ("1".equals(cyFlag)) {
            flag = true;
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_label, holder.labelFlow, true);
            TextView tv = (TextView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
            tv.setText("已出样");

        }

        // A non-empty tag list makes the flow visible even if every tag is skipped for empty
        // content. An empty list keeps it visible only if the fixed chip was added. A null list
        // hides it even when that chip exists, and only the online-sale check further down can
        // show it again.
        if (tags != null) {
            if (GeneralUtils.isNotNullOrZeroSize(tags) ) {
                for (int i = 0; i < tags.size(); i++) {
                    ProductListBean.TagVo itemTag = tags.get(i);
                    if (GeneralUtils.isNotNull(itemTag) && !TextUtils.isEmpty(itemTag.getTagContent()) ) {
                        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_label, holder.labelFlow, true);
                        TextView tv = (TextView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                        tv.setText(itemTag.getTagContent());
                    }
                }
                holder.labelFlow.setVisibility(View.VISIBLE);
            } else {
                if(flag){
                    holder.labelFlow.setVisibility(View.VISIBLE);
                }else{
                    holder.labelFlow.setVisibility(View.GONE);
                }
            }
        } else {
            holder.labelFlow.setVisibility(View.GONE);
        }


        // Each tag's displayStyle picks one of four image slots. Styles other than 1 to 4 are
        // ignored, and a later tag with the same style overwrites the earlier one's image.
        if (explosiveLabel != null && GeneralUtils.isNotNullOrZeroSize(explosiveLabel)) {
            for (int i = 0; i < explosiveLabel.size(); i++) {
                ProductListBean.TagVo itemTag = explosiveLabel.get(i);
                if (GeneralUtils.isNotNull(itemTag)) {
                    int displayStyle = itemTag.getDisplayStyle();
                    String tagContent = itemTag.getTagContent();
                    if (displayStyle == 1) {
                        loadTagImage(holder.labelImage1, tagContent);
                    } else if (displayStyle == 2) {
                        loadTagImage(holder.labelImage2, tagContent);
                    } else if (displayStyle == 3) {
                        loadTagImage(holder.labelImage3, tagContent);
                    } else if (displayStyle == 4) {
                        loadTagImage(holder.labelImage4, tagContent);
                    }
                }
            }

        }

        // An online-sale flag of "0" appends a fixed-text chip and forces the flow visible,
        // overriding the hidden state that may have been set above. The flag is stored as the
        // chip's view tag.
        if ("0".equals(currentBean.getOnlineSaleFlag())) {
            holder.labelFlow.setVisibility(View.VISIBLE);
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_label, holder.labelFlow, true);
            TextView tv = (TextView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
            tv.setText("精选");
            tv.setTag(currentBean.getOnlineSaleFlag());

        }
        // Only the first image URL is used, rewritten into a 200 by 200 variant. With no images,
        // the default drawable is set explicitly so a recycled row does not keep the previous
        // product's picture.
        if (currentBean.getImageUrlList() != null && currentBean.getImageUrlList().size() > 0) {
            String imageUrl = currentBean.getImageUrlList().get(0);
            imageUrl = ImageURIBuilder.getSpellImageUrl(imageUrl, "200", "200");
            holder.imageGoods.setTag(imageUrl);

            ActivityStack.getInstance().loadImageWithPlaceholder(context, imageUrl, holder.imageGoods, R.mipmap.default_backgroud, R.mipmap.default_backgroud);

        }else{
            holder.imageGoods.setImageResource(R.mipmap.default_backgroud);
        }

        // Joins the characteristics with " | " and no trailing separator. For example,
        // ["a","b","c"] becomes "a | b | c".
        if (GeneralUtils.isNotNullOrZeroSize(currentBean.getCharacteristicList())) {

            String  feature = "";
            for (int i = 0; i < currentBean.getCharacteristicList().size(); i++) {
                if (i == currentBean.getCharacteristicList().size() - 1) {
                    feature += currentBean.getCharacteristicList().get(i);
                } else {
                    feature += currentBean.getCharacteristicList().get(i) + " | ";
                }
            }
            holder.featureText.setText(feature);
            holder.featureText.setVisibility(View.VISIBLE);
        } else {
            holder.featureText.setText("");
            holder.featureText.setVisibility(View.GONE);
        }

        // Either part may be empty. With both missing, the row shows just the three-space
        // separator; with only a count, the text ends in three spaces.
        String theCount = "";
        if (!TextUtils.isEmpty(currentBean.getPraiseCount())) {
            theCount = currentBean.getPraiseCount() + context.getString(R.string.good_eva_count);
        }

        String theRate = "";
        if (!TextUtils.isEmpty(currentBean.getPraiseRate())) {
            theRate = context.getString(R.string.eval_good_eva) + currentBean.getPraiseRate();
        }
        holder.evaluateText.setText(theCount + "   " + theRate);
        String shippingTime = "";
        // A shipping time is formatted and placed between two string resources. Without one, a
        // default estimate string is used instead.
        if (!TextUtils.isEmpty(currentBean.getShippingTime())) {

            shippingTime = context.getString(R.string.mst_service_expect) + TimesUtils.getTimeFormater1(currentBean.getShippingTime())  + context.getString(R.string.mst_service);
        } else {
            shippingTime = context.getString(R.string.mst_service_estimate_default);
        }
        // The supplier name decides between three layouts: an icon before the goods name, a
        // shortened name plus shipping time, or the full name plus shipping time. With no supplier
        // name, only the shipping time is shown.
        if (!TextUtils.isEmpty(currentBean.getSupplierName())) {


            String storeName = currentBean.getSupplierName();
            // When the name contains this fixed marker, the supplier name is not shown. An icon
            // goes in front of the goods name, and the store line carries only the shipping time.
            if (storeName.contains("苏宁自营")) {
                // The two "xy" characters are a placeholder that the ImageSpan at indices 0 to 2
                // draws over. This reads nameText, so it must run after the name was set above.
                storeName = "xy" + "  " + holder.nameText.getText().toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(storeName);

                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zi_ying);
                // The icon is sized from two dimension resources rather than its intrinsic size,
                // so it lines up with the text height.
                drawable.setBounds(0, 0, context.getResources().getDimensionPixelSize(R.dimen.public_space_56px), context.getResources().getDimensionPixelSize(R.dimen.public_space_32px));
                //ImageSpan 的第二个参数可选，ALIGN_BASELINE表示与文本基线对齐，默认即为ALIGN_BOTTOM
                ImageSpan imageSpan = new ImageSpan(drawable);
                builder.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.nameText.setText(builder);
                holder.storeNameText.setText(shippingTime);
            }else if (storeName.length() > 7) {
                storeName = storeName.substring(0, 6);
                holder.storeNameText.setText(storeName + "... " + shippingTime);
            } else {
                holder.storeNameText.setText(storeName + " " + shippingTime);


            }
        } else {
            holder.storeNameText.setText(shippingTime);
        }


        // The listed status codes get the unavailable styling with the bean's status message. Any
        // other code, or an empty status, goes through the normal price binding.
        String stockStatus = currentBean.getStockStatus();

        if (!TextUtils.isEmpty(stockStatus)) {

            switch (stockStatus) {

                case "01":
                case "02":
                case "04":
                case "06":
                case "07":
                case "08":
                case "09":
                case "10":
                    bindUnavailablePrice(holder,currentBean);

                    break;

                default:
                    bindPrice(holder,currentBean);
                    break;
            }

        } else {
            bindPrice(holder,currentBean);
        }
        // Combination products get no price click handler. The null listener clears any handler
        // left from an earlier binding of this holder.
        if("1".equals(currentBean.getCombinationFlag())){
            holder.priceText.setOnClickListener(null);
        }else {
            holder.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21625, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.PRICE_CLICK);
                        if(listener!=null){
                            // Passes the supplier code as the productType argument of the listener
                            // interface.
                            listener.onAddToCart(currentBean.getPartNumber(), currentBean.getSupplierCode(), currentBean.getRetailPrice());

                        }
                    }

                }
            });
        }
        // Rebound on every bind, so the handler always captures the current bean and holder.
        holder.addCartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21626, new Class[]{View.class}, Void.TYPE).isSupported) {
                    clickListener.onAddCart(currentBean,holder.imageGoods);
                    // The reported position is the bind-time position plus one, not the holder's
                    // current adapter position.
                    StatisticsToolsUtil.setClickEvent(fillStatisticsParams(ClickEventIds.ADD_CART_CLICK,currentBean.getPartNumber(),currentBean.getSupplierCode(),position));

                }
            }
        });

        // Reports the click, collects keyword and tracking data from the hosting activity when
        // possible, then opens the product detail.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21627, new Class[]{View.class}, Void.TYPE).isSupported) {
                    StatisticsToolsUtil.setClickEvent(fillStatisticsParams(ClickEventIds.ITEM_CLICK,currentBean.getPartNumber(),currentBean.getSupplierCode(),position));


                    String keyWord= "";
                    IntentNavigator navigator = new IntentNavigator(context);

                    // Keyword and search tracking are available only when the adapter's context is
                    // an MSTGoodsListActivity. Otherwise the detail page opens with an empty
                    // keyword.
                    if(context!=null && context instanceof MSTGoodsListActivity){
                        MSTGoodsListActivity    mstGoodsListActivity = (MSTGoodsListActivity) context;
                        if(mstGoodsListActivity!=null){
                            keyWord= mstGoodsListActivity.getKeyword();
                            mstGoodsListActivity.reportPause();
                            try {
                                // Uses the live adapter position plus one, unlike the bind-time
                                // position in the statistics above. The last argument is "0" for
                                // the all-zero supplier code and "1" otherwise. Any exception is
                                // swallowed so navigation still happens.
                                mstGoodsListActivity.trackSearchClick(""+(holder.getAdapterPosition()+1),currentBean.getPartNumber(),currentBean.getSupplierCode(),"0000000000".equals(currentBean.getSupplierCode())?"0":"1");
                            }catch (Exception e){

                            }
                        }
                    }
                    // Runs whatever the context type, with the literal "B2b" as the first
                    // argument.
                    navigator.openProductDetail("B2b",  currentBean.getPartNumber(), currentBean.getSupplierCode(),keyWord);

                }
            }
        });
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((GoodsViewHolder) holder, position);
    }

    /**
     * Uses the position as the id, so ids follow positions rather than products.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reports 0 for a null or empty list, which keeps bindViewHolder from being asked for rows
     * when there is no data.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21618, new Class[0], Integer.TYPE);
        if(!result.isSupported){
            return goodsList==null||goodsList.size()<=0?0:goodsList.size();
        }
        return (Integer) result.result;
    }

    /**
     * Caches every child view of the row once per holder so binding does not repeat findViewById
     * lookups.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView imageGoods;
        ImageView labelImage1;
        ImageView labelImage2;
        ImageView labelImage3;
        ImageView labelImage4;
        LinearLayout statusLayout;
        TextView statusText;
        TextView nameText;
        TextView featureText;
        TextView priceText;
        LinearLayout itemLayout;
        TextView storeNameText;
        TextView evaluateText;
        LabelFlowLayout labelFlow;
        LabelFlowLayout actLabelFlow;
        ImageView addCartImage;
        LinearLayout coreLabelLayout;

        public GoodsViewHolder(final View view) {
            super(view);
            imageGoods = (ImageView) view.findViewById(R.id.iv_goods);
            labelImage1 = (ImageView) view.findViewById(R.id.iv_label1);
            labelImage2 = (ImageView) view.findViewById(R.id.iv_label2);
            labelImage3 = (ImageView) view.findViewById(R.id.iv_label3);
            labelImage4 = (ImageView) view.findViewById(R.id.iv_label4);
            statusLayout = (LinearLayout) view.findViewById(R.id.ll_status);
            statusText = (TextView) view.findViewById(R.id.tv_goods_status);
            nameText = (TextView) view.findViewById(R.id.tv_goods_name);
            featureText = (TextView) view.findViewById(R.id.tv_goods_feature);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_list_view);
            storeNameText = (TextView) view.findViewById(R.id.tv_store_name);
            evaluateText = (TextView) view.findViewById(R.id.tv_goods_evaluate);
            labelFlow = (LabelFlowLayout) view.findViewById(R.id.fl_label);
            actLabelFlow = (LabelFlowLayout) view.findViewById(R.id.actLabel);
            addCartImage  = (ImageView) view.findViewById(R.id.iv_add_cart);
            coreLabelLayout= (LinearLayout) view.findViewById(R.id.core_label);
        }

    }

    /**
     * Resets the four image label slots. loadTagImage shows again only the slots that the current
     * product's tags use.
     */
    private void hideLabels(GoodsViewHolder holder) {
        if(!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 21619, new Class[]{GoodsViewHolder.class}, Void.TYPE).isSupported){
            holder.labelImage1.setVisibility(View.GONE);
            holder.labelImage2.setVisibility(View.GONE);
            holder.labelImage3.setVisibility(View.GONE);
            holder.labelImage4.setVisibility(View.GONE);
        }
    }

    //加载标签图标
    private void loadTagImage(ImageView targetImage,String tagContent) {
        // An empty tag content hides the slot. Otherwise the content is treated as an image URL,
        // rewritten to a 200 by 200 variant and loaded into the slot.
        if(!PatchProxy.proxy(new Object[]{targetImage,tagContent}, this, changeQuickRedirect, false, 21620, new Class[]{ImageView.class,String.class}, Void.TYPE).isSupported){
            if (!TextUtils.isEmpty(tagContent)) {
                targetImage.setVisibility(View.VISIBLE);
                String image = tagContent;
                image = ImageURIBuilder.getImageUrl(image, "200", "200");
                ActivityStack.getInstance().loadImage(context, image, targetImage);
            } else {
                targetImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A price present gives normal colours, a visible price and the add-cart button. With no
     * price, the status area shows the no-price string, the text is greyed and both the price and
     * add-cart are hidden. The price text is still written in that case but not shown.
     */
    private void bindPrice(GoodsViewHolder holder, ProductListBean currentBean ) {
        if (!PatchProxy.proxy(new Object[]{holder,currentBean }, this, changeQuickRedirect, false, 21621, new Class[]{GoodsViewHolder.class,ProductListBean.class}, Void.TYPE).isSupported) {
            bindPriceIcon(holder, currentBean);

            if (!TextUtils.isEmpty(currentBean.getRetailPrice())) {
                holder.statusLayout.setVisibility(View.GONE);
                holder.addCartImage.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.pub_color_F23800));
                holder.priceText.setText(context.getResources().getString(R.string.global_yuan) + StringUtil.formatPrice(currentBean.getRetailPrice()));
            } else {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.addCartImage.setVisibility(View.GONE);
                holder.statusText.setText(context.getString(R.string.havent_price));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
                holder.priceText.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
                holder.priceText.setVisibility(View.GONE);
                holder.priceText.setText(context.getResources().getString(R.string.global_yuan) + StringUtil.formatPrice(currentBean.getRetailPrice()));
            }
        }

    }

    /**
     * Used for the unavailable stock codes. It always shows the status area with the bean's
     * message and hides add-cart, and it shows the price only when one exists.
     */
    private void bindUnavailablePrice(GoodsViewHolder holder, ProductListBean currentBean) {
        if (PatchProxy.proxy(new Object[]{holder,currentBean }, this, changeQuickRedirect, false, 21622, new Class[]{GoodsViewHolder.class,ProductListBean.class}, Void.TYPE).isSupported) {
            return;
        }

        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.addCartImage.setVisibility(View.GONE);
        holder.statusText.setText(currentBean.getStockStatusMsg());
        holder.nameText.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
        holder.priceText.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
        bindPriceIcon(holder, currentBean);
        if (!TextUtils.isEmpty(currentBean.getRetailPrice())) {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(context.getResources().getString(R.string.global_yuan) + StringUtil.formatPrice(currentBean.getRetailPrice()));
        } else {
            holder.priceText.setVisibility(View.GONE);
            holder.priceText.setText("");
        }
    }

    /**
     * Combination products get no price icon; others get a right-side icon. The null drawables
     * clear an icon left on a recycled holder.
     */
    private void bindPriceIcon(GoodsViewHolder holder, ProductListBean currentBean) {
        if (!PatchProxy.proxy(new Object[]{holder,currentBean }, this, changeQuickRedirect, false, 21623, new Class[]{GoodsViewHolder.class,ProductListBean.class}, Void.TYPE).isSupported) {
            if ("1".equals(currentBean.getCombinationFlag())) {
                holder.priceText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.icon_show_price);
                holder.priceText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }
        }
    }


    /**
     * Called by the price click handler with part number, supplier code and retail price, in that
     * order.
     */
    public interface OnAddToCartListener {
        void onAddToCart(String productCode, String productType, String price);
    }

    public void setListener(OnAddToCartListener listener) {
        this.listener = listener;
    }

    /**
     * 填充点击事件上报参数
     * @param resetKeys 上报参数数组
     * @param productCode 点击商品编码
     * @param supplierCode 点击商品供应商
     * @param clickPosition 点击位置
     * @return 填充后的上报参数数组
     */
    private String[] fillStatisticsParams(String[] resetKeys,String productCode, String supplierCode,final int clickPosition){
        // Writes indices 5 to 13 into the array it is given, not a copy, and returns that same
        // array, so the array needs at least 14 entries. The ClickEventIds array passed in keeps
        // the last click's values. Entries 0 to 4 are left as the caller set them.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resetKeys,productCode,supplierCode,clickPosition}, this, changeQuickRedirect, false, 21624, new Class[]{String[].class,String.class,String.class,int.class}, String[].class);
        if(!result.isSupported){
            String[] params =  resetKeys;
            params[5] =  "prdid:"+productCode;
            params[6] =  "lsysupid:"+supplierCode;
            params[7] =  "lsysrctp:"+SearchStatisticsHelper.getInstance().getSourceType();
            params[8] =  "keyword:"+ SearchStatisticsInfo.getInstance().getKeyWord();
            // Converts the position to 1-based, so position 0 is reported as "text:1".
            params[9] =  "text:"+ (clickPosition+1);
            params[10] =  "lsyshopid:"+ LoginSession.getUserInfo().getStoreCode();
            params[11] =  "roleid:"+ LoginSession.getRoleId();
            params[12] =  "sort:"+ SearchStatisticsInfo.getInstance().getTgsearchType();
            params[13] =  "filter:"+ SearchStatisticsInfo.getInstance().getTgkeyword();
            return params;
        }
        return (String[]) result.result;
    }

}
