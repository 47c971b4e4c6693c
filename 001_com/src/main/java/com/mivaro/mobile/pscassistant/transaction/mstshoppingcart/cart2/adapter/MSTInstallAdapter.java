/*
 * Binds a list of ProductBean rows to install-info list items, each showing the product image,
 * name, up to three spec values, and rows for choosing delivery and installation times. getView
 * inflates or reuses a row through InstallViewHolder and loads the image asynchronously. It then
 * hands off to setSpec and to setSendAndInstallTime, which set visibility and text from the bean's
 * supplier id, factory-send code and need-install code. Time picking goes through the owning
 * MSTInstallInfoActivity: a delivery pick is passed to its queryDeliveryTime, while an install
 * pick is written straight onto the bean and the row. The adapter keeps the caller's list object,
 * and notifyData refills that same list in place.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.custom.SelectTimeDialog;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.ui.MSTInstallInfoActivity;

import java.util.List;

public class MSTInstallAdapter extends BaseAdapter {

    /**
     * Owning screen, used as the inflation context, for colors and strings, and to open the time
     * pickers and query delivery times.
     */
    private MSTInstallInfoActivity activity;
    /**
     * Created once per adapter from the activity and reused for every row's image load.
     */
    private ImageLoader imageLoader;
    /**
     * Stored by reference from the constructor; getCount treats null as empty, but getItem and
     * getView read it directly.
     */
    private List<ProductBean> installList;

    public MSTInstallAdapter(List<ProductBean> installList, MSTInstallInfoActivity activity) {
        this.installList = installList;
        this.activity = activity;
        imageLoader = new ImageLoader(activity);
    }

    /**
     * Refills the existing list in place rather than replacing the reference, then redraws; if no
     * list was given at construction the call does nothing and the new data is dropped.
     */
    public void notifyData(List<ProductBean> list) {
        if (installList != null) {
            installList.clear();
            installList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return installList == null ? 0 : installList.size();
    }

    @Override
    public Object getItem(int i) {
        return installList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final  InstallViewHolder holder;
        // A recycled row carries its holder in the view tag, so the findViewById lookups below run
        // only once per inflated row.
        if (view == null) {
            holder = new InstallViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.mst_install_item, null);
            holder.productImage = (ImageView) view.findViewById(R.id.iv_cart2_install_item_img);
            holder.productName = (TextView) view.findViewById(R.id.tv_cart2_product_name);
            holder.specText1 = (TextView) view.findViewById(R.id.tv_cart2_product_spec_1);
            holder.specText2 = (TextView) view.findViewById(R.id.tv_cart2_product_spec_2);
            holder.specText3 = (TextView) view.findViewById(R.id.tv_cart2_product_spec_3);
            holder.specLine1 = (ImageView) view.findViewById(R.id.tv_cart2_product_line_1);
            holder.specLine2 = (ImageView) view.findViewById(R.id.tv_cart2_product_line_2);
            holder.specLayout = (LinearLayout) view.findViewById(R.id.ll_spec_layout);
            holder.installClickArea = (RelativeLayout) view.findViewById(R.id.rl_install_click);
            holder.installTime = (TextView) view.findViewById(R.id.tv_select_time);
            holder.installHint = (TextView) view.findViewById(R.id.tv_install_hint);
            holder.installBookable = (TextView) view.findViewById(R.id.tv_could_book);
            holder.installArrow = (ImageView) view.findViewById(R.id.iv_install_arrow);
            holder.deliverClickArea = (RelativeLayout) view.findViewById(R.id.rl_deliver_click);
            holder.deliverTime = (TextView) view.findViewById(R.id.tv_deliver_select_time);
            holder.deliverHint = (TextView) view.findViewById(R.id.tv_deliver_hint);
            holder.deliverBookable = (TextView) view.findViewById(R.id.tv_deliver_could_book);
            holder.deliverArrow = (ImageView) view.findViewById(R.id.iv_deliver_arrow);
            holder.phoneLayout = (RelativeLayout) view.findViewById(R.id.rl_ft_iphone);
            holder.phoneText = (TextView) view.findViewById(R.id.tv_phone);
            view.setTag(holder);
        } else {
            holder = (InstallViewHolder) view.getTag();
        }
        final ProductBean bean = installList.get(i);
        if (bean != null) {
            if (GeneralUtils.isNotNullOrZeroLenght(bean.getImageUrl())) {
                // The URL is kept as the image view's tag so the load callback can check that this
                // view still shows the same product when the bitmap arrives.
                holder.productImage.setTag(bean.getImageUrl());
                imageLoader.loadImage(bean.getImageUrl(), holder.productImage, R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap, View view, String s, ImageLoadedParams imageLoadedParams) {

                        // Rows are recycled while scrolling; if the view has since been rebound to
                        // another URL, the late result is ignored rather than showing the wrong
                        // picture, and a null bitmap falls back to the default image.
                        if (s.equals((String) view.getTag())) {
                            if (bitmap != null) {
                                holder.productImage.setImageBitmap(bitmap);
                            } else {
                                holder.productImage.setImageResource(R.mipmap.default_backgroud);
                            }
                        }

                    }
                });
            } else {
                // Without a URL the default image is set explicitly so a recycled row does not
                // keep the previous product's picture.
                holder.productImage.setImageResource(R.mipmap.default_backgroud);
            }
            holder.productName.setText(bean.getCmmdtyName());
            setSpec(holder, bean);

            setSendAndInstallTime(holder, bean);
        }
        return view;
    }

    /**
     * Configures the delivery and install rows for one product. Because rows are recycled, each
     * branch sets the visibility it relies on, and the phone row is hidden up front and re-shown
     * only when a supplier telephone applies.
     */
    private void setSendAndInstallTime(final InstallViewHolder holder, final ProductBean bean) {

        holder.phoneLayout.setVisibility(View.GONE);

        // Only a supplier id equal to this fixed value gets the pickable delivery and install
        // rows; any other id, null included, takes the else branch, which shows a static install
        // text and hides delivery.
        if ("0000000000".equals(bean.getSupplierId())) {
            // Both areas are made visible again because an earlier binding of this recycled row
            // may have hidden them.
            holder.deliverClickArea.setVisibility(View.VISIBLE);
            holder.installClickArea.setVisibility(View.VISIBLE);

            holder.deliverClickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The chosen delivery date and time are not stored here; they go with the bean
                    // to the activity's queryDeliveryTime, and the picker is seeded with the
                    // bean's delivery times and current selection.
                    SelectTimeDialog.OnTimeSelectedListener dateListener = new SelectTimeDialog.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String date, String time) {
                            activity.queryDeliveryTime(bean, date, time);
                        }
                    };
                    activity.showArrivePicker(dateListener, bean.getDeliveryTime(), bean.getSelectedDeliveryDate(), bean.getSelectedDeliveryTime());
                }
            });

            holder.installClickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An install pick is applied locally: the row shows date, two spaces and time
                    // at once, and the bean keeps both parts so the next rebind and the picker's
                    // preset show the same choice.
                    SelectTimeDialog.OnTimeSelectedListener dateListener = new SelectTimeDialog.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String date, String time) {
                            holder.installTime.setText(date + "  " + time);
                            bean.setSelectedInstallDate(date);
                            bean.setSelectedInstallTime(time);
                        }
                    };
                    activity.showInstallPicker(dateListener, bean.getInstallTime(), bean.getSelectedInstallDate(), bean.getSelectedInstallTime());
                }
            });


            // Need-install code as an int: string codes map to 0 to 3 (0 to 2 in the "01" branch)
            // and anything else becomes -1, which hides both areas.
            int needInstallState;
            // Factory-send code "02": the delivery row is clickable with orange time text in every
            // recognised state; only the install row changes.
            if ("02".equals(bean.getFactorySend())) {
                //厂商直送
                holder.deliverTime.setTextColor(activity.getResources().getColor(R.color.pub_color_ff7b2b));

                switch (bean.getNeedInstall()) {
                    case "0":
                        needInstallState = 0;
                        break;
                    case "1":
                        needInstallState = 1;
                        break;
                    case "2":
                        needInstallState = 2;
                        break;
                    case "3":
                        needInstallState = 3;
                        break;
                    default:
                        needInstallState = -1;
                }

                switch (needInstallState) {
                    case 0:
                        // State 0 offers the delivery picker only and removes the install area.
                        holder.deliverHint.setText(activity.getString(R.string.delivery_time_1));
                        holder.deliverArrow.setVisibility(View.VISIBLE);
                        holder.deliverBookable.setVisibility(View.VISIBLE);
                        holder.deliverTime.setVisibility(View.VISIBLE);
                        holder.deliverTime.setText(bean.getSelectedDeliveryDate() + bean.getSelectedDeliveryTime());
                        holder.deliverClickArea.setClickable(true);

                        holder.installClickArea.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 2:
                        //免费安装.收费安装
                        holder.deliverHint.setText(activity.getString(R.string.delivery_time_1));
                        holder.deliverArrow.setVisibility(View.VISIBLE);
                        holder.deliverBookable.setVisibility(View.VISIBLE);
                        holder.deliverTime.setVisibility(View.VISIBLE);
                        holder.deliverTime.setText(bean.getSelectedDeliveryDate() + "  " + bean.getSelectedDeliveryTime());
                        holder.deliverClickArea.setClickable(true);

                        holder.installHint.setVisibility(View.VISIBLE);
                        holder.installHint.setText(activity.getString(R.string.install_time));
                        holder.installArrow.setVisibility(View.VISIBLE);
                        holder.installBookable.setVisibility(View.VISIBLE);
                        holder.installTime.setVisibility(View.VISIBLE);
                        holder.installTime.setText(bean.getSelectedInstallDate() + "  " + bean.getSelectedInstallTime());
                        holder.installClickArea.setClickable(true);
                        // Here the supplier phone row appears only for need-install code "2" with
                        // a non-empty telephone; for "1" it stays hidden from the reset at the
                        // top.
                        if ("2".equals(bean.getNeedInstall()) && GeneralUtils.isNotNullOrZeroLenght(bean.getSupplierTelephone())) {
                            holder.phoneLayout.setVisibility(View.VISIBLE);
                            holder.phoneText.setText(bean.getSupplierTelephone());
                        }

                        break;

                    case 3:
                        //无需安装
                        holder.deliverHint.setText(activity.getString(R.string.delivery_time_1));
                        holder.deliverArrow.setVisibility(View.VISIBLE);
                        holder.deliverBookable.setVisibility(View.VISIBLE);
                        holder.deliverTime.setVisibility(View.VISIBLE);
                        holder.deliverTime.setText(bean.getSelectedDeliveryDate() + "  " + bean.getSelectedDeliveryTime());
                        holder.deliverClickArea.setClickable(true);

                        // State 3 keeps the install area visible but not clickable, replacing the
                        // time with the install_hint string and hiding the hint, arrow and
                        // bookable marker.
                        holder.installHint.setVisibility(View.GONE);
                        holder.installArrow.setVisibility(View.GONE);
                        holder.installBookable.setVisibility(View.GONE);
                        holder.installTime.setVisibility(View.VISIBLE);
                        holder.installTime.setText(activity.getString(R.string.install_hint));
                        holder.installClickArea.setClickable(false);
                        break;

                    default:
                        // An unrecognised need-install code hides both areas.
                        holder.deliverClickArea.setVisibility(View.GONE);
                        holder.installClickArea.setVisibility(View.GONE);
                        break;

                }

            } else if ("01".equals(bean.getFactorySend())) {


                //非厂商直送
                holder.deliverTime.setTextColor(activity.getResources().getColor(R.color.pub_color_333333));
                // Factory-send code "01" makes delivery read-only: grey text, no arrow or bookable
                // marker, clicks off, and the time prefixed with the ft_install_hint_1 string;
                // only the install row follows the need-install code.
                holder.deliverHint.setText(activity.getString(R.string.ft_install_hint));
                holder.deliverArrow.setVisibility(View.GONE);
                holder.deliverBookable.setVisibility(View.GONE);
                holder.deliverTime.setVisibility(View.VISIBLE);
                holder.deliverTime.setText(activity.getString(R.string.ft_install_hint_1) + bean.getSelectedDeliveryDate() + "  " + bean.getSelectedDeliveryTime());
                holder.deliverClickArea.setClickable(false);


                // Code "3" is not recognised in this branch, so it becomes -1 and hides both
                // areas.
                switch (bean.getNeedInstall()) {
                    case "0":
                        needInstallState = 0;
                        break;
                    case "1":
                        needInstallState = 1;
                        break;
                    case "2":
                        needInstallState = 2;
                        break;
                    default:
                        needInstallState = -1;
                }

                switch (needInstallState) {
                    case 0:
                        //无需安装
                        holder.installClickArea.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 2:
                        //免费安装 收费安装
                        holder.installHint.setVisibility(View.VISIBLE);
                        holder.installHint.setText(activity.getString(R.string.install_time));
                        holder.installArrow.setVisibility(View.VISIBLE);
                        holder.installBookable.setVisibility(View.VISIBLE);
                        holder.installTime.setVisibility(View.VISIBLE);
                        holder.installTime.setText(bean.getSelectedInstallDate() + "  " + bean.getSelectedInstallTime());
                        holder.installClickArea.setClickable(true);
                        // Unlike the "02" branch, the phone row shows for both "1" and "2"
                        // whenever a telephone is present.
                        if (GeneralUtils.isNotNullOrZeroLenght(bean.getSupplierTelephone())) {
                            holder.phoneLayout.setVisibility(View.VISIBLE);
                            holder.phoneText.setText(bean.getSupplierTelephone());
                        }

                        break;
                    default:
                        holder.deliverClickArea.setVisibility(View.GONE);
                        holder.installClickArea.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Any other factory-send code, null included, hides both areas.
                holder.deliverClickArea.setVisibility(View.GONE);
                holder.installClickArea.setVisibility(View.GONE);
            }


        } else {
            // Other suppliers get only the ft_install text in the install area, with the arrow,
            // bookable marker and time hidden, clicks off and no delivery row.
            holder.installClickArea.setVisibility(View.VISIBLE);
            holder.installHint.setVisibility(View.VISIBLE);
            holder.installHint.setText(activity.getString(R.string.ft_install));
            holder.installArrow.setVisibility(View.GONE);
            holder.installBookable.setVisibility(View.GONE);
            holder.installTime.setVisibility(View.GONE);
            holder.installClickArea.setClickable(false);

            holder.deliverClickArea.setVisibility(View.GONE);
        }

    }

    /**
     * Splits the comma-separated property values and shows one, two or three spec labels with
     * dividers between them; values past the third are not shown, and a null or empty value hides
     * the whole spec layout. For "Red,128GB" the split gives two parts, so text 1 is Red, text 2
     * is 128GB, the first divider shows, and text 3 and the second divider are hidden.
     */
    private void setSpec(InstallViewHolder holder, ProductBean product) {
        String tempSpec = product.getPropVal();

        if (GeneralUtils.isNotNullOrZeroLenght(tempSpec)) {
            holder.specLayout.setVisibility(View.VISIBLE);
            String[] tempLists = tempSpec.split(",");
            if (tempLists.length == 1) {
                holder.specText1.setVisibility(View.VISIBLE);
                holder.specText2.setVisibility(View.GONE);
                holder.specText3.setVisibility(View.GONE);
                holder.specLine1.setVisibility(View.GONE);
                holder.specLine2.setVisibility(View.GONE);
                holder.specText1.setText(tempLists[0]);

            } else if (tempLists.length == 2) {
                holder.specText1.setVisibility(View.VISIBLE);
                holder.specText2.setVisibility(View.VISIBLE);
                holder.specText3.setVisibility(View.GONE);
                holder.specLine1.setVisibility(View.VISIBLE);
                holder.specLine2.setVisibility(View.GONE);
                holder.specText1.setText(tempLists[0]);
                holder.specText2.setText(tempLists[1]);

            } else {
                holder.specText1.setVisibility(View.VISIBLE);
                holder.specText2.setVisibility(View.VISIBLE);
                holder.specText3.setVisibility(View.VISIBLE);
                holder.specLine1.setVisibility(View.VISIBLE);
                holder.specLine2.setVisibility(View.VISIBLE);
                holder.specText1.setText(tempLists[0]);
                holder.specText2.setText(tempLists[1]);
                holder.specText3.setText(tempLists[2]);
            }
        } else {
            holder.specLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Per-row view cache kept in the row's tag, grouped into product info, install row, delivery
     * row and supplier phone row.
     */
    class InstallViewHolder {
        private ImageView productImage;
        private TextView productName;
        private TextView specText1;
        private TextView specText2;
        private TextView specText3;
        private ImageView specLine1;
        private ImageView specLine2;
        private LinearLayout specLayout;

        private RelativeLayout installClickArea;
        private TextView installTime;
        private TextView installHint;
        private TextView installBookable;
        private ImageView installArrow;

        private RelativeLayout deliverClickArea;
        private TextView deliverTime;
        private TextView deliverHint;
        private TextView deliverBookable;
        private ImageView deliverArrow;


        private RelativeLayout phoneLayout;
        private TextView phoneText;
    }
}
