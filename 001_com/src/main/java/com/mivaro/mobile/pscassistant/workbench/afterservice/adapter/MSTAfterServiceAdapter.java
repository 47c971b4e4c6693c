package com.mivaro.mobile.pscassistant.workbench.afterservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceInfoBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTFaultServiceDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTInstallServiceDetailActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.ui.MSTTeardownServiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单行的售后服务单列表（安装 "1"、维修 "5"、拆机 "4"）；点一行进该类服务单的详情。
 */
public class MSTAfterServiceAdapter extends BaseAdapter {
    private static final String TAG = "MSTAfterServiceAdapter";
    private final Context context;
    private final List<ServiceInfoBean> services = new ArrayList<>();
    private String serviceType;
    private String orderCode;
    private String orderItemCode;
    private String cscSrvType;
    private String orderSrvType;

    public MSTAfterServiceAdapter(Context context) {
        this.context = context;
    }

    /** 第一页：换掉全部行，并记下打开详情要带的订单、服务类型 */
    public void setData(List<ServiceInfoBean> list, String serviceType, String orderCode, String orderItemCode,
                        String cscSrvType, String orderSrvType) {
        this.serviceType = serviceType;
        this.orderCode = orderCode;
        this.orderItemCode = orderItemCode;
        this.cscSrvType = cscSrvType;
        this.orderSrvType = orderSrvType;
        services.clear();
        services.addAll(list);
        notifyDataSetChanged();
    }

    /** 后续页接在后面 */
    public void addData(List<ServiceInfoBean> list) {
        services.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public ServiceInfoBean getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_install_service, null);
        }
        final ServiceInfoBean info = services.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.getServiceDescription());
        ((TextView) convertView.findViewById(R.id.tv_service_code)).setText(info.getServiceCode());
        ((TextView) convertView.findViewById(R.id.tv_service_status)).setText(info.getServiceStatusDesc());
        ((TextView) convertView.findViewById(R.id.tv_establish_time)).setText(info.getCreateTime());
        convertView.findViewById(R.id.tv_service_time).setVisibility(View.GONE);
        convertView.findViewById(R.id.ll_base).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> detail = "1".equals(serviceType) ? MSTInstallServiceDetailActivity.class
                        : "5".equals(serviceType) ? MSTFaultServiceDetailActivity.class : MSTTeardownServiceDetailActivity.class;
                Intent intent = new Intent(context, detail);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("orderItemCode", orderItemCode);
                intent.putExtra("service_code", info.getServiceCode());
                intent.putExtra("cscSrvType", cscSrvType);
                intent.putExtra("orderSrvType", orderSrvType);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
