package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存不足的商品（旧购物车）：列出商品与剩余库存，“返回购物车”交给监听者。
 */
public class MSTProductInventoryDialog extends Dialog {
    private final ListView listView;
    private InventoryDialogListener listener;

    public MSTProductInventoryDialog(Context context) {
        super(context, R.style.image_select_dialog);
        setContentView(R.layout.mst_dialog_product_inventory_list);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView goBackView = (TextView) findViewById(R.id.go_back_shopcart);
        listView = (ListView) findViewById(R.id.list_view);
        findViewById(R.id.tv_apply).setVisibility(View.GONE);
        titleView.setText("以下商品库存不足");
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside(false);
        goBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
    }

    public void setProducts(List<ProductBean> products) {
        List<String> rows = new ArrayList<>();
        for (ProductBean product : products) {
            String inventory = product.getSellInventory();
            rows.add(product.getCmmdtyName() + "  " + ("0".equals(inventory) ? "已售完" : inventory == null || inventory.isEmpty() ? "价格有变化" : "仅剩" + inventory + "件"));
        }
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(Color.parseColor("#333333"));
                return view;
            }
        });
    }

    public void setListener(InventoryDialogListener listener) {
        this.listener = listener;
    }

    public interface InventoryDialogListener {
        void onBackClick();
    }
}
