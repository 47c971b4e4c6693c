/*
 * Shows the area picker as a bottom sheet. Builder packs the listener, the town flag and any
 * preset area into one arguments Bundle, and build() creates the dialog from it. onCreateView
 * creates a SelectDistrictFragment by hand, passes it the Activity and those arguments, and places
 * its view in the dialog body. The embedded fragment is not added through a transaction, so the
 * dialog drives it directly and calls its onStart after sizing the window. A finished pick comes
 * back through onAreaSelected, which forwards all eight values to the outside listener and closes
 * the dialog.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTSeletedAreaBean;

/**
 * 选择地址dialog
 */
public class SelectDistrictDialog extends DialogFragment implements SelectDistrictFragment.OnAreaSelectedListener {

    private TextView titleView;

    private OnDistrictSelectedListener listener;
    private SelectDistrictFragment districtFragment;
    /**
     * Defaults to true and drives only the title text here; the fragment reads its own copy from
     * the arguments.
     */
    private boolean showTown = true;

    public void setShowTown(boolean showTown) {
        this.showTown = showTown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_district_header, container, false);
        titleView = root.findViewById(R.id.tv_dialog_sa_title);


        // The fragment is created and fed directly instead of being attached, so init must run
        // before its onCreateView, which needs the area data init loads.
        districtFragment = new SelectDistrictFragment();
        districtFragment.init(getActivity(), getArguments());
        // The dialog registers itself as the listener so it can close itself after relaying the
        // pick.
        districtFragment.setListener(this);
        View fragmentView = districtFragment.onCreateView(inflater, container, savedInstanceState);


        FrameLayout layout = root.findViewById(R.id.fl_select_area);
        layout.addView(fragmentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        root.findViewById(R.id.iv_dialog_sa_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-loss variant lets the close button still work after the host's state
                // has been saved.
                dismissAllowingStateLoss();
            }
        });

        // Needs titleView, so it runs only after the header layout is inflated.
        updateTitle();

        return root;
    }

    private void updateTitle() {
        if (showTown) {
            titleView.setText("选择省、市，区，乡镇");
        } else {
            titleView.setText("选择省、市，区");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle runs before super so the dialog created there uses the frameless floating
        // theme.
        setStyle(STYLE_NO_FRAME, R.style.cpt_dialog_float_up);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The window spans the full screen width and three quarters of its height, e.g. a 1920 px
        // tall screen gives 1440 px, pinned to the bottom.
        window.getAttributes().width = metrics.widthPixels;
        window.getAttributes().height = metrics.heightPixels * 3 / 4;
        window.setGravity(Gravity.BOTTOM);
        // Forwarded by hand because the embedded fragment gets no lifecycle calls of its own; it
        // sizes its tab selector there.
        districtFragment.onStart();
    }

    /**
     * Used as the fragment tag in Builder.show.
     */
    public String getDialogTag() {
        return "SelectDistrictDialog";
    }

    public void setListener(OnDistrictSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDistrictSelectedListener(OnDistrictSelectedListener listener) {
        setListener(listener);
    }

    @Override
    public void onAreaSelected(String provinceCode, String provinceName, String cityCode, String cityName, String distCode, String distName, String townCode, String townName) {
        // The listener may be unset; the dialog still closes once an area is chosen.
        if (listener != null) {
            listener.onAreaSelected(provinceCode, provinceName, cityCode, cityName, distCode, distName, townCode, townName);
        }
        dismissAllowingStateLoss();
    }

    /**
     * 地区选择回调接口
     */
    public interface OnDistrictSelectedListener {

        /**
         * 地区选择回调接口
         *
         * @param provinceCode
         * @param provinceName
         * @param cityCode
         * @param cityName
         * @param districtCode
         * @param districtName
         * @param townCode     town返回code可能为null
         * @param townName     town返回name可能为null
         */
        void onAreaSelected(String provinceCode, String provinceName, String cityCode, String cityName,
                            String districtCode, String districtName, String townCode, String townName);
    }

    /**
     * Collects settings into one Bundle that build() hands to the dialog, so setProvinceAndCity,
     * setSelectedArea and setArea must be called before build or show to take effect.
     */
    public static class Builder {
        private OnDistrictSelectedListener listener;
        private boolean showTown = true;
        private Bundle arguments = new Bundle();

        public SelectDistrictDialog.Builder setListener(OnDistrictSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public SelectDistrictDialog.Builder setShowTown(boolean showTown) {
            this.showTown = showTown;
            return this;
        }

        public SelectDistrictDialog build() {
            SelectDistrictDialog districtDialog = new SelectDistrictDialog();
            // showTown is stored both in the arguments, for the fragment, and on the dialog
            // itself, for the title.
            arguments.putBoolean("showTown", showTown);
            districtDialog.setArguments(arguments);
            districtDialog.setListener(listener);
            districtDialog.setShowTown(showTown);
            return districtDialog;
        }

        public void show(FragmentManager manager) {
            // Without a manager nothing is shown and only an error is logged.
            if (manager == null) {
                SuningLog.e("SelectDistrictDialog", "show error : fragment manager is null.");
                return;
            }
            SelectDistrictDialog districtDialog = build();
            SuningLog.d("SelectDistrictDialog", "show.");
            districtDialog.show(manager, districtDialog.getDialogTag());
        }


        /**
         * 所在的地区
         *
         * @param province
         * @param city
         */
        public void setProvinceAndCity(String province, String city) {
            String[] provinceAndCity = new String[]{province, city};
            // The key spelling must match exactly what SelectDistrictFragment.init reads.
            arguments.putCharSequenceArray("procvince_and_city", provinceAndCity);
        }

        /**
         * 设置已选择的地区
         *
         * @param area
         */
        public void setSelectedArea(MSTSeletedAreaBean area) {
            // When present, the fragment opens straight on the town step for this district, and
            // these names override those from setProvinceAndCity.
            arguments.putParcelable("selectedArea", area);
        }

        public void setArea(MSTAreaBean area) {
            // Required: without this area tree the fragment reads none of the other presets.
            arguments.putParcelable("area", area);
        }

    }


}
