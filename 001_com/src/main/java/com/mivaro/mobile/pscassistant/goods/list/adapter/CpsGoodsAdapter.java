/*
 * Shows a scrolling list of goods rows, each built from a GoodsBean held in goodsList, and turns
 * clicks on a row, its share icon and its price into detail navigation, a share request and a
 * commission dialog. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemView and bindItem. bindItem fills the name and image itself and passes the rest to
 * bindPrice, bindFeatures, bindEvaluate and bindTags. Rows are recycled, so each bind step sets
 * every view it touches instead of relying on defaults. The list is filled with addGoods, setGoods
 * or clearGoods, each of which refreshes the whole list, and setRebateAuthority stores a value the
 * price dialog reads later.
 */
package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.share.ShareManager;
import com.mivaro.mobile.pscassistant.common.share.param.RebateShareParam;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsGoodsDetailParam;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean.DataBean.GoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.ui.MSTGoodsListActivity;
import com.mivaro.mobile.pscassistant.goods.list.utils.PriceDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云提成商品
 */

public class CpsGoodsAdapter extends RecyclerView.Adapter<CpsGoodsAdapter.GoodsViewHolder> {
    /**
     * Backing data for every row; it starts empty, so getItemCount is zero before any goods are
     * added.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Read by the price click listener at click time, not at bind time, so a later
     * setRebateAuthority also reaches rows already on screen. It is empty until set.
     */
    private String rebateAuthority = "";//CPS权限
    /**
     * Used for resources, inflation and image loading; the click handlers also cast it to
     * MSTGoodsListActivity.
     */
    private Context context;

    public CpsGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public GoodsViewHolder createItemView(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply layout parameters declared on
        // the root of the item layout.
        View view = View.inflate(context, R.layout.item_cps_goods_list, null);
        return new GoodsViewHolder(view);
    }

