/*
 * Base fragment for SMS verification screens. onCreateView inflates the layout, sets the title and
 * binds the views through initView, then calls the initData hook that subclasses override to
 * attach listeners. It owns the code input with its shuffled safe keyboard, a next button that is
 * enabled only at six characters, the 60 s resend countdown, and the masked-phone tip, which
 * showPhoneTip switches on hidePhone. SmsObserver handles get-code responses. The lifecycle
 * methods hide the safe keyboard on pause and show it by themselves only on the first resume.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.utils.EditTextUtil;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.kernel.view.safekeyboard.SafeKeyboardPopWindow;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.sms.SmsResponseInfo;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.BaseFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.TimeCount;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;

/**
 * @category 短信验证页面的基类
 */
public class SmsBaseFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected BaseActivity mBaseActivity;
    protected View rootView; // 活动主视图
    protected Button mBtnGetSmsCode;// 获取短信
    protected Button mBtnNext; // 下一步 立即支付
    protected TextView mProtocolView; // 不收短信问题 协议
    protected EditText mEditTextSmsCode; // 支付短信验证码输入框
    protected TimeCount mTimeCount; // 倒计时模块
    protected String mCode; // 短信验证码 用户输入
    /**
     * Masked phone number; when it is empty or null, showPhoneTip shows the no-phone text instead.
     */
    protected String hidePhone;
    protected long payMoney;
    protected TextView noPhoneTip;
    protected TextView phoneTip;
    protected TextView phoneTipLab;
    /**
     * Last successful get-code response, stored by SmsObserver.
     */
    protected SmsResponseInfo smsBean;
    /**
     * Cleared on the first onResume, so the keyboard opens by itself only once.
     */
    protected boolean isInitShowKeyBoard = true;
    /**
     * Read in initView, so a subclass must set it before onCreateView runs.
     */
    protected boolean isFirstSendSuccess;
    protected SafeKeyboardPopWindow smsCodeNewPaySafeKeyboardPopWindow;
    protected NetworkObserver<NetResponse> mSmsObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13692, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        rootView = inflater.inflate(R.layout.paysdk_fragment_eppsmscheck_layout, container, false);
        setHeadTitle(getString(R.string.paysdk_title_phone_sms));
        interceptViewClickListener(rootView);
        // initView must run before initData, because a subclass's initData uses the buttons and
        // tip views bound there.
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Exactly one tip is shown. The no-phone text appears when hidePhone is empty; otherwise the
     * phone tip appears, with the masked number in its label.
     */
    void showPhoneTip(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(TextUtils.isEmpty(hidePhone)){
            noPhoneTip.setVisibility(View.VISIBLE);
            phoneTip.setVisibility(View.GONE);
            phoneTipLab.setVisibility(View.GONE);
        }else{
            noPhoneTip.setVisibility(View.GONE);
            phoneTip.setVisibility(View.VISIBLE);
            phoneTipLab.setVisibility(View.VISIBLE);
            phoneTipLab.setText(hidePhone);
        }
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13694, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        noPhoneTip = view.findViewById(R.id.sms_no_phone_tip);
        phoneTip = view.findViewById(R.id.sms_phone_tip);
        phoneTipLab = view.findViewById(R.id.sms_phone_lab);
        mEditTextSmsCode = (EditText) view.findViewById(R.id.epp_sms_code);
        // 短信验证码安全键盘
        smsCodeNewPaySafeKeyboardPopWindow = new SafeKeyboardPopWindow(getActivity(), (EditText) mEditTextSmsCode, 3);
        // 设置安全键盘
        smsCodeNewPaySafeKeyboardPopWindow.setShuffleEnabled(true);

        mEditTextSmsCode.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 13699, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Enables next only at exactly six trimmed characters: "12345" or "1234567"
                // disables it, while " 123456 " trims to six and enables it.
                String trim = mEditTextSmsCode.getText().toString().trim();
                // 短信输入框内容改变时 按钮显示处理
                if (trim.length() == 6) {
                    mBtnNext.setEnabled(true);
                } else {
                    mBtnNext.setEnabled(false);
                }

            }
        });

        View smsDeleteIcon = view.findViewById(R.id.smscode_delete);
        EditTextUtil.setupClearButton(mEditTextSmsCode, smsDeleteIcon, 6);
        mBtnGetSmsCode = (Button) view.findViewById(R.id.epp_getsms_code);
        mProtocolView = (TextView) view.findViewById(R.id.paysdk2_no_sms_protoy);
        mBtnNext = (Button) view.findViewById(R.id.next);
        // Stays disabled until the watcher sees six characters.
        mBtnNext.setEnabled(false);
        // 倒计时 60s
        mTimeCount = new TimeCount(60000L, 1000L, mBtnGetSmsCode);
        if (isFirstSendSuccess) {
            mTimeCount.start();
        }
    }

    /**
     * Empty hook that onCreateView calls after initView; subclasses override it to fill in data
     * and attach listeners.
     */
    public void initData() {

    }

    protected class SmsObserver implements NetworkObserver<NetResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SmsObserver() {
        }

        @Override
        public void onUpdate(NetResponse netResponse) {
            if (PatchProxy.proxy(new Object[]{netResponse}, this, changeQuickRedirect, false, 13700, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Dismissed before the state check, so the progress shown by the get-code click is
            // cleared even when the screen is gone.
            ProgressView.getInstance().dismissProgress();
            if (ActivityStateUtils.isActivityInvalid(getActivity(), SmsBaseFragment.this)) {
                return;
            }
            // 请求数据失败的处理
            if (netResponse == null) {
                // A null response gets a generic error toast.
                ToastUtil2.showToast(R.string.paysdk_pay_sms_error_str);
            } else {
                // Only on "0000": show a toast, restart the countdown, update the masked phone
                // when the response carries one, and keep the body in smsBean. Any other code
                // shows the server's message.
                SmsResponseInfo body = (SmsResponseInfo) netResponse.getBody();
                if ("0000".equals(netResponse.getCode())) {
                    ToastUtil2.showToast(R.string.paysdk_sms_send_succ);
                    mTimeCount.start();
                    //获取短信后将隐藏手机号显示在界面上
                    if(body.getSmsInfo()!=null && !TextUtils.isEmpty(body.getSmsInfo().getHidePhone())){
                        hidePhone = body.getSmsInfo().getHidePhone();
                        showPhoneTip();
                    }
                    smsBean = body;
                } else {
                    // 请求数据失败的处理
                    ToastUtil2.showToast(netResponse.getMessage());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    public void hideNewPaySafeKeyboardPopWindow(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when the keyboard popup has not been created.
        if (smsCodeNewPaySafeKeyboardPopWindow != null) {
            smsCodeNewPaySafeKeyboardPopWindow.hide();
        }
    }

    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the keyboard popup before pausing; onResume does not show it again after the first
        // time.
        hideNewPaySafeKeyboardPopWindow();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13698, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Shows the keyboard only on the first resume. isInitShowKeyBoard is set to false here and
        // never set back to true in this class.
        if (smsCodeNewPaySafeKeyboardPopWindow != null && isInitShowKeyBoard) {
            isInitShowKeyBoard = false;
            smsCodeNewPaySafeKeyboardPopWindow.show();
        }
    }
}
