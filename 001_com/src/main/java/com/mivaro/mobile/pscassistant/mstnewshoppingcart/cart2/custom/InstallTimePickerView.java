/*
 * Bottom picker for choosing a date and a time slot, for either installation or arrival. It
 * inflates its own layout, gives the picker area to a TimeWheelController, and passes the data
 * setters through to it. Data must be set through setInstallData or setArriveData before setCyclic
 * is called, because the controller only creates its wheels there. On submit, the controller's
 * current date and time go to the OnTimeSelectListener and the picker is dismissed; cancel only
 * dismisses.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewArriveInfoBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewInstallInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.BasePickerView;

import java.util.List;

public class InstallTimePickerView extends BasePickerView implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; when it is null, submit still dismisses but reports nothing.
     */
    private OnTimeSelectListener listener;
    private View submitButton;
    private View cancelButton;
    private TextView titleView;

    /**
     * Built in the constructor around the inflated timepicker view; the selection shown on submit
     * is read from it.
     */
    TimeWheelController wheelController ;

    public InstallTimePickerView(Context context) {
        super(context);
        // The layout must be inflated into contentContainer before the findView lookups below,
        // which fetch views from it.
        LayoutInflater.from(context).inflate(R.layout.pickerview_install_time, contentContainer);
        submitButton = findView(R.id.btnSubmit);
        // onClick switches on these tags, so each clickable button must carry one of these
        // strings.
        submitButton.setTag("submit");
        cancelButton = findView(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findView(R.id.tvTitle);
        View timePickerView = findView(R.id.timepicker);
        wheelController = new TimeWheelController(timePickerView);
    }

    public void setCyclic(boolean cyclic) {
        // Each method first offers its call to PatchProxy, and its body runs only when the result
        // is not supported.
        if (!PatchProxy.proxy(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24447, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            wheelController.setCyclic(cyclic);
        }
    }


    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24448, new Class[]{View.class}, Void.TYPE).isSupported) {

            // Any tag other than "cancel" counts as submit.
            String tag = (String) v.getTag();
            if (tag.equals("cancel")) {
                dismiss();
            } else {
                if (listener != null) {
                    // The values are read from the controller at tap time, so they reflect the
                    // wheels' last listener updates.
                    listener.onTimeSelected(wheelController.getSelectedDate(), wheelController.getSelectedTime());
                }
                dismiss();
            }
        }
    }

    /**
     * 设置预约安装时间的数据
     */
    public void setInstallData(List<MSTNewInstallInfoBean> installInfos,String defaultDate, String defaultTime) {
        if (!PatchProxy.proxy(new Object[]{installInfos, defaultDate, defaultTime}, this, changeQuickRedirect, false, 24449, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
            wheelController.setInstallData(installInfos,defaultDate,defaultTime);
        }
    }

    /**
     * 设置预约到货时间的数据
     */
    public void setArriveData(List<MSTNewArriveInfoBean> arriveInfos,String defaultDate, String defaultTime) {
        if (!PatchProxy.proxy(new Object[]{arriveInfos, defaultDate, defaultTime}, this, changeQuickRedirect, false, 24450, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
            wheelController.setArriveData(arriveInfos,defaultDate,defaultTime);
        }
    }


    /**
     * Plain setter with no guard; it can be called before or after the data is set.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String selectedDate, String selectedTime);
    }
}
