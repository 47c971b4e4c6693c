/*
 * Shows a centered dialog that the user cannot cancel and that asks for price authorization. A
 * builder packs the apply id, price, FX price and type into the fragment arguments. When the view
 * is created, the dialog binds its views and then reads those arguments to draw a QR code for the
 * apply id and fill the price hints. Callers later pass the approval result to updateState, which
 * replaces the QR code with a status icon and text. Cancel and close taps go to a
 * PriceAuthorizeListener with the apply id, and the dialog never dismisses itself.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.ParamDecoder;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.workbench.qrcode.QrCodeUtil;

/*
 *类描述:授权价格自定义弹框
 */
public class PriceAuthorizeDialog extends NamedDialogFragment implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class, and nothing here assigns it; when a
     * call reports isSupported, the method returns or skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the arguments in loadArguments and forwarded to both listener callbacks; it stays
     * null if the arguments have no bundle.
     */
    private String applyId;
    /**
     * Holds the last status given to updateState; it starts at "0", the waiting status whose
     * layout shows the QR code.
     */
    private String state = "0";
    private ImageView qrCodeView,closeView,stateIcon;
    private TextView cancelView, stateText, priceHint2, priceHint3, priceText,priceHint1;
    /**
     * May be null, and then a click only records its statistics event.
     */
    private PriceAuthorizeListener listener;
    /**
     * The value "0" selects the alternate hint and result strings in loadArguments and
     * updateState; any other value, null included, selects the default ones.
     */
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, its views are bound, and only then are the arguments loaded,
        // because loadArguments writes into the bound views.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,24080,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if (proxyResult.isSupported){
            return (View) proxyResult.result;
        }else {
            View view = inflater.inflate(R.layout.dialog_price_authorize, container, false);
            initViews(view);
            loadArguments();
            return view;
        }
    }


    private void initViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,24081,new Class[]{View.class},void.class).isSupported){
            qrCodeView = (ImageView) view.findViewById(R.id.iv_code);
            cancelView = (TextView) view.findViewById(R.id.tv_cancel);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            stateText = (TextView) view.findViewById(R.id.tv_state);
            priceHint2 = (TextView) view.findViewById(R.id.tv_price_authorize_hint_2);
            priceHint3 = (TextView) view.findViewById(R.id.tv_price_authorize_hint_3);
            // This dialog is the click listener for both cancel and close, and onClick tells them
            // apart by view id.
            cancelView.setOnClickListener(this);
            closeView = (ImageView) view.findViewById(R.id.iv_close);
            closeView.setOnClickListener(this);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            priceHint1 = (TextView) view.findViewById(R.id.tv_price_authorize_hint_1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,24082,new Class[]{Bundle.class},void.class).isSupported){
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.customdialog);
        // Back presses and outside touches do not close the dialog, so it closes only if the
        // listener dismisses it.
        setCancelable(false);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,24083,new Class[]{},void.class).isSupported){
        // The window is set to centered and wrap content before super.onStart(), which shows the
        // dialog.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        super.onStart();
        }
    }

    @Override
    public String getName() {
        // Used as the fragment tag when the builder shows the dialog.
        return "MSTNewPriceAuthorizeDialog";
    }

    private void loadArguments() {
        if (!PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,24084,new Class[]{},void.class).isSupported){
        // With no bundle, every view keeps its layout default and no QR code is drawn.
        Bundle bundle = getArguments();
        if (bundle != null) {
            applyId = bundle.getString("KEY_APPLYID");
            // The second argument is the runtime simple class name, so renaming or subclassing
            // this class changes what the apply id is encoded with.
            String base64ApplyId = ParamDecoder.encode(applyId,getClass().getSimpleName());
            String payload = "snstoreTypeCode=1027&addId=" + base64ApplyId;
            try {
                // If encoding throws or returns null, the QR image stays empty and the dialog
                // still shows.
                Bitmap qrBitmap = QrCodeUtil.createQrBitmap(payload, 300);
                if (qrBitmap != null) {
                    qrCodeView.setImageBitmap(qrBitmap);
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
            type=bundle.getString("KEY_TYPE");
            // Writing the check as "0".equals(type) keeps a missing KEY_TYPE from throwing.
            if ("0".equals(type)) {
                priceHint2.setText(getString(R.string.need_price_hint_2));
            }else {
            priceHint2.setText(getString(R.string.need_price_hint_1));
            }
            priceText.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(bundle.getString("KEY_PRICE"))));
            // The extra hint shows only when the FX price is strictly higher; for example,
            // "120.00" against "99.00" shows it, and "99.00" against "99.00" hides it.
            if (GeneralUtils.parseDouble(bundle.getString("KEY_FX_PRICE"))> GeneralUtils.parseDouble(bundle.getString("KEY_PRICE"))) {
                priceHint1.setVisibility(View.VISIBLE);
            }else{
                priceHint1.setVisibility(View.GONE);
            }

        }
        }
    }

    /**
     * Call this only after onCreateView has bound the views. Status "1" shows success in green and
     * "2" shows refusal in red, and both hide the QR code and the cancel button. Status "0"
     * restores the waiting layout, and "99" shows an invalid status in grey. Any other value is
     * stored but changes no view.
     */
    public void updateState(String state, String mType) {
        if (!PatchProxy.proxy(new Object[]{state,mType},this,changeQuickRedirect,false,24085,new Class[]{String.class,String.class},void.class).isSupported){
        this.type=mType;
        this.state = state;
        if ("1".equals(state)) {
            qrCodeView.setVisibility(View.GONE);
            priceHint2.setVisibility(View.GONE);
            priceHint3.setVisibility(View.GONE);
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.mipmap.apply_success);
            stateText.setVisibility(View.VISIBLE);
            stateText.setTextColor(getResources().getColor(R.color.color_green_7ed321));
            if ("0".equals(type)) {
                stateText.setText(getString(R.string.apply_hint_8));
            }else {
            stateText.setText(getString(R.string.apply_hint_2));
            }
            // Only the close icon remains to leave the dialog after a success.
            cancelView.setVisibility(View.GONE);
        } else if ("2".equals(state)) {
            qrCodeView.setVisibility(View.GONE);
            priceHint2.setVisibility(View.GONE);
            priceHint3.setVisibility(View.GONE);
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.mipmap.apply_forbidden);
            stateText.setVisibility(View.VISIBLE);
            stateText.setTextColor(getResources().getColor(R.color.pub_color_FF3939));
            if ("0".equals(type)) {
                stateText.setText(getString(R.string.apply_hint_9));
            }else {
            stateText.setText(getString(R.string.apply_hint_3));
            }
            cancelView.setVisibility(View.GONE);
        } else if ("0".equals(state)) {
            qrCodeView.setVisibility(View.VISIBLE);
            priceHint2.setVisibility(View.VISIBLE);
            priceHint3.setVisibility(View.VISIBLE);
            stateIcon.setVisibility(View.GONE);
            stateText.setVisibility(View.GONE);
            cancelView.setVisibility(View.VISIBLE);
        } else if ("99".equals(state)) {
            qrCodeView.setVisibility(View.GONE);
            priceHint2.setVisibility(View.GONE);
            priceHint3.setVisibility(View.GONE);
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.mipmap.apply_invalid);
            stateText.setVisibility(View.VISIBLE);
            stateText.setTextColor(getResources().getColor(R.color.pub_color_999999));
            stateText.setText(getString(R.string.apply_hint_4));
            // The cancel button stays visible with a new label, and a tap still reaches
            // onCancelClick.
            cancelView.setText(getString(R.string.apply_hint_7));
            cancelView.setVisibility(View.VISIBLE);
        }
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,24086,new Class[]{View.class},void.class).isSupported){
        // Each tap records its click statistic first and then calls the listener if one is set.
        switch (v.getId()) {
            case R.id.tv_cancel:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PRICE_AUTHORIZE_CANCEL);
                if (listener != null) {
                    listener.onCancelClick(applyId);
                }
                break;
            case R.id.iv_close:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.PRICE_AUTHORIZE_CLOSE);
                if (listener != null) {
                    listener.onCloseClick(applyId);
                }
                break;
        }
        }
    }

    public void setListener(PriceAuthorizeListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the apply id read from the arguments, which may be null.
     */
    public interface PriceAuthorizeListener {
        void onCancelClick(String applyId);

        void onCloseClick(String applyId);
    }

    /**
     * 构造者类
     */
    public static class PriceAuthorizeBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the dialog made by the latest build() or show(), and is null before either is
         * called.
         */
        private PriceAuthorizeDialog dialog;
        private PriceAuthorizeListener listener;
        /**
         * The setters may be called in any order before build, and their keys match the ones
         * loadArguments reads.
         */
        private Bundle arguments = new Bundle();

        public PriceAuthorizeBuilder setListener(PriceAuthorizeListener listener) {
            this.listener = listener;
            return this;
        }

        public PriceAuthorizeBuilder setApplyId(String applyId) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{applyId},this,changeQuickRedirect,false,24087,new Class[]{String.class},PriceAuthorizeBuilder.class);
            if (proxyResult.isSupported){
                return (PriceAuthorizeBuilder) proxyResult.result;
            }else {
                arguments.putString("KEY_APPLYID", applyId);
                return this;
            }
        }

        public PriceAuthorizeBuilder setPrice(String price) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{price},this,changeQuickRedirect,false,24088,new Class[]{String.class},PriceAuthorizeBuilder.class);
            if (proxyResult.isSupported){
                return (PriceAuthorizeBuilder) proxyResult.result;
            }else {
                arguments.putString("KEY_PRICE", price);
                return this;
            }
        }

        public PriceAuthorizeBuilder setFxPrice(String price) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{price},this,changeQuickRedirect,false,24089,new Class[]{String.class},PriceAuthorizeBuilder.class);
            if (proxyResult.isSupported){
                return (PriceAuthorizeBuilder) proxyResult.result;
            }else {
                arguments.putString("KEY_FX_PRICE", price);
                return this;
            }
        }
        public PriceAuthorizeBuilder setType(String type) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type},this,changeQuickRedirect,false,24090,new Class[]{String.class},PriceAuthorizeBuilder.class);
            if (proxyResult.isSupported){
                return (PriceAuthorizeBuilder) proxyResult.result;
            }else {
                arguments.putString("KEY_TYPE", type);
                return this;
            }
        }

        /**
         * Every call makes a new dialog; the listener is attached directly and not through the
         * arguments bundle.
         */
        public PriceAuthorizeDialog build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,24091,new Class[]{},PriceAuthorizeDialog.class);
            if (proxyResult.isSupported){
                return (PriceAuthorizeDialog) proxyResult.result;
            }else {
            dialog = new PriceAuthorizeDialog();
            dialog.setArguments(arguments);
            dialog.setListener(listener);
            return dialog;
            }
        }

        /**
         * Returns null until build or show has run.
         */
        public PriceAuthorizeDialog getDialog() {
            return dialog;
        }

        /**
         * 显示授权价弹框
         */
        public void show(FragmentManager createFragmentManager) {
            // With a null manager this only logs an error; otherwise it builds a new dialog and
            // shows it tagged with getName().
            if (!PatchProxy.proxy(new Object[]{createFragmentManager},this,changeQuickRedirect,false,24092,new Class[]{FragmentManager.class},void.class).isSupported){
            if (createFragmentManager == null) {
                SuningLog.e("MSTNewPriceAuthorizeDialog", "show error : fragment manager is null.");
            } else {
                PriceAuthorizeDialog dialog = build();
                SuningLog.d("MSTNewPriceAuthorizeDialog", "show custom dialog.");
                dialog.show(createFragmentManager, dialog.getName());
            }
            }

        }
    }
}
