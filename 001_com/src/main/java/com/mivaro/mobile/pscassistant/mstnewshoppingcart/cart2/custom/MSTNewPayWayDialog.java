/*
 * A Dialog subclass for choosing a payment method, whose inner adapter draws each
 * MSTCart2PayWayMode as a row with an icon, name, check mark and not-supported note. The
 * constructor is protected and only passes the context on to Dialog. The adapter reads the
 * dialog's payWayIconMap to find each row's icon by pay-way code. It keeps the selected value as a
 * string changed through setSelectedPayWay; rows show a new selection once the list draws them
 * again.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTCart2PayWayMode;

import java.util.HashMap;
import java.util.List;

/**
 * 支付方式列表 dialog
 */
public class MSTNewPayWayDialog extends Dialog {

    /**
     * Maps a pay-way code to a drawable resource id; getView unboxes the looked-up Integer, so
     * every code that is drawn needs an entry here.
     */
    private HashMap<String, Integer> payWayIconMap;


    protected MSTNewPayWayDialog(Context context) {
        super(context);
    }


    class PayWaySelectAdapter extends BaseAdapter {
        private List<MSTCart2PayWayMode> payWays;
        private Context mContext;
        private String selectedPayWay;

        public PayWaySelectAdapter(List<MSTCart2PayWayMode> payWays, Context context, String selectedPayWay) {
            this.payWays = payWays;
            this.mContext = context;
            this.selectedPayWay = selectedPayWay;
        }

        public void setSelectedPayWay(String payWayCode){
            this.selectedPayWay = payWayCode;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows.
            return payWays == null ? 0 : payWays.size();
        }

        @Override
        public Object getItem(int position) {
            // Unlike getCount, this indexes the list directly, so it expects a non-null list and a
            // position below getCount.
            return payWays.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell entries apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row is reused when offered; the ViewHolder kept in the view's tag saves
            // repeating the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the layout params on the item layout's root are
                // not applied against the list.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.psc_list_item_cart2_pay_way, null);
                viewHolder.payWayName = (TextView) convertView.findViewById(R.id.pay_way);
                viewHolder.checkMark = (ImageView) convertView.findViewById(R.id.iv_pay);
                viewHolder.divider = convertView.findViewById(R.id.v_pay_mode_line);
                viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.pay_way_item);
                viewHolder.noSupportDesc = (TextView) convertView.findViewById(R.id.no_support_desc);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.pay_icon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            MSTCart2PayWayMode payWayMode = payWays.get(position);
            // For a null entry the row keeps whatever a previous entry set on it.
            if(payWayMode!=null){
                viewHolder.icon.setBackgroundResource(payWayIconMap.get(payWayMode.getPayWayCode()));
                viewHolder.payWayName.setText(payWayMode.getPayWay());
                // The check mark appears when the selected string equals this entry's display name
                // from getPayWay; equals is called on selectedPayWay, so it must be non-null.
                if (selectedPayWay.equals(payWayMode.getPayWay())) {
                    viewHolder.checkMark.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkMark.setVisibility(View.GONE);
                }
                // isSupport "0" shows dark text with no note; any other value, null included,
                // shows the not-supported note and grey text.
                if ("0".equals(payWayMode.getIsSupport())) {
                    viewHolder.noSupportDesc.setVisibility(View.GONE);
                    viewHolder.payWayName.setTextColor(mContext.getResources().getColor(R.color.pub_color_444444));
                } else {
                    viewHolder.noSupportDesc.setVisibility(View.VISIBLE);
                    viewHolder.payWayName.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
                }
            }
            return convertView;
        }

        class ViewHolder {
            private TextView payWayName;
            private ImageView checkMark;
            private View divider;
            private LinearLayout itemLayout;
            private ImageView icon;
            private TextView noSupportDesc;

        }
    }

}
