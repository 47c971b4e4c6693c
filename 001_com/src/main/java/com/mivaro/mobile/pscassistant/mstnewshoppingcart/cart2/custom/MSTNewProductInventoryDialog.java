/*
 * Bottom-anchored dialog that lists the cart items that failed validation when they were added,
 * showing each item's image, name, specs and failure message. showFailInfo feeds an
 * MSTValidFailInfo into a ProductInventoryAdapter. The fail type decides whether an apply button
 * appears and whether the go-back button reads as a close button. Taps go to the
 * InventoryActionListener set through setActionListener: the go-back button picks onClose or
 * onContinue from its current label, and the apply button builds an MSTApplyRequestBean for
 * onApply. The adapter calls back into the dialog's bindSpecs and bindFailMsg to fill each row.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.util.ActivityStack;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ImageURIBuilder;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.TimesUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.CartItem;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTToCartTwoErrorData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示matl加车时相关失败信息的Dialog
 */
public class MSTNewProductInventoryDialog extends Dialog {
    private TextView goBackView;
    private TextView titleView;
    /**
     * Static redirect handed to each PatchProxy.proxy call in this class; when the proxy reports a
     * call as supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView applyView;
    private ListView listView;
    private ProductInventoryAdapter adapter;
    /**
     * Read at click time by both the go-back handler and the apply handler.
     */
    private InventoryActionListener actionListener;

    public MSTNewProductInventoryDialog(Context context) {
        super(context, R.style.image_select_dialog);
        // Must run before bindViews, whose findViewById calls look up views in this layout.
        setContentView(R.layout.mst_dialog_product_inventory_list);
        bindViews();
        // Full width, content height, pinned to the bottom, with the dialog_style animation.
        initWindow();
        initData();
    }