    public void bindItem(GoodsViewHolder holder, int position) {
        // An empty list binds nothing; RecyclerView does not reach this case in practice, because
        // getItemCount is then zero.
        if (GeneralUtils.isNotNullOrZeroSize(goodsList)) {
            final GoodsBean goods = goodsList.get(position);
            if (GeneralUtils.isNotNull(goods)) {
                // Only this exact ten-zero supplier code gets the icon; any other value, including
                // null, falls through to the plain name.
                if ("0000000000".equals(goods.getSupplierCode())) {
                    // The three leading spaces give the span a character to sit on; the ImageSpan
                    // covers index 0 only, which leaves two spaces as a gap before the name.
                    SpannableString spannableString = new SpannableString("   " + goods.getGoodsName());
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zi_ying);
                    // Bounds must be set explicitly or the ImageSpan draws nothing; 30 by 16 dp
                    // are converted to pixels for the current screen density.
                    drawable.setBounds(0, 0, PriceDialogUtils.dipToPx(context, 30), PriceDialogUtils.dipToPx(context, 16));
                    spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.nameView.setText(spannableString);
                } else if (goods.getGoodsName() != null) {
                    holder.nameView.setText(goods.getGoodsName());
                }
                String imageUrl = goods.getImageUrl();
                if (GeneralUtils.isNotNullOrZeroLenght(imageUrl)) {
                    // The URL is rewritten to ask for a 400 by 400 image before it is tagged and
                    // loaded; the same default image serves as both placeholder and error image.
                    imageUrl = ImageURIBuilder.getSpellImageUrl(imageUrl, "400", "400");
                    holder.goodsIcon.setTag(imageUrl);
                    ActivityStack.getInstance().loadImage(context, imageUrl, holder.goodsIcon,
                            R.mipmap.default_backgroud, R.mipmap.default_backgroud);
                } else {
                    // Resetting to the default image is needed because a recycled holder may still
                    // show the previous row's picture.
                    holder.goodsIcon.setImageResource(R.mipmap.default_backgroud);
                }
                // Price binding runs after the name is set because it also recolours the name
                // view.
                bindPrice(holder, goods);
                bindFeatures(holder, goods);
                bindEvaluate(holder, goods);
                bindTags(holder, goods);
            }

            //跳转详情
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.GOODS_LIST_ITEM);
                    // reportPause is called on the hosting activity before leaving the list, both
                    // here and in the share handler.
                    MSTGoodsListActivity mstGoodsListActivity = (MSTGoodsListActivity) context;
                    if (mstGoodsListActivity != null) {
                        mstGoodsListActivity.reportPause();
                    }
                    openGoodsDetail(goods);
                }
            });

            //分享
            holder.shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsToolsUtil.setClickEvent(ClickEventIds.CPS_GOODS_SHARE);
                    MSTGoodsListActivity mstGoodsListActivity = (MSTGoodsListActivity) context;
                    if (mstGoodsListActivity != null) {
                        mstGoodsListActivity.reportPause();
                    }
                    RebateShareParam shareParam = new RebateShareParam();
                    // Commodity code and goods code both receive the goods code.
                    shareParam.setCommodityCode(goods.getGoodsCode());
                    shareParam.setGoodsCode(goods.getGoodsCode());//商品编码
                    shareParam.setSupplierCode(goods.getSupplierCode());//supplierCode
                    //商品名
                    shareParam.setGoodsName(goods.getGoodsName());
                    //商品价格
                    shareParam.setPrice(goods.getPrice());
                    shareParam.setPgPrice(goods.getPgPrice());
                    ArrayList<String> imgUrls = new ArrayList<>();
                    // Only the raw image URL goes into the share, not the 400 by 400 variant used
                    // for display.
                    imgUrls.add(goods.getImageUrl()); //商品图片
                    shareParam.setImageUrls(imgUrls);
                    // Share type, goods type and category are fixed literal values for every row
                    // of this list.
                    shareParam.setShareType("1");
                    shareParam.setGoodsType("1");
                    shareParam.setGoodsCategory("2");
                    // The share manager receives the application context rather than the activity.
                    ShareManager.getInstance().share(context.getApplicationContext(), shareParam);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list, which setGoods(null) can produce, reports zero rows.
        return goodsList != null ? goodsList.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated layout so that binding does not look them up
     * again.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView featureView;
        TextView priceView;
        TextView evaluateView;
        ImageView shareIcon;
        ImageView goodsIcon;
        RelativeLayout itemLayout;
        LinearLayout statusLayout;
        TextView statusView;
        TextView tagView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_goods_name);
            featureView = (TextView) itemView.findViewById(R.id.tv_goods_feature);
            priceView = (TextView) itemView.findViewById(R.id.tv_goods_price);
            evaluateView = (TextView) itemView.findViewById(R.id.tv_goods_evaluate);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_share);
            goodsIcon = (ImageView) itemView.findViewById(R.id.iv_gooods_icon);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_base);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.ll_status);
            statusView = (TextView) itemView.findViewById(R.id.tv_goods_status);
            tagView = (TextView) itemView.findViewById(R.id.cps_goods_tag);
        }
    }

    private void bindPrice(GoodsViewHolder holder, final GoodsBean bean) {
        // The dialog receives commission, rebate and total profit from this bean, together with
        // the rebateAuthority current at click time.
        holder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsToolsUtil.setClickEvent(ClickEventIds.CPS_GOODS_PRICE);
                PriceDialogUtils.showCommissionDialog(context, bean.getCommission(),
                        bean.getRebate(), bean.getTotalProfit(), rebateAuthority);
            }
        });
        // The display price prefers pgPrice over price. Price "99" with pgPrice "89" shows the
        // currency string followed by 89. With pgPrice empty it shows 99. With both empty it shows
        // the no-price text in grey.
        if (!TextUtils.isEmpty(bean.getPrice())) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.pub_color_F23800));
            if (TextUtils.isEmpty(bean.getPgPrice())) {
                holder.priceView.setText(context.getString(R.string.global_yuan) + bean.getPrice());
            } else {
                holder.priceView.setText(context.getString(R.string.global_yuan) + bean.getPgPrice());
            }
        } else if (TextUtils.isEmpty(bean.getPgPrice())) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            holder.priceView.setText(context.getString(R.string.havent_price));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.pub_color_F23800));
            holder.priceView.setText(context.getString(R.string.global_yuan) + bean.getPgPrice());
        }
        // The failure-code block runs last and decides the name colour in every branch, overriding
        // the colour set above. An empty code or "00" hides the status bar and keeps the normal
        // name colour.
        final String fieldCode = bean.getFindSourceFailCode();
        if (TextUtils.isEmpty(fieldCode)) {
            holder.statusLayout.setVisibility(View.GONE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
        } else if ("00".equals(fieldCode)) {
            holder.statusLayout.setVisibility(View.GONE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pub_color_333333));
        } else {
            // Any other code shows the status bar with the failure message and greys both the name
            // and the price.
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            holder.priceView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            holder.statusView.setText(bean.getFindSourceFailMessage());
            // Code "10" shows the no-price text even when prices are present; other codes keep the
            // same price precedence as above, only in grey.
            if ("10".equals(fieldCode)) {
                holder.priceView.setText(context.getString(R.string.havent_price));
            } else {
                if (!TextUtils.isEmpty(bean.getPrice())) {
                    if (TextUtils.isEmpty(bean.getPgPrice())) {
                        holder.priceView.setText(context.getString(R.string.global_yuan) + bean.getPrice());
                    } else {
                        holder.priceView.setText(context.getString(R.string.global_yuan) + bean.getPgPrice());
                    }
                } else {
                    if (TextUtils.isEmpty(bean.getPgPrice())) {
                        holder.priceView.setText(context.getString(R.string.havent_price));
                    } else {
                        holder.priceView.setText(context.getString(R.string.global_yuan) + bean.getPgPrice());
                    }
                }
            }
        }
    }

    private void bindFeatures(GoodsViewHolder holder, GoodsBean bean) {
        // Joins characteristics with " | " and no trailing separator, so ["A", "B", "C"] becomes
        // "A | B | C". An empty or null list clears the text, so recycled rows do not keep old
        // features.
        if (GeneralUtils.isNotNullOrZeroSize(bean.getCharacteristicList())) {
            String featureStr = "";
            for (int i = 0; i < bean.getCharacteristicList().size(); i++) {
                if (i == bean.getCharacteristicList().size() - 1) {
                    featureStr += bean.getCharacteristicList().get(i);
                } else {
                    featureStr += bean.getCharacteristicList().get(i) + " | ";
                }
            }
            holder.featureView.setText(featureStr);
        } else {
            holder.featureView.setText("");
        }
    }

    private void bindEvaluate(GoodsViewHolder holder, GoodsBean bean) {
        String posCom = "";
        // Each part is built only when its field is non-empty. With praise count "120" and an
        // empty rate, the text is 120, the count suffix and three trailing spaces. With both
        // empty, only the three spaces remain.
        if (!TextUtils.isEmpty(bean.getPraiseCount())) {
            posCom = bean.getPraiseCount() + context.getString(R.string.good_eva_count);
        }
        String posRate = "";
        if (!TextUtils.isEmpty(bean.getPraiseRate())) {
            posRate = context.getString(R.string.eval_good_eva) + bean.getPraiseRate();
        }
        holder.evaluateView.setText(posCom + "   " + posRate);
    }

    private void bindTags(GoodsViewHolder holder, GoodsBean bean) {
        if (null == bean) {
            return;
        }
        List<GoodsBean.TagVo> tagVoList = bean.getTagList();
        // Only the first tag is shown; an empty or null tag list hides the view, which also clears
        // a tag left by a recycled row.
        if (GeneralUtils.isNotNullOrZeroSize(bean.getTagList())) {
            GoodsBean.TagVo tagVo = tagVoList.get(0);
            holder.tagView.setText(tagVo.getTagContent());
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
    }

    private void openGoodsDetail(GoodsBean bean) {
        CpsGoodsDetailParam cpsGoodsDetailParam = new CpsGoodsDetailParam();
        // The setters chain because each one returns the param; the yg commodity type is fixed at
        // "1" for this list.
        cpsGoodsDetailParam.setGoodsCode(bean.getGoodsCode()).setGoodsType(bean.getGoodsType()).setYgCmmdtyType("1")
                .setSupplierCode(bean.getSupplierCode());
        new IntentNavigator(context).openCpsGoodsDetail(cpsGoodsDetailParam);
    }

    /**
     * 添加商品
     */
    public void addGoods(List<GoodsBean> list) {
        // Appends to the current list and refreshes every row, rather than notifying only the
        // inserted range.
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空商品
     */
    public void clearGoods() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    public void setGoods(List<GoodsBean> list) {
        // The given list is stored by reference, not copied, so later addGoods and clearGoods
        // calls change the caller's list as well.
        goodsList = list;
        notifyDataSetChanged();
    }

    public void setRebateAuthority(String rebateAuthority) {
        // Only logs and stores the value; no rows are rebound, because the price listener reads
        // the field when it is clicked.
        SuningLog.d("==setCpsRebateAuthority:" + rebateAuthority);
        this.rebateAuthority = rebateAuthority;
    }
}