    //设置dialog属性
    private void initWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24434, new Class[0], Void.TYPE).isSupported) {
            // Width, height and gravity are written onto the window's existing attributes object.
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().setWindowAnimations(R.style.dialog_style);
            setCanceledOnTouchOutside(false);
        }
    }

    //绑定控件
    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24435, new Class[0], Void.TYPE).isSupported) {
            goBackView = (TextView) findViewById(R.id.go_back_shopcart);
            titleView = (TextView) findViewById(R.id.tv_title);
            applyView = (TextView) findViewById(R.id.tv_apply);
            listView = (ListView) findViewById(R.id.list_view);
        }
    }

    private void initData() {
    }

    //设置Listener
    public void setActionListener(InventoryActionListener listener) {
        // Passing null removes the go-back click handler; a non-null listener installs one that
        // chooses between onClose and onContinue on each tap.
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 24436, new Class[]{InventoryActionListener.class}, Void.TYPE).isSupported) {
            this.actionListener = listener;
            if (this.actionListener == null) {
                goBackView.setOnClickListener(null);
            } else {
                goBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24441, new Class[]{View.class}, Void.TYPE).isSupported) {
                            // Taps for which TimesUtils.isFastDoubleClick() returns true are
                            // dropped.
                            if (!TimesUtils.isFastDoubleClick()) {
                                // The label is read at tap time. showFailInfo can therefore switch
                                // it to "关闭" before or after this listener is set, and the tap
                                // still goes to onClose.
                                if ("关闭".equals(goBackView.getText())) {
                                    actionListener.onClose();
                                } else {
                                    actionListener.onContinue();
                                }
                            }
                        }
                    }
                });
            }

        }
    }

    //展示数据  需要区分是否展示之后还能否继续加车 以及展示是哪一组数据
    public void showFailInfo(final MSTValidFailInfo failInfo) {
        if (!PatchProxy.proxy(new Object[]{failInfo}, this, changeQuickRedirect, false, 24437, new Class[]{MSTValidFailInfo.class}, Void.TYPE).isSupported) {
            // Each call creates a new adapter, and setAdapter below replaces the rows shown by any
            // earlier call.
            adapter = new ProductInventoryAdapter(failInfo.getFailList(), getContext());
            titleView.setText(failInfo.getFailDesc());
            // Only fail type "2" offers the apply button; every other type hides it.
            if ("2".equals(failInfo.getFailType())) {//显示申请按钮
                applyView.setVisibility(View.VISIBLE);
                applyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24442, new Class[]{View.class}, Void.TYPE).isSupported) {
                            if (!TimesUtils.isFastDoubleClick()) {
                                // The request carries the store code from LoginSession, the cart
                                // code from MSTCommonUtil and apply type "2", plus one CartItem
                                // per non-null failure entry holding only its deficit cart item
                                // code. For example, three entries with one null give a two-item
                                // list.
                                MSTApplyRequestBean bean = new MSTApplyRequestBean();
                                bean.setStoreCode(LoginSession.getStoreCode());
                                bean.setCartCode(MSTCommonUtil.getCartCode());
                                bean.setApplyType("2");
                                List<CartItem> list = new ArrayList<>();
                                // failInfo is final so this handler can read the same fail list
                                // that the rows were built from.
                                for (MSTToCartTwoErrorData tmp : failInfo.getFailList()) {
                                    if (tmp != null) {
                                        CartItem item = new CartItem();
                                        item.setCartItemCode(tmp.getDeficitCartItemCode());
                                        list.add(item);
                                    }
                                }
                                bean.setCartItemList(list);
                                actionListener.onApply(bean);
                            }
                        }
                    }
                });
            } else {
                applyView.setVisibility(View.GONE);
            }
            // Types "2" and "3" relabel the go-back button to "关闭", which makes its tap call
            // onClose instead of onContinue; other types leave the label as it was.
            if ("2".equals(failInfo.getFailType()) || "3".equals(failInfo.getFailType())) {
                goBackView.setText("关闭");
            }
            listView.setAdapter(adapter);
        }
    }

    //展示规格
    private void bindSpecs(ProductInventoryAdapter.ViewHolder holder, MSTToCartTwoErrorData data) {
        if (!PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 24439, new Class[]{ProductInventoryAdapter.ViewHolder.class, MSTToCartTwoErrorData.class}, Void.TYPE).isSupported) {
            // Splits goodsSpecDesc on commas and fills up to three spec views, with a divider
            // between each pair of visible specs. "a" shows one spec and no dividers, and "a,b"
            // shows two specs and the first divider. "a,b,c" or longer shows three specs and both
            // dividers, and any fourth part is dropped. A null or empty value hides the whole spec
            // layout.
            String goodsSpecDesc = "";
            if (GeneralUtils.isNotNullOrZeroLenght(goodsSpecDesc)) {
                holder.specLayout.setVisibility(View.VISIBLE);
                String[] split = goodsSpecDesc.split(",");
                // Each branch sets every spec view and divider explicitly because holders are
                // reused across rows, so a row with fewer specs must hide views that an earlier
                // row showed.
                if (split.length == 1) {//只有1组
                    holder.specView1.setVisibility(View.VISIBLE);
                    holder.specView2.setVisibility(View.GONE);
                    holder.specView3.setVisibility(View.GONE);

                    holder.specLineView1.setVisibility(View.GONE);
                    holder.specLineView2.setVisibility(View.GONE);

                    holder.specView1.setText(split[0]);
                } else if (split.length == 2) {
                    holder.specView1.setVisibility(View.VISIBLE);
                    holder.specView2.setVisibility(View.VISIBLE);
                    holder.specView3.setVisibility(View.GONE);

                    holder.specLineView1.setVisibility(View.VISIBLE);
                    holder.specLineView2.setVisibility(View.GONE);

                    holder.specView1.setText(split[0]);
                    holder.specView2.setText(split[1]);
                } else {
                    holder.specView1.setVisibility(View.VISIBLE);
                    holder.specView2.setVisibility(View.VISIBLE);
                    holder.specView3.setVisibility(View.VISIBLE);

                    holder.specLineView1.setVisibility(View.VISIBLE);
                    holder.specLineView2.setVisibility(View.VISIBLE);

                    holder.specView1.setText(split[0]);
                    holder.specView2.setText(split[1]);
                    holder.specView3.setText(split[2]);
                }
            } else {
                holder.specLayout.setVisibility(View.GONE);
            }

        }
    }

    //展示errorMsg
    private void bindFailMsg(ProductInventoryAdapter.ViewHolder holder, MSTToCartTwoErrorData data) {
        if (!PatchProxy.proxy(new Object[]{holder, data}, this, changeQuickRedirect, false, 24440, new Class[]{ProductInventoryAdapter.ViewHolder.class, MSTToCartTwoErrorData.class}, Void.TYPE).isSupported) {
            // The message and its divider are shown or hidden together on each row, for the same
            // holder-reuse reason as the spec views.
            if (GeneralUtils.isNotNullOrZeroLenght(data.getFailMsg())) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descLineView.setVisibility(View.VISIBLE);
                holder.descView.setText(data.getFailMsg());
            } else {
                holder.descView.setVisibility(View.GONE);
                holder.descLineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Declared as an inner (non-static) class so getView can call the dialog's bindSpecs and
     * bindFailMsg; its rows are the failure entries passed to the constructor.
     */
    class ProductInventoryAdapter extends BaseAdapter {
        private List<MSTToCartTwoErrorData> cart2FailedProdses;
        private Context mContext;
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProductInventoryAdapter(List<MSTToCartTwoErrorData> prods, Context context) {
            this.cart2FailedProdses = prods;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of failing.
            int count = 0;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24443, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                count = (Integer) result.result;
            } else if (cart2FailedProdses != null) {
                count = cart2FailedProdses.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24444, new Class[]{Integer.TYPE}, Object.class);
            // Returns the failure entry at that position as is.
            return result.isSupported ? result.result : cart2FailedProdses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24445, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            ViewHolder holder;
            // Only a fresh row inflates views and caches them in a ViewHolder stored as the view's
            // tag; a recycled row gets its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.mst_product_inventory, null);

                holder.invalidItemImageView = (ImageView) convertView.findViewById(R.id.iv_cart2_invalid_item_img);

                holder.productNameView = (TextView) convertView.findViewById(R.id.tv_cart2_product_name);
                holder.descView = (TextView) convertView.findViewById(R.id.tv_cart2_product_desc);
                holder.descLineView = (ImageView) convertView.findViewById(R.id.iv_desc_line);
                holder.specView1 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_1);
                holder.specView2 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_2);
                holder.specView3 = (TextView) convertView.findViewById(R.id.tv_cart2_product_spec_3);
                holder.specLineView1 = (ImageView) convertView.findViewById(R.id.tv_cart2_product_line_1);
                holder.specLineView2 = (ImageView) convertView.findViewById(R.id.tv_cart2_product_line_2);
                holder.specLayout = (LinearLayout) convertView.findViewById(R.id.ll_spec_layout);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null entry skips all binding and returns the view unchanged.
            if (cart2FailedProdses.get(position) != null) {
                if (GeneralUtils.isNotNullOrZeroLenght(cart2FailedProdses.get(position).getGoodsImgUrl())) {
                    // The URL is built with "400" and "400" through
                    // ImageURIBuilder.getSpellImageUrl and loaded through ActivityStack together
                    // with R.mipmap.default_backgroud; nothing is requested for an empty URL.
                    ActivityStack.getInstance().display(mContext, ImageURIBuilder.getSpellImageUrl(cart2FailedProdses.get(position).getGoodsImgUrl(), "400", "400"),
                            holder.invalidItemImageView, R.mipmap.default_backgroud);
                }

                holder.productNameView.setText(cart2FailedProdses.get(position).getGoodsName());
                bindSpecs(holder, cart2FailedProdses.get(position));
                bindFailMsg(holder, cart2FailedProdses.get(position));
            }

            return convertView;
        }

        /**
         * Holds one row's views so a recycled row avoids repeated findViewById lookups.
         */
        class ViewHolder {
            private ImageView invalidItemImageView;
            private TextView productNameView;
            private TextView descView;//异常提示
            private ImageView descLineView;
            private TextView specView1;
            private TextView specView2;
            private TextView specView3;
            private ImageView specLineView1;
            private ImageView specLineView2;
            private LinearLayout specLayout;
        }
    }

    //继续加车的接口回调
    public interface InventoryActionListener {
        /**
         * Called by the go-back button when its label is not "关闭".
         */
        public void onContinue();

        /**
         * Receives the request built by the apply button, which only fail type "2" shows.
         */
        public void onApply(MSTApplyRequestBean bean);

        /**
         * Called by the go-back button when its label is "关闭".
         */
        public void onClose();
    }

}
